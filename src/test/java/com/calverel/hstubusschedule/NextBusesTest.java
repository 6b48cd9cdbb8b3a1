/*
 * Drives NextBuses with the clock pinned by a static Mockito mock of Calendar. It then checks the
 * time label and both lists after opening, after tapping the labels, after choosing a day and time
 * in the custom dialog or the system time picker, and after calling applyText directly. Calendar
 * must be stubbed before the activity is built, because opening already reads the time. A static
 * mock stays registered on its thread until closed, so closeClock must run after each test before
 * the next one can create its own.
 */
package com.calverel.hstubusschedule;

import static com.calverel.hstubusschedule.MainActivityTest.column;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.stubbing.Answer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class NextBusesTest {

    private MockedStatic<Calendar> clock;
    private NextBuses activity;
    private RecyclerView campus;
    private RecyclerView city;
    private TextView time;

    /** The app reads the time and day from Calendar: here it is always Tuesday, 9:05 AM. */
    @Before
    public void openOnTuesdayMorning() {
        // Each call returns a new calendar, so code that changes the returned calendar cannot
        // alter what later reads see.
        Answer<Calendar> tuesdayMorning = call -> new GregorianCalendar(2026, Calendar.DECEMBER, 15, 9, 5);
        // CALLS_REAL_METHODS keeps every other static Calendar method real. Only the two
        // getInstance forms below return the fixed time.
        clock = mockStatic(Calendar.class, CALLS_REAL_METHODS);
        clock.when(Calendar::getInstance).thenAnswer(tuesdayMorning);
        // Both the plain and the Locale form are stubbed. The late-hour test later overrides only
        // the Locale form.
        clock.when(() -> Calendar.getInstance(any(Locale.class))).thenAnswer(tuesdayMorning);
        activity = Robolectric.buildActivity(NextBuses.class).setup().get();
        campus = activity.findViewById(R.id.recyclerViewIdCampusNextBuses);
        city = activity.findViewById(R.id.recyclerViewIdCityNextBuses);
        time = activity.findViewById(R.id.currentTimeTextviewId);
    }

    @After
    public void closeClock() {
        clock.close();
    }

    @Test
    public void opensOnTodaysBusesFromNow() {
        // The minute is padded to two digits and the hour is not. 9:05 AM is 545 minutes, so the
        // 7:30 AM and 8:00 AM Morning Trips drop out, and the Tuesday Extra follows the shared
        // rows.
        assertEquals("Time: 9 : 05 AM\n Tuesday", time.getText().toString());
        assertEquals(Arrays.asList("Noon Trip", "Afternoon Trip", "Evening Trip", "Tuesday Extra"),
                column(campus, R.id.textViewTripNameID));
        assertEquals(Arrays.asList("Noon Trip", "Afternoon Trip", "Night Trip", "Tuesday Extra"),
                column(city, R.id.textViewTripNameID));
        // Starting places follow the City rows in the same order, and the Tuesday Extra leaves
        // from Station.
        assertEquals(Arrays.asList("Market", "Terminal", "Station", "Station"), column(city, R.id.textViewFromID));
    }

    @Test
    public void campusAndCityLabelsSwitchTheList() {
        TextView campusLabel = activity.findViewById(R.id.text_campusID);
        TextView cityLabel = activity.findViewById(R.id.text_cityID);
        int accent = activity.getResources().getColor(R.color.colorAccent);
        int black = activity.getResources().getColor(R.color.black);

        // Tapping a label shows its list and sets the other to GONE. The tapped label turns
        // accent-coloured and the other turns black.
        cityLabel.performClick();
        assertEquals(View.VISIBLE, city.getVisibility());
        assertEquals(View.GONE, campus.getVisibility());
        assertEquals(accent, cityLabel.getCurrentTextColor());
        assertEquals(black, campusLabel.getCurrentTextColor());

        campusLabel.performClick();
        assertEquals(View.VISIBLE, campus.getVisibility());
        assertEquals(View.GONE, city.getVisibility());
        assertEquals(accent, campusLabel.getCurrentTextColor());
        assertEquals(black, cityLabel.getCurrentTextColor());
    }

    @Test
    public void timeDialogListsTheBusesOfThePickedDayAndTime() {
        activity.findViewById(R.id.buttonTimePickerDialog).performClick();
        // Idling the main looper runs the posted work from the click, so the dialog exists before
        // ShadowDialog fetches it.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spinner day = dialog.findViewById(R.id.spinerId);
        // The day spinner opens on the current day.
        assertEquals("Tuesday", day.getSelectedItem());

        // The label asserted below shows that index 6 is Friday.
        day.setSelection(6);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerHourId)).setValue(3);
        ((NumberPicker) dialog.findViewById(R.id.numberPickerMinuteId)).setValue(30);
        ((RadioButton) dialog.findViewById(R.id.radioButtomPMId)).setChecked(true);
        // This idle lets the selection handling run before the positive button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Friday gives only its own Friday Evening rows at 5:00 PM and 6:00 PM, both after 3:30 PM
        // (930 minutes). No shared rows appear.
        assertEquals("Time: 3 : 30 PM\n Friday", time.getText().toString());
        assertEquals(Arrays.asList("Friday Evening"), column(campus, R.id.textViewTripNameID));
        assertEquals(Arrays.asList("Friday Evening"), column(city, R.id.textViewTripNameID));
    }

    @Test
    public void timeDialogOpensOnTheTwelveHourFormOfALateHour() {
        // Hour 23 becomes 23 - 12 = 11 in the hour picker, with PM checked.
        clock.when(() -> Calendar.getInstance(any(Locale.class)))
                .thenAnswer(call -> new GregorianCalendar(2026, Calendar.DECEMBER, 15, 23, 5));
        activity.findViewById(R.id.buttonTimePickerDialog).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        assertEquals(11, ((NumberPicker) dialog.findViewById(R.id.numberPickerHourId)).getValue());
        assertTrue(((RadioButton) dialog.findViewById(R.id.radioButtomPMId)).isChecked());
    }

    @Test
    public void appliedTwelveOClockAndLateTimesConvertToTheRightMinutes() {
        // 12 AM counts as minute 0, so all four Sunday Campus rows remain. 12 PM counts as 720,
        // which drops only the 7:30 AM row. 11:59 PM is 1439, past every row, so both lists empty.
        activity.applyText(12, 0, "AM", "Sunday", "Sunday");
        assertEquals("Time: 12 : 00 AM\n Sunday", time.getText().toString());
        assertEquals(Arrays.asList("Morning Trip", "Noon Trip", "Afternoon Trip", "Evening Trip"),
                column(campus, R.id.textViewTripNameID));

        activity.applyText(12, 0, "PM", "Sunday", "Sunday");
        assertEquals(Arrays.asList("Noon Trip", "Afternoon Trip", "Evening Trip"), column(campus, R.id.textViewTripNameID));

        activity.applyText(11, 59, "PM", "Sunday", "Sunday");
        assertEquals(Collections.emptyList(), column(campus, R.id.textViewTripNameID));
        assertEquals(Collections.emptyList(), column(city, R.id.textViewTripNameID));
    }

    @Test
    public void systemTimePickerListsTodaysBusesFromThePickedTime() {
        // Called directly rather than through a view click.
        activity.takeTimeByTimePicker();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker takes 24-hour values: 19:00 is shown as 7 : 00 PM and counts as 1140 minutes.
        // Only the City Night Trip at 9:00 PM is later, since the 6:00 PM Campus row and the 11:00
        // AM Tuesday Extra are both earlier.
        dialog.updateTime(19, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals("Time: 7 : 00 PM\n Tuesday", time.getText().toString());
        assertEquals(Collections.emptyList(), column(campus, R.id.textViewTripNameID));
        assertEquals(Arrays.asList("Night Trip"), column(city, R.id.textViewTripNameID));
    }

    @Test
    public void upArrowClosesTheScreen() {
        // The home item is the action bar's up arrow, and handling it finishes the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);

        assertTrue(activity.isFinishing());
    }
}
