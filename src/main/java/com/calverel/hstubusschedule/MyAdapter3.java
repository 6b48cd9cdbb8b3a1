package com.calverel.hstubusschedule;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Binds four parallel arrays (trip name, time, bus number and starting point) to
 * sample_layout_sohor rows by list position, showing exactly the count the caller gives. Row
 * clicks go through each holder to a single listener in a static field shared by all MyAdapter3
 * instances.
 */
public class MyAdapter3 extends RecyclerView.Adapter<MyAdapter3.MyViewHolder> {

    Context context;
    String[] tripName;
    String[] time;
    String[] busNo;
    String[] busFrom;
    /**
     * Number of rows bound. Every array needs at least this many entries, because positions 0 to
     * total_item - 1 index all four.
     */
    int total_item=0;
    private static ClickListener clickListener;
    String TAG="Error";

    public MyAdapter3(Context context, String[] tripName, String[] time, String[] busNo, String[] busFrom, int total_item) {
        this.context = context;
        this.tripName = tripName;
        this.time = time;
        this.busNo = busNo;
        this.busFrom = busFrom;
        this.total_item = total_item;
    }

    @NonNull
    @Override
    public MyAdapter3.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as MyAdapter2, so the four view ids below must exist in
        // sample_layout_sohor.
        View item= LayoutInflater.from(context).inflate(R.layout.sample_layout_sohor,parent,false);
        return new MyAdapter3.MyViewHolder(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAdapter3.MyViewHolder holder, int position) {

        // The same position indexes all four arrays, so entry k of each array belongs to the same
        // trip.
        holder.titleTextView.setText(tripName[position]);
        holder.descTextView.setText(time[position]);
        holder.descTextView2.setText(busNo[position]);
        holder.descTextView3.setText(busFrom[position]);

    }

    @Override
    public int getItemCount() {
        // Returns the caller's count rather than an array length, so unfilled array slots stay
        // hidden.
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

            // The holder handles its own view's clicks, so one handler serves every position the
            // view is recycled to.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the current adapter position, or RecyclerView.NO_POSITION while none is
            // known. A listener must already be set when a row is clicked.
            clickListener.onItemClick(getAdapterPosition(), v);
        }
    }


    public void setOnItemClickListener(MyAdapter3.ClickListener clickListener) {
        // Being static, the latest listener set on any MyAdapter3 replaces the one that all its
        // instances call.
        MyAdapter3.clickListener = clickListener;
    }

    public interface  ClickListener{
        void onItemClick(int position, android.view.View view);
    }
}
