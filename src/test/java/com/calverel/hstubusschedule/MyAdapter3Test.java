/*
 * Builds MyAdapter3 directly from four parallel arrays and a count, then checks that each row puts
 * its trip name, time, bus and starting place into their own TextViews.
 */
package com.calverel.hstubusschedule;

import static com.calverel.hstubusschedule.MainActivityTest.column;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyAdapter3Test {

    @Test
    public void showsTheFilledRowsInFourColumns() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The arrays hold three entries but the last argument is 2, and the "-" entries at index 2
        // never show. The row count therefore comes from this number, not from the arrays' length.
        list.setAdapter(new MyAdapter3(context, new String[]{"Noon Trip", "Night Trip", "-"},
                new String[]{"1:00 PM", "9:00 PM", "-"}, new String[]{"Bus-5", "Bus-6", "-"},
                new String[]{"Market", "Station", "-"}, 2));

        assertEquals(Arrays.asList("Noon Trip", "Night Trip"), column(list, R.id.textViewTripNameID));
        assertEquals(Arrays.asList("1:00 PM", "9:00 PM"), column(list, R.id.textViewTimeID));
        assertEquals(Arrays.asList("Bus-5", "Bus-6"), column(list, R.id.textViewBusNoID));
        assertEquals(Arrays.asList("Market", "Station"), column(list, R.id.textViewFromID));
    }
}
