/*
 * Shows two lists of upcoming buses, one for the campus direction and one for the city direction,
 * for a chosen time of day and weekday. On creation it reads the device's current hour and minute,
 * turns them into minutes since midnight, and passes them with today's weekday name to database.
 * database queries DbHelper and rebuilds both RecyclerView adapters. Tapping the campus or city
 * label switches which list is visible. The time button opens Timedialog, whose applyText callback
 * converts the 12-hour choice back to minutes since midnight and reruns database, replacing both
 * lists.
 */
package com.calverel.hstubusschedule;

import android.app.TimePickerDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

public class NextBuses extends AppCompatActivity implements View.OnClickListener, Timedialog.TimeDialogListener {
    RecyclerView recyclerView,recyclerView2;
    TextView text_campus,text_city,textView2;
    String TAG = "Error";
    DbHelper myDb;
    MyAdapter myAdapter;
    MyAdapter2 myAdapter2;
    /**
     * These arrays are reassigned on every database call. Each starts as the string-array resource
     * and is then overwritten row by row from the cursor. Entries past the row count keep their
     * resource values; the row count is passed to the adapter alongside them.
     */
    String tripName[]=null, timearray[]=null,busNo[]=null;
    String tripName2[]=null, timearray2[]=null,busNo2[]=null,busFrom[]=null;

TextView textViewCurrentTime;
    Button buttonTimePicker;
    TimePickerDialog timePickerDialog;
    //Adview
    private AdView mAdView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_buses);

        ///sqlite databasecode******************************************************************************
        myDb = new DbHelper(getApplicationContext());
        // The database is prepared here, before the first query that database issues a few steps
        // later in onCreate.
        myDb.createDatabase();

        //Tool Bar*******************************************************************************************
        Toolbar toolbar=findViewById(R.id.toolbar3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        //Campus and city click**************************************************************
        text_campus=findViewById(R.id.text_campusID);
        text_city=findViewById(R.id.text_cityID);
        text_campus.setOnClickListener(this);
        text_city.setOnClickListener(this);
        // The campus label starts highlighted, marking campus as the selected list until the user
        // taps the city label.
        text_campus.setTextColor(getResources().getColor(R.color.colorAccent));
        text_city.setTextColor(getResources().getColor(R.color.black));

///RecyclerView Section*******************************************************************
 recyclerView=findViewById(R.id.recyclerViewIdCampusNextBuses);
 recyclerView2=findViewById(R.id.recyclerViewIdCityNextBuses);


        ///Taking Current time
        final TimePicker timePicker = new TimePicker(this);
        textViewCurrentTime=findViewById(R.id.currentTimeTextviewId);
        buttonTimePicker=findViewById(R.id.buttonTimePickerDialog);

        int hour=timePicker.getCurrentHour();
        int minute=timePicker.getCurrentMinute();
        String dayName=getDay();
        // For example, 14:05 gives 14*60+5 = 845 minutes since midnight, the form the queries
        // expect.
        int min=(hour*60)+minute;
        //Send to databse
        database(min,dayName);
        // Converts to 12-hour display: hours 12..23 are PM, hours 13..23 drop by 12, and hour 0
        // becomes 12 AM. For example, 0:07 shows "12 : 07 AM".
        String amPm="AM";
        if(hour>=12){
            amPm="PM";
        }


        if(hour>12){

            hour=hour-12;
        }
        if(hour==0){
            hour=12;
        }

        // Minutes under 10 get a leading zero, so 9:05 shows "9 : 05" rather than "9 : 5".
        if(minute<10){
            textViewCurrentTime.setText("Time: "+hour+" : 0"+minute+" "+amPm+"\n "+dayName);
        }else {
            textViewCurrentTime.setText("Time: "+hour+" : "+minute+" "+amPm+"\n "+dayName);

        }

        // The button and both labels share this activity's onClick, which dispatches on the view
        // id.
        buttonTimePicker.setOnClickListener(this);

        MobileAds.initialize(this,
                getString(R.string.admob_app_id));
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);////this code for ad

    }






    @Override
    public boolean onOptionsItemSelected(MenuItem item){

        // The Up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home){

            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {



        // Opens the NumberPicker-based Timedialog; the chosen time comes back through applyText,
        // not through this method.
        if(v.getId()== R.id.buttonTimePickerDialog){


            takeTimeByNumberPicker();

        }


        // Only one list is visible at a time; the active label gets the accent color and the other
        // turns black.
        if(v.getId() ==R.id.text_campusID) {
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView2.setVisibility(View.GONE);
            text_campus.setTextColor(getResources().getColor(R.color.colorAccent));
            text_city.setTextColor(getResources().getColor(R.color.black));
        }else if(v.getId() ==R.id.text_cityID){
            recyclerView2.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            text_city.setTextColor(getResources().getColor(R.color.colorAccent));
            text_campus.setTextColor(getResources().getColor(R.color.black));
        }

    }

    //take time by TimePicker**********************************************************
    public void takeTimeByTimePicker() {
        // Opens the platform TimePickerDialog in 12-hour mode (false), preset to the current time.
        // Its onTimeSet repeats onCreate's minutes conversion and display, always using today's
        // weekday from getDay.
        final TimePicker timePicker = new TimePicker(this);
        int hour=timePicker.getCurrentHour();
        int minute=timePicker.getCurrentMinute();
        timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                String dayName=getDay();
                int min=(hour*60)+minute;
                database(min,dayName);

                String amPm="AM";
                if(hour>=12){
                    amPm="PM";
                }


                if(hour>12){

                    hour=hour-12;
                }
                if(hour==0){
                    hour=12;
                }

                if(minute<10){
                    textViewCurrentTime.setText("Time: "+hour+" : 0"+minute+" "+amPm+"\n "+dayName);
                }else {
                 textViewCurrentTime.setText("Time: "+hour+" : "+minute+" "+amPm+"\n "+dayName);

                }
            }
        }, hour, minute, false);



            timePickerDialog.show();

    }
    ///Take Time by Number Peaker & Set button by TimePickerlistener
    public void takeTimeByNumberPicker(){
        Timedialog timedialog= new Timedialog();

        timedialog.show(getSupportFragmentManager(),"example dialog");


    }

    //Calling Databse
    public void database(int minute, String dayName) {
        // The minute count is sent as a decimal string, e.g. 845 becomes "845", together with a
        // weekday name such as "Monday".
        String s = String.valueOf(minute);
        Cursor cursor = myDb.getAllDataCampusNext(s, dayName);
        tripName = getResources().getStringArray(R.array.country_name);
        timearray = getResources().getStringArray(R.array.country_name);
        busNo = getResources().getStringArray(R.array.country_name);

        int i = 0;
        // Columns 1, 4 and 6 fill trip name, bus number and time. i ends as the row count, which
        // is handed to MyAdapter with the arrays.
        while (cursor.moveToNext()) {

            tripName[i] = cursor.getString(1);
            busNo[i] = cursor.getString(4);
            timearray[i] = cursor.getString(6);
            i++;
        }
        cursor.close();
        Log.d(TAG, "Frag NextBusses Campus: " + i);
        myAdapter = new MyAdapter(getApplicationContext(), tripName, timearray, busNo, i);
        recyclerView.setAdapter(myAdapter);
        // A new adapter and layout manager are set on every call, so choosing another time
        // replaces the previous list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Frag 2
        Cursor cursor2 = myDb.getAllDataCityNext(s, dayName);
        tripName2 = getResources().getStringArray(R.array.country_name2);
        timearray2 = getResources().getStringArray(R.array.country_name2);
        busNo2 = getResources().getStringArray(R.array.country_name2);
        busFrom = getResources().getStringArray(R.array.country_name2);

        int j = 0;
        // Same as the campus loop, except that column 2 is also kept, in busFrom, for the city
        // list.
        while (cursor2.moveToNext()) {
            tripName2[j] = cursor2.getString(1);
            busFrom[j] = cursor2.getString(2);
            timearray2[j] = cursor2.getString(6);
            busNo2[j] = cursor2.getString(4);
            j++;
        }
        cursor2.close();
        Log.d(TAG, "Frag_2: " + j);
        myAdapter2 = new MyAdapter2(getApplicationContext(), tripName2, timearray2, busNo2, busFrom, j);
        recyclerView2.setAdapter(myAdapter2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


    }
    public String getDay(){


        Calendar calendar=Calendar.getInstance();
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 indexes this
        // array. For example, Wednesday is 4, which gives days[3].
        String[] days={"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        String dayName=days[calendar.get(Calendar.DAY_OF_WEEK)-1];

        return  dayName;

    }

    @Override
    public void applyText(int hour, int minute,String amPm,String dayName,String spinnerName) {
        if(minute<10){
            textViewCurrentTime.setText("Time: "+hour+" : 0"+minute+" "+amPm+"\n "+spinnerName);
        }else {
            textViewCurrentTime.setText("Time: "+hour+" : "+minute+" "+amPm+"\n "+spinnerName);

        }
        // Converts the 12-hour choice to minutes since midnight. 12 PM is noon (12*60+m) and 12 AM
        // is midnight (m); other AM hours stay as they are, and PM hours add 12. For example, 3:20
        // PM becomes 15*60+20 = 920.
        int myTime=0;
        if(hour==12&&amPm.equals("PM")){
            myTime=(hour*60)+minute;
        }else if(hour==12&&amPm.equals("AM")){
            myTime=minute;
        }else if(amPm.equals("AM")){
            myTime=(hour*60)+minute;
        }else if(amPm.equals("PM")){
            hour=hour+12;
            myTime=(hour*60)+minute;

        }
        // If amPm is neither "AM" nor "PM", myTime stays 0 and the query runs as midnight.
        database(myTime,dayName);
    }
}
