/*
 * Holds the state of a Hijri calendar screen across configuration changes and derives the list of
 * observance events from the Hijri dates the screen supplies. The screen fills the fields through
 * setters, such as the month labels, the parallel date lists and the today and selected positions.
 * getEvents reads hijriDate, so setHijriDate must be called first. One date can produce several
 * events, each tagged with a colour resource.
 */
package com.telvimex.mobile.presentation.viewmodel;

import android.app.Application;
import android.util.Pair;

import androidx.lifecycle.AndroidViewModel;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.CalendarEvent;

import java.util.ArrayList;
import java.util.List;

import net.time4j.PlainDate;
import net.time4j.calendar.HijriCalendar;

public class UmulQuraCalendarViewModel extends AndroidViewModel {

    private HijriCalendar today;
    private HijriCalendar selected;
    private String masehiMonth;
    private String hijriMonth;
    private List<PlainDate> masehiDate;
    private List<HijriCalendar> hijriDate;
    private int todayPosition;
    private int passDayCount;
    private int nextDayCount;
    private int selectedPosition;


    public UmulQuraCalendarViewModel(Application application) {
        super(application);
    }

    /**
     * Scans hijriDate in order and adds one event per matching rule. If the list is unset, the
     * loop throws a NullPointerException.
     */
    public List<CalendarEvent> getEvents() {
        List<CalendarEvent> calendarEvents = new ArrayList<>();
        for (HijriCalendar hijriCalendar : hijriDate) {
            // Days 13 to 15 of every month except month 10 get the Yaumul Bidh event.
            if ((hijriCalendar.getDayOfMonth() == 13
                    || hijriCalendar.getDayOfMonth() == 14
                    || hijriCalendar.getDayOfMonth() == 15)
                    && hijriCalendar.getMonth().getValue() != 10) {
                // Day 13 of month 12 is skipped here because it is covered below as Tashriq. Days
                // 14 and 15 of month 12 still get the event.
                if (hijriCalendar.getMonth().getValue() != 12 || hijriCalendar.getDayOfMonth() != 13)
                    calendarEvents.add(new CalendarEvent("Puasa Sunnah Yaumul Bidh",
                            new Pair<>(hijriCalendar, null), R.color.colorPrimary));
            }
            // Every day of month 9 gets the Ramadhan event, so day 13 of month 9 gets two events,
            // Bidh and Ramadhan.
            if (hijriCalendar.getMonth().getValue() == 9) {
                calendarEvents.add(new CalendarEvent("Puasa Wajib Ramadhan",
                        new Pair<>(hijriCalendar, null), R.color.colorPrimaryDark));
            }
            if (hijriCalendar.getMonth().getValue() == 10 && hijriCalendar.getDayOfMonth() == 1) {
                calendarEvents.add(new CalendarEvent("Hari Raya Idul Fitri",
                        new Pair<>(hijriCalendar, null), R.color.colorAccent));
            }
            // In month 12, day 9 gets Arafah, day 10 gets Idul Adha and days 11 to 13 get Tashriq.
            if (hijriCalendar.getMonth().getValue() == 12) {
                if (hijriCalendar.getDayOfMonth() == 9) {
                    calendarEvents.add(new CalendarEvent("Hari Arafah",
                            new Pair<>(hijriCalendar, null), R.color.colorPrimary));
                }
                if (hijriCalendar.getDayOfMonth() == 10) {
                    calendarEvents.add(new CalendarEvent("Hari Raya Idul Adha",
                            new Pair<>(hijriCalendar, null), R.color.colorAccent));
                }
                if (hijriCalendar.getDayOfMonth() == 11
                        || hijriCalendar.getDayOfMonth() == 12
                        || hijriCalendar.getDayOfMonth() == 13) {
                    calendarEvents.add(new CalendarEvent("Hari Tashriq",
                            new Pair<>(hijriCalendar, null), R.color.red));
                }
            }
            // Day 10 of month 1 gets the 'Ashura event.
            if (hijriCalendar.getMonth().getValue() == 1 && hijriCalendar.getDayOfMonth() == 10) {
                calendarEvents.add(new CalendarEvent("Puasa Sunnah 'Ashura",
                        new Pair<>(hijriCalendar, null), R.color.colorPrimary));
            }
        }
        return calendarEvents;
    }

    public HijriCalendar getToday() {
        return today;
    }

    public void setToday(HijriCalendar today) {
        this.today = today;
    }

    public String getMasehiMonth() {
        return masehiMonth;
    }

    public void setMasehiMonth(String masehiMonth) {
        this.masehiMonth = masehiMonth;
    }

    public String getHijriMonth() {
        return hijriMonth;
    }

    public void setHijriMonth(String hijriMonth) {
        this.hijriMonth = hijriMonth;
    }

    public List<PlainDate> getMasehiDate() {
        return masehiDate;
    }

    public void setMasehiDate(List<PlainDate> masehiDate) {
        this.masehiDate = masehiDate;
    }

    public List<HijriCalendar> getHijriDate() {
        return hijriDate;
    }

    public void setHijriDate(List<HijriCalendar> hijriDate) {
        this.hijriDate = hijriDate;
    }

    public HijriCalendar getSelected() {
        return selected;
    }

    public void setSelected(HijriCalendar selected) {
        this.selected = selected;
    }

    public int getTodayPosition() {
        return todayPosition;
    }

    public void setTodayPosition(int todayPosition) {
        this.todayPosition = todayPosition;
    }

    public int getPassDayCount() {
        return passDayCount;
    }

    public void setPassDayCount(int passDayCount) {
        this.passDayCount = passDayCount;
    }

    public int getNextDayCount() {
        return nextDayCount;
    }

    public void setNextDayCount(int nextDayCount) {
        this.nextDayCount = nextDayCount;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
