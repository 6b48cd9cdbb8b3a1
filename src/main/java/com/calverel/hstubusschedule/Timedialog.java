/*
 * Dialog that lets the user pick an hour (1..12), a minute, AM or PM, and a weekday, preset to the
 * current time and today, then reports the choice to the hosting activity. onAttach casts the host
 * context to TimeDialogListener, so the host must implement it. onCreateDialog builds the view;
 * the Ok button reads the pickers, maps the spinner position to a day name, and calls
 * listener.applyText. Spinner positions run Saturday (0) to Friday (6) in both the preset and the
 * Ok mapping, and the spiner_day labels must follow the same order.
 */
package com.calverel.hstubusschedule;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TimePicker;

import java.util.Calendar;

public class Timedialog extends AppCompatDialogFragment{

    //for spinner**********************************************************
    Spinner spinner;
    /**
     * Holds the spinner labels; the label at the selected position is sent as spinnerName for
     * display.
     */
    String stringNames[];
    int position_spinner=2; // set Default MOnday after Starting App
    /**
     * Set in onAttach and used only by the Ok button.
     */
    TimeDialogListener listener;

    //For Radiogroup and picker
    NumberPicker numberPickerHour,numberPickerMinute;
    RadioGroup radioGroup;
    RadioButton radioButton,radioButton_Am,radioButton_PM;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        LayoutInflater layoutInflater=getActivity().getLayoutInflater();
         // Declared final so the Ok listener can look up the checked radio button inside it.
         final  View view=layoutInflater.inflate(R.layout.layout_dialog,null);

        //For Spinner**************************************************************************************************************8
        spinner=view.findViewById(R.id.spinerId);
        stringNames=getResources().getStringArray(R.array.spiner_day);
        ArrayAdapter adapter = new ArrayAdapter(getContext(),R.layout.sample_layout_spinner,R.id.textViewId,stringNames);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The Ok button reads position_spinner, not the spinner itself, so this keeps it
                // current with each selection.
                position_spinner=position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //For time picker*****************************************************************************************************
        numberPickerHour=view.findViewById(R.id.numberPickerHourId);
        numberPickerMinute=view.findViewById(R.id.numberPickerMinuteId);
        radioGroup=view.findViewById(R.id.radioGroupId);
        radioButton_Am=view.findViewById(R.id.radioButtomAmId);
        radioButton_PM=view.findViewById(R.id.radioButtomPMId);

        ////take Current Time*************************************************************************
        final  TimePicker timePicker = new TimePicker(getContext());
        // This TimePicker is never shown; it only supplies the current hour (0..23) and minute for
        // the presets.
        int  hours=timePicker.getCurrentHour();
        int  minutes=timePicker.getCurrentMinute();

        ///Number picker work************************************************************************************************
        numberPickerHour.setMinValue(1);
        numberPickerHour.setMaxValue(12);
        // The picker runs 1..12, so 0..23 is shown in its 12-hour form: 0 and 12 as 12, 13 as 1.
        numberPickerHour.setValue(hours%12==0 ? 12 : hours%12);
        numberPickerMinute.setMinValue(0);
        numberPickerMinute.setMaxValue(59);
        numberPickerMinute.setValue(minutes);

        //take current Am Pm
        if(hours>11){
            radioButton_PM.setChecked(true);
        }else {
            radioButton_Am.setChecked(true);
        }
////get today is and set Spinner text hole************************************************************************
        Calendar calendar=Calendar.getInstance();
        // Maps the Calendar weekday to a spinner position, Saturday at 0 through Friday at 6, the
        // inverse of the Ok mapping. For example, Tuesday selects 3.
        int todayIs= calendar.get(Calendar.DAY_OF_WEEK);
        if (todayIs==Calendar.SATURDAY){
            spinner.setSelection(0);
        }else if(todayIs==Calendar.SUNDAY){
            spinner.setSelection(1);
        }else if (todayIs==Calendar.MONDAY){
            spinner.setSelection(2);
        }else if(todayIs==Calendar.TUESDAY){
            spinner.setSelection(3);
        }else if (todayIs==Calendar.WEDNESDAY){
            spinner.setSelection(4);
        }else if(todayIs==Calendar.THURSDAY){
            spinner.setSelection(5);
        }else if(todayIs==Calendar.FRIDAY){
            spinner.setSelection(6);
        }
        ///Alertdialog*******************************************************************************************************
        builder.setView(view).setTitle("Take Time").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                int hour=numberPickerHour.getValue();
                int minute=numberPickerMinute.getValue();
                Log.d("Spinner ID ",position_spinner+"");
                // Turns the spinner position into the weekday name used by the queries. "Sunday"
                // is the result only when the position falls outside 0..6.
                String day="Sunday";
                if(position_spinner==0){
                    day="Saturday";
                }else if(position_spinner==1){
                    day="Sunday";
                }else if(position_spinner==2){
                    day="Monday";
                }else if(position_spinner==3){
                    day="Tuesday";
                }else if(position_spinner==4){
                    day="Wednesday";
                }else if(position_spinner==5){
                    day="Thursday";
                }else if (position_spinner==6){
                    day="Friday";
                }



                // The checked button's own text becomes amPm, so NextBuses.applyText depends on
                // these labels reading exactly "AM" or "PM".
                int selectedId = radioGroup.getCheckedRadioButtonId();
                radioButton=view.findViewById(selectedId);
                String amPm=radioButton.getText().toString();
                //Send data to Next BUSES
                String spinnerName=stringNames[position_spinner];

                // hour is still 1..12 here; applyText converts it to 0..23 using amPm.
                listener.applyText(hour,minute,amPm,day,spinnerName);

            }
        });
        return builder.create();
    }
    ////For Picker call Back************************************************************************************
    public interface TimeDialogListener{
        void applyText(int hour, int minute, String amPm,String dayName,String spinnerName);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        try{
            // A host that does not implement TimeDialogListener fails here with a
            // ClassCastException that includes the context's text.
            listener=(TimeDialogListener)context;
        } catch (ClassCastException e) {
            throw  new ClassCastException(context.toString()+"must implement TimeDialogListener");
        }

    }
    /**
     * Uses the same mapping as NextBuses.getDay: DAY_OF_WEEK 1..7 minus 1, so Saturday (7) gives
     * days[6].
     */
    public String getDay(){


        Calendar calendar=Calendar.getInstance();
        String[] days={"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        String dayName=days[calendar.get(Calendar.DAY_OF_WEEK)-1];

        return  dayName;

    }
}
