package com.calverel.hstubusschedule;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows trip name, time and bus number in sample_layout_campus rows, reading each from three
 * parallel arrays at the row's list position. Each row view passes its clicks and position to the
 * one click listener held statically for the class.
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

    Context context;
    String[] tripName;
    String[] time;
    String[] busNo;
    /**
     * Number of rows shown. It must not exceed the shortest array's length, since onBindViewHolder
     * indexes every array with positions 0 to total_item - 1.
     */
    int total_item=0;
    /**
     * The listener is static, so all instances share it, and the last setOnItemClickListener call
     * wins across every list that uses this adapter.
     */
    private static ClickListener clickListener;
    String TAG="Error";
    public MyAdapter(Context context, String[] tripName, String[] time, String[] busNo, int total_item) {
        this.context = context;
        this.tripName = tripName;
        this.time = time;
        this.busNo = busNo;
        this.total_item = total_item;
        Log.d(TAG, "Fra MyAdapter Items: "+total_item);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item= LayoutInflater.from(context).inflate(R.layout.sample_layout_campus,parent,false);
        return new MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Position runs from 0 to total_item - 1; with Frag_1's data, position 0 is the first row
        // the query returned.
        holder.titleTextView.setText(tripName[position]);
        holder.descTextView.setText(time[position]);
        holder.descTextView2.setText(busNo[position]);

    }

    @Override
    public int getItemCount() {
        // Returning the count given at construction, rather than an array length, hides array
        // slots the query did not fill.
        return total_item;
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView titleTextView,descTextView,descTextView2;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView=itemView.findViewById(R.id.textViewTripNameID);
            descTextView=itemView.findViewById(R.id.textViewTimeID);
            descTextView2=itemView.findViewById(R.id.textViewBusNoID);

            // The holder is its own click handler, so one handler per row view serves every
            // position that view is recycled to.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition gives the row's current place, or RecyclerView.NO_POSITION while
            // it is unknown. A listener must be set before any row is clicked.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }


    public void setOnItemClickListener(ClickListener clickListener) {
        MyAdapter.clickListener = clickListener;
    }

    public interface  ClickListener{
        void onItemClick(int position, android.view.View view);
    }
}
