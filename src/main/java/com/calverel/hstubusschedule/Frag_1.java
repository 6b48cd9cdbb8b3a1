/*
 * Builds the list of Sunday's Campus trips. It makes sure the bundled database is in place, reads
 * the matching rows into three parallel string arrays, and hands them to MyAdapter along with the
 * row count.
 */
package com.calverel.hstubusschedule;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Frag_1 extends Fragment {

    View view;
    RecyclerView recyclerView;

    String[] tripName=null;
    String[] time=null;
    String[] busNo=null;

    MyAdapter myAdapter;

    DbHelper myDb;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.frag_1_layoyt,container,false);

        recyclerView =view.findViewById(R.id.recyclerViewId);

        myDb = new DbHelper(view.getContext());
        // Must run before the query, so that on a first start, or after the helper's version
        // rises, the asset database is copied into place.
        myDb.createDatabase();
        Cursor cursor = myDb.getAllDataCampus();


        // Each array takes its length from the resource array, so the query may return at most
        // that many rows. Slots past the row count keep their resource text but are never shown.
        tripName=getResources().getStringArray(R.array.country_name);
        time=getResources().getStringArray(R.array.country_name);
        busNo=getResources().getStringArray(R.array.country_name);

        int i=0;
        // Columns are read by position from select *, so a change in the table's column order
        // changes what each field shows.
        while(cursor.moveToNext()){
            tripName[i] = cursor.getString(1);
            busNo[i] = cursor.getString(4);
            time[i] = cursor.getString(6);
            i++;
        }
        cursor.close();
        myDb.close();

        Log.d(TAG, "Frag_1: "+i);
        // Passing i rather than an array length limits the list to the rows actually read; with
        // three rows found, only positions 0 to 2 appear.
        myAdapter = new MyAdapter(view.getContext(),tripName,time,busNo,i);
        recyclerView.setAdapter(myAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        myAdapter.setOnItemClickListener(new MyAdapter.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });

        return view;
    }
String TAG = "Error";
}
