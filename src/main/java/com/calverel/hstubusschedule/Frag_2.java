/*
 * Builds the list of Sunday's City trips. Once createDatabase has the bundled database in place,
 * each City row fills four parallel arrays, which MyAdapter2 shows using the row count as its item
 * count.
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

public class Frag_2 extends Fragment {

    View view;
    RecyclerView recyclerView;

    String[] tripName;
    String[] time;
    String[] busNo;
    String[] busFrom;

    MyAdapter2 myAdapter;

    DbHelper myDb;
    String TAG="Error";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view= inflater.inflate(R.layout.frag_2_layoyt,container,false);

        recyclerView = view.findViewById(R.id.recyclerViewId2);

        myDb = new DbHelper(view.getContext());
        // Copies the asset database on a first start or after a version rise; the City query below
        // reads from that file.
        myDb.createDatabase();
        Cursor cursor = myDb.getAllDataCity();

        // Array length comes from the resource array, so the City query may return at most that
        // many rows before an index runs past the end.
        tripName=getResources().getStringArray(R.array.country_name2);
        time=getResources().getStringArray(R.array.country_name2);
        busNo=getResources().getStringArray(R.array.country_name2);
        busFrom=getResources().getStringArray(R.array.country_name2);

        int i=0;
        // Column 2 feeds busFrom here. All columns are taken by position from select *, so the
        // table's column order decides each field.
        while(cursor.moveToNext()){
            tripName[i] = cursor.getString(1);
            busFrom[i] = cursor.getString(2);
            time[i] = cursor.getString(6);
            busNo[i] = cursor.getString(4);
            i++;
        }
        cursor.close();
        // Every row is copied and the cursor closed before the database closes, so the adapter
        // holds only plain strings.
        myDb.close();

        // Logs how many City rows were read, which is the count the list will show.
        Log.d(TAG, "Frag_2: "+i);

        myAdapter = new MyAdapter2(view.getContext(),tripName,time,busNo,busFrom,i);
        recyclerView.setAdapter(myAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
        myAdapter.setOnItemClickListener(new MyAdapter2.ClickListener() {
            @Override
            public void onItemClick(int position, View v) {

            }
        });


        return view;
    }

}
