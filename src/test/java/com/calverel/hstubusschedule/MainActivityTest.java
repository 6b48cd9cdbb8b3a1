/*
 * Starts MainActivity through the full Robolectric lifecycle. It checks that both fragments are
 * attached, that the button launches NextBuses, and that each list shows its bundled rows.
 * column() is shared with MyAdapter3Test and NextBusesTest. For each adapter position it creates
 * and binds a view holder and reads the text of one TextView, so rows are checked without any
 * layout or scrolling.
 */
package com.calverel.hstubusschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void start() {
        // setup() runs the activity through create, start and resume, so the fragments and their
        // lists are filled before any assertion.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The text that each row of the list shows in the view with the given id, row by row. */
    static List<String> column(RecyclerView list, int viewId) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // View type 0 is used for every position, so this relies on the adapter having one row
            // type. A new holder per position means no text from an earlier binding can carry
            // over.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, position);
            texts.add(((TextView) holder.itemView.findViewById(viewId)).getText().toString());
        }
        // For an adapter with zero items this gives an empty list, which NextBusesTest compares
        // against to show that no buses remain.
        return texts;
    }

    @Test
    public void startShowsBothListsAndOpensNextBuses() {
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag1Id) instanceof Frag_1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frag2Id) instanceof Frag_2);

        activity.findViewById(R.id.buttonNextBusesId).performClick();

        // Robolectric records the started intent instead of launching it, so only the target class
        // is checked.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NextBuses.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void campusListShowsSundayCampusRows() {
        // The list is read straight from the fragment's recyclerView field, not looked up by view
        // id.
        RecyclerView list = ((Frag_1) activity.getSupportFragmentManager().findFragmentById(R.id.frag1Id)).recyclerView;

        // All four Campus rows appear, including the 7:30 AM Morning Trip that the "720" query
        // leaves out, so no time filter applies to this list.
        assertEquals(Arrays.asList("Morning Trip", "Noon Trip", "Afternoon Trip", "Evening Trip"),
                column(list, R.id.textViewTripNameID));
        assertEquals(Arrays.asList("7:30 AM", "12:00 PM", "3:10 PM", "6:00 PM"), column(list, R.id.textViewTimeID));
        assertEquals(Arrays.asList("Bus-1", "Bus-2", "Bus-3", "Bus-1"), column(list, R.id.textViewBusNoID));
    }

    @Test
    public void cityListShowsSundayCityRowsWithStartingPlace() {
        RecyclerView list = ((Frag_2) activity.getSupportFragmentManager().findFragmentById(R.id.frag2Id)).recyclerView;

        assertEquals(Arrays.asList("Morning Trip", "Noon Trip", "Afternoon Trip", "Night Trip"),
                column(list, R.id.textViewTripNameID));
        assertEquals(Arrays.asList("8:00 AM", "1:00 PM", "4:30 PM", "9:00 PM"), column(list, R.id.textViewTimeID));
        assertEquals(Arrays.asList("Bus-4", "Bus-5", "Bus-4", "Bus-6"), column(list, R.id.textViewBusNoID));
        // Only the City rows fill the starting-place view.
        assertEquals(Arrays.asList("Terminal", "Market", "Terminal", "Station"), column(list, R.id.textViewFromID));
    }
}
