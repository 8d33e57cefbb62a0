package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.databinding.ItemCalendarBinding;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.presentation.viewmodel.UmulQuraCalendarViewModel;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;

import net.time4j.calendar.HijriCalendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalendarActivityTest {

    @Before
    public void setUp() {
        SessionManager.getInstance().setDateMethod(1);
        SessionManager.getInstance().setDateTune(0);
    }

    @Test
    public void ummAlQuraGridStartsOnTheWeekdayOfTheFirstAndNextMonthMovesIt() {
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class).setup().get();
        UmulQuraCalendarViewModel viewModel = new ViewModelProvider(activity).get(UmulQuraCalendarViewModel.class);
        assertMonthGrid(activity, viewModel.getSelected());

        activity.findViewById(R.id.btn_next).performClick();
        HijriCalendar next = viewModel.getSelected();
        assertMonthGrid(activity, next);
        // Outside today's month the first day is the one selected.
        String selected = ((TextView) activity.findViewById(R.id.tv_selected_text)).getText().toString();
        assertTrue(selected, selected.startsWith("01 ") && selected.contains(" " + next.getYear() + " H - "));
    }

    /**
     * java.time's Hijrah calendar follows the Umm al-Qura tables too, so it tells the Gregorian date
     * of the month's first day. The grid starts on Sunday.
     */
    private static void assertMonthGrid(CalendarActivity activity, HijriCalendar month) {
        LocalDate first = LocalDate.from(HijrahDate.of(month.getYear(), month.getMonth().getValue(), 1));
        int leading = first.getDayOfWeek() == DayOfWeek.SUNDAY ? 0 : first.getDayOfWeek().getValue();

        RecyclerView grid = activity.findViewById(R.id.calendar_grid);
        shadowOf(Looper.getMainLooper()).idle();
        grid.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 700, 2000);
        for (int position = 0; position <= leading; position++) {
            ItemCalendarBinding cell = ItemCalendarBinding.bind(grid.findViewHolderForAdapterPosition(position).itemView);
            assertEquals(position == leading, "1".equals(cell.text.getText().toString()));
            if (position == leading) {
                assertEquals(String.valueOf(first.getDayOfMonth()), cell.hijri.getText().toString());
            }
        }
    }
}
