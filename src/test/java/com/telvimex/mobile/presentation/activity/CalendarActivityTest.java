/*
 * Checks the Hijri month grid of the calendar screen in both methods the session offers. Method 1
 * is read through UmulQuraCalendarViewModel and method 0 through KuwaitCalendarViewModel, and the
 * session's day tune shifts each Hijri day against the civil calendar. For each month shown, the
 * test works out the civil date of the Hijri 1st on its own. It then asserts where the 1 sits in
 * the Sunday-first grid and which civil day of the month that cell shows. A last test drives a
 * keyboard tap and checks the colour of a cell past the next Gregorian month's first day.
 */
package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.ListRows;
import com.telvimex.mobile.R;
import com.telvimex.mobile.databinding.ItemCalendarBinding;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.presentation.viewmodel.KuwaitCalendarViewModel;
import com.telvimex.mobile.presentation.viewmodel.UmulQuraCalendarViewModel;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;

import net.time4j.calendar.HijriCalendar;

import org.joda.time.DateTime;
import org.joda.time.chrono.GregorianChronology;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Before
    public void setUp() {
        // Method 1 and tune 0 are the state the tests start from. A test that needs another method
        // or tune sets it before opening the screen.
        SessionManager.getInstance().setDateMethod(1);
        SessionManager.getInstance().setDateTune(0);
    }

    /** The session outlives a test, so later tests find the default method and tune again. */
    @After
    public void tearDown() {
        setUp();
    }

    @Test
    public void ummAlQuraGridStartsOnTheWeekdayOfTheFirstAndNextMonthMovesIt() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        // ViewModelProvider scoped to the activity returns the same instance the screen uses, so
        // getSelected is the month the grid shows.
        UmulQuraCalendarViewModel viewModel = new ViewModelProvider(activity).get(UmulQuraCalendarViewModel.class);
        assertMonthGrid(activity, firstDay(viewModel.getSelected()));

        activity.findViewById(R.id.btn_next).performClick();
        HijriCalendar next = viewModel.getSelected();
        assertMonthGrid(activity, firstDay(next));
        // Outside today's month the first day is the one selected.
        String selected = ((TextView) activity.findViewById(R.id.tv_selected_text)).getText().toString();
        // The selected text must start with day 01 and hold the month's Hijri year followed by H,
        // which shows the 1st was selected.
        assertTrue(selected, selected.startsWith("01 ") && selected.contains(" " + next.getYear() + " H - "));
    }

    /**
     * A tune of -2 shows each Hijri day two civil days later. Six months in a row hold one that
     * starts on a Saturday or Sunday, which the tune moves past the week's end.
     */
    @Test
    public void ummAlQuraGridFollowsTheDayTune() {
        SessionManager.getInstance().setDateTune(-2);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        UmulQuraCalendarViewModel viewModel = new ViewModelProvider(activity).get(UmulQuraCalendarViewModel.class);
        for (int month = 0; month < 6; month++) {
            // The tune of -2 adds two civil days to each first day. For example, a Hijri 1st that
            // falls on a Friday moves to Sunday, so the expected leading count drops to 0.
            assertMonthGrid(activity, firstDay(viewModel.getSelected()).plusDays(2));
            activity.findViewById(R.id.btn_next).performClick();
        }
    }

    @Test
    public void kuwaitGridFollowsTheDayTune() {
        SessionManager.getInstance().setDateMethod(0);
        SessionManager.getInstance().setDateTune(-2);
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        KuwaitCalendarViewModel viewModel = new ViewModelProvider(activity).get(KuwaitCalendarViewModel.class);
        for (int month = 0; month < 6; month++) {
            // The selected month is set to its day 1 and read in the Gregorian chronology, which
            // gives the civil date of its first day. That date is then copied into java.time so it
            // can be passed to assertMonthGrid.
            DateTime first = viewModel.getSelected().withDayOfMonth(1)
                    .withChronology(GregorianChronology.getInstance());
            assertMonthGrid(activity,
                    LocalDate.of(first.getYear(), first.getMonthOfYear(), first.getDayOfMonth()).plusDays(2));
            activity.findViewById(R.id.btn_next).performClick();
        }
    }

    /** A keyboard user's tap lays the grid out again from the tapped cell, out of order. */
    @Test
    public void keyboardTapKeepsTheGregorianMonthColoursInBothMethods() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        assertNextMonthColourAfterKeyboardTap(activity);
        // btn_switch changes the method, so the same check then runs on the other method's grid.
        activity.findViewById(R.id.btn_switch).performClick();
        assertNextMonthColourAfterKeyboardTap(activity);
    }

    private static void assertNextMonthColourAfterKeyboardTap(CalendarActivity activity) {
        activity.findViewById(R.id.btn_next).performClick();
        RecyclerView grid = activity.findViewById(R.id.calendar_grid);
        // The last cell of the next month's grid is the one tapped.
        int last = grid.getAdapter().getItemCount() - 1;
        ListRows.row(grid, last).requestFocus();
        // An Enter key down and up on the focused cell act as the keyboard tap.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Any 31 days in a row hold a Gregorian month's 1st, so the last but one cell is past one.
        ItemCalendarBinding cell = ItemCalendarBinding.bind(ListRows.row(grid, last - 1));
        assertEquals(ContextCompat.getColor(activity, R.color.colorPrimaryLight), cell.hijri.getCurrentTextColor());
    }

    /**
     * java.time's Hijrah calendar follows the Umm al-Qura tables too, so it tells the Gregorian date
     * of the month's first day.
     */
    private static LocalDate firstDay(HijriCalendar month) {
        // getMonth().getValue() counts months from 1, as HijrahDate.of expects, and LocalDate.from
        // converts the Hijrah date to its civil date.
        return LocalDate.from(HijrahDate.of(month.getYear(), month.getMonth().getValue(), 1));
    }

    /**
     * The grid starts on Sunday; the Hijri 1st sits on the weekday of the civil date first and
     * shows its day.
     */
    private static void assertMonthGrid(CalendarActivity activity, LocalDate first) {
        // getValue counts Monday as 1 through Sunday as 7. A Sunday first therefore needs no
        // leading cells, while a Wednesday needs 3, at positions 0 to 2.
        int leading = first.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : first.getDayOfWeek().getValue();

        RecyclerView grid = activity.findViewById(R.id.calendar_grid);
        shadowOf(Looper.getMainLooper()).idle();
        // A fixed 700 by 2000 layout makes the RecyclerView bind its leading cells, so
        // findViewHolderForAdapterPosition finds a holder for each of them.
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 700, 2000);
        // Every grid row holds seven cells, so the item count is a multiple of 7.
        assertEquals(0, grid.getAdapter().getItemCount() % 7);
        for (int position = 0; position <= leading; position++) {
            ItemCalendarBinding cell = ItemCalendarBinding.bind(grid.findViewHolderForAdapterPosition(position).itemView);
            // Only the cell at the leading position may show 1. Each cell before it must show
            // something else.
            assertEquals(position == leading, "1".equals(cell.text.getText().toString()));
            if (position == leading) {
                assertEquals(String.valueOf(first.getDayOfMonth()), cell.hijri.getText().toString());
            }
        }
    }
}
