/*
 * Checks DbHelper against the bundled schedule database under Robolectric. It covers when
 * createDatabase copies the asset into the app's database path, when it copies it again, and which
 * rows each query returns. The tests delete the Campus rows through a writable handle, close the
 * helper, then call createDatabase on a new helper. Four Campus rows afterwards show a fresh copy.
 * Zero rows show that the existing file was kept.
 */
package com.calverel.hstubusschedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperTest {

    private Context context;
    private DbHelper db;

    @Before
    public void open() {
        // The first test asserts that no database file exists at this point, so every test starts
        // with no copy on disk.
        context = RuntimeEnvironment.getApplication();
        db = new DbHelper(context);
    }

    /**
     * Reads every row from the cursor's current position onwards. The expected strings, such as
     * "Noon Trip 12:00 PM", show that column 1 holds the trip name and column 6 the time. It
     * closes the cursor, so a query result can be passed straight in without being closed by the
     * caller.
     */
    private static List<String> trips(Cursor cursor) {
        List<String> trips = new ArrayList<>();
        while (cursor.moveToNext()) {
            trips.add(cursor.getString(1) + " " + cursor.getString(6));
        }
        cursor.close();
        return trips;
    }

    @Test
    public void createDatabaseCopiesTheAssetOnceAndKeepsAnExistingFile() {
        assertFalse(context.getDatabasePath("HSTUBusDb4.db").exists());

        db.createDatabase();
        // A fresh copy holds four Campus rows.
        assertEquals(4, trips(db.getAllDataCampus()).size());

        db.getWritableDatabase().execSQL("delete from bus_schedule where place_english = 'Campus'");
        db.close();
        // The delete happens on the old helper, and createDatabase runs on a new one only after
        // the old one is closed.
        new DbHelper(context).createDatabase();

        // No Campus rows are left, so the second createDatabase kept the edited file. The City
        // rows, which the delete did not touch, still count four.
        assertEquals(0, trips(db.getAllDataCampus()).size());
        assertEquals(4, trips(db.getAllDataCity()).size());
    }

    @Test
    public void aRisenVersionCopiesTheAssetAgainOnce() {
        db.createDatabase();
        db.getWritableDatabase().execSQL("delete from bus_schedule where place_english = 'Campus'");
        // Storing version 7 makes the file's version differ from the one the helper works with,
        // which is why the next createDatabase is expected to copy the asset again.
        db.getWritableDatabase().setVersion(7);
        db.close();

        new DbHelper(context).createDatabase();
        assertEquals(4, trips(db.getAllDataCampus()).size());

        // After the recopy, a second delete survives another createDatabase. This shows the
        // version check copies only once.
        db.getWritableDatabase().execSQL("delete from bus_schedule where place_english = 'Campus'");
        db.close();
        new DbHelper(context).createDatabase();
        assertEquals(0, trips(db.getAllDataCampus()).size());
    }

    @Test
    public void nextQueriesMapEachDayToItsRows() {
        db.createDatabase();
        // "720" is a minute of the day: 12 × 60 gives 12:00 PM. The Noon Trip at exactly 12:00 PM
        // is kept, while the 7:30 AM Morning Trip is dropped.
        List<String> sunday = Arrays.asList("Noon Trip 12:00 PM", "Afternoon Trip 3:10 PM", "Evening Trip 6:00 PM");

        assertEquals(sunday, trips(db.getAllDataCampusNext("720", "Monday")));
        assertEquals(sunday, trips(db.getAllDataCampusNext("720", "Wednesday")));
        // Thursday returns the shared rows followed by its own extra row.
        assertEquals(Arrays.asList("Noon Trip 12:00 PM", "Afternoon Trip 3:10 PM", "Evening Trip 6:00 PM",
                "Thursday Extra 2:00 PM"), trips(db.getAllDataCampusNext("720", "Thursday")));
        // Friday and Saturday return only their own rows, with none of the shared ones.
        assertEquals(Arrays.asList("Friday Evening 5:00 PM"), trips(db.getAllDataCampusNext("720", "Friday")));
        assertEquals(Arrays.asList("Saturday Afternoon 2:00 PM"), trips(db.getAllDataCampusNext("720", "Saturday")));
        // An unknown day gives null, not an empty cursor.
        assertNull(db.getAllDataCampusNext("720", "Holiday"));

        // "660" is 11:00 AM, so the Tuesday Extra at exactly 11:00 AM is included, listed after
        // the shared rows.
        assertEquals(Arrays.asList("Noon Trip 1:00 PM", "Afternoon Trip 4:30 PM", "Night Trip 9:00 PM",
                "Tuesday Extra 11:00 AM"), trips(db.getAllDataCityNext("660", "Tuesday")));
        assertEquals(Arrays.asList("Noon Trip 1:00 PM", "Afternoon Trip 4:30 PM", "Night Trip 9:00 PM"),
                trips(db.getAllDataCityNext("720", "Monday")));
        assertEquals(Arrays.asList("Friday Evening 6:00 PM"), trips(db.getAllDataCityNext("720", "Friday")));
        assertNull(db.getAllDataCityNext("720", "Holiday"));

        // getAllDataSpecial takes no time. It returns four Saturday rows in two pairs, so the 9:00
        // AM row comes after the 2:00 PM row and the list is not sorted by time overall.
        assertEquals(Arrays.asList("Saturday Morning 8:00 AM", "Saturday Afternoon 2:00 PM",
                "Saturday Morning 9:00 AM", "Saturday Afternoon 3:00 PM"), trips(db.getAllDataSpecial("Saturday")));
    }
}
