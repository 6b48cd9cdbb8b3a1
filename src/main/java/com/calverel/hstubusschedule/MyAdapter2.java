/*
 * Shows trip name, time, bus number and starting point in sample_layout_sohor rows. Each value
 * comes from one of four parallel arrays at the row's list position, and the caller sets the row
 * count. Each row view hands its clicks to a listener kept in a static field.
 */
package com.calverel.hstubusschedule;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class MyAdapter2 extends RecyclerView.Adapter<MyAdapter2.MyViewHolder> {

    Context context;
    String[] tripName;
    String[] time;
    String[] busNo;
    String[] busFrom;
    /**
     * Must be no larger than the shortest of the four arrays, since binding reads all of them at
     * every position below it.
     */
    int total_item=0;
    private static ClickListener clickListener;
    String TAG="Error";

    public MyAdapter2(Context context, String[] tripName, String[] time, String[] busNo, String[] busFrom, int total_item) {
        this.context = context;
        this.tripName = tripName;
        this.time = time;
        this.busNo = busNo;
        this.busFrom = busFrom;
        this.total_item = total_item;
        // Logs the count at construction, which can be matched against Frag_2's own log of rows
        // read.
        Log.d(TAG, "Fra MyAdapter2 Items: "+total_item);
    }

    @NonNull
    @Override
    public MyAdapter2.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item= LayoutInflater.from(context).inflate(R.layout.sample_layout_sohor,parent,false);
        return new MyAdapter2.MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter2.MyViewHolder holder, int position) {
        // Logs each bound position under the tag "Num", one line per row brought into view while
        // scrolling.
        Log.d("Num", "Frag MyAdepter2: "+position);
        holder.titleTextView.setText(tripName[position]);
        holder.descTextView.setText(time[position]);
        holder.descTextView2.setText(busNo[position]);
        holder.descTextView3.setText(busFrom[position]);

    }

    @Override
    public int getItemCount() {
        // The caller's count is the item count, so array slots past it are never bound.
        return total_item;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView titleTextView,descTextView,descTextView2,descTextView3;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView=itemView.findViewById(R.id.textViewTripNameID);
            descTextView=itemView.findViewById(R.id.textViewTimeID);
            descTextView2=itemView.findViewById(R.id.textViewBusNoID);
            descTextView3=itemView.findViewById(R.id.textViewFromID);

            // Each holder handles its own view's clicks, so a recycled view reports whichever
            // position it holds at click time.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Sends the row's current adapter position, which is RecyclerView.NO_POSITION while a
            // layout change leaves it unknown. A listener must be set before the first click.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }


    public void setOnItemClickListener(MyAdapter2.ClickListener clickListener) {
        // The assignment is static, so the listener from the latest call on any MyAdapter2
        // replaces the one every other MyAdapter2 uses.
        MyAdapter2.clickListener = clickListener;
    }

    public interface  ClickListener{
        void onItemClick(int position, android.view.View view);
    }
}
