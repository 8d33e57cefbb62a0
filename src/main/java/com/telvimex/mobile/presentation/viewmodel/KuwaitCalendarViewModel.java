/*
 * Holds calendar screen state in a ViewModel: the caller sets today, the selected date, month
 * labels, the masehi and hijri date lists, list positions and day counts, and reads them back
 * later. getEvents derives event markers from the hijri date list alone, checking each date's
 * month and day against fixed rules.
 */
package com.telvimex.mobile.presentation.viewmodel;

import android.util.Pair;

import androidx.lifecycle.ViewModel;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.CalendarEvent;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class KuwaitCalendarViewModel extends ViewModel {
    private DateTime today;
    private DateTime selected;
    private String masehiMonth;
    private String hijriMonth;
    private List<DateTime> masehiDate;
    private List<DateTime> hijriDate;
    private int todayPosition;
    private int selectedPosition;
    private int passDayCount,nextDayCount;

    public KuwaitCalendarViewModel() {
    }

    /**
     * setHijriDate must be called first, because the loop iterates hijriDate directly and a null
     * list throws NullPointerException. Each marker's Pair has null first and the hijri DateTime
     * second, plus a color resource. The rules are checked independently, so one date can yield
     * several events, for example month 9 day 14 gets both the Yaumul Bidh and the Ramadhan
     * markers.
     */
    public List<CalendarEvent> getEvents(){
        List<CalendarEvent> list = new ArrayList<>();
        for(DateTime d : hijriDate){
            if(d.getDayOfMonth()==13
                    || d.getDayOfMonth()==14
                    || d.getDayOfMonth()==15){
                // Days 13 to 15 are marked in every month except month 10, and except day 13 of
                // month 12. For example, 12/13 gets only the Tashriq marker, while 12/14 gets only
                // the Bidh marker.
                if(d.getMonthOfYear()!=10 && !(d.getMonthOfYear()==12&&d.getDayOfMonth()==13))
                    list.add(new CalendarEvent("Puasa Sunnah Yaumul Bidh",new Pair<>(null,d), R.color.colorPrimary));
            }
            // Every day of month 9 is marked, whatever the day check above decided.
            if(d.getMonthOfYear()==9){
                list.add(new CalendarEvent("Puasa Wajib Ramadhan",new Pair<>(null,d), R.color.colorPrimaryDark));
            }

            // In month 10 only day 1 is marked, and no Bidh markers appear there.
            if(d.getMonthOfYear()==10) {
                if(d.getDayOfMonth()==1)
                    list.add(new CalendarEvent("Hari Raya Idul Fitri", new Pair<>(null, d), R.color.colorAccent));
            }

            // Month 12 has three separate rules: day 9, day 10, and days 11 to 13, the last using
            // R.color.red.
            if(d.getMonthOfYear()==12){
                if(d.getDayOfMonth()==9)
                    list.add(new CalendarEvent("Hari Arafah",new Pair<>(null,d), R.color.colorPrimary));
                if(d.getDayOfMonth()==10)
                    list.add(new CalendarEvent("Hari Raya Idul Adha",new Pair<>(null,d), R.color.colorAccent));
                if(d.getDayOfMonth()==11||
                        d.getDayOfMonth()==12||
                        d.getDayOfMonth()==13)
                    list.add(new CalendarEvent("Hari Tashriq",new Pair<>(null,d), R.color.red));
            }

            // In month 1 only day 10 is marked.
            if(d.getMonthOfYear()==1){
                if(d.getDayOfMonth()==10)
                    list.add(new CalendarEvent("Puasa Sunnah 'Ashura",new Pair<>(null,d), R.color.colorPrimary));
            }
        }
        // Events appear in hijriDate order, and within one date in the order of the rules above.
        return list;
    }

    public DateTime getToday() {
        return today;
    }

    public void setToday(DateTime today) {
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

    public List<DateTime> getMasehiDate() {
        return masehiDate;
    }

    public void setMasehiDate(List<DateTime> masehiDate) {
        this.masehiDate = masehiDate;
    }

    public List<DateTime> getHijriDate() {
        return hijriDate;
    }

    public void setHijriDate(List<DateTime> hijriDate) {
        this.hijriDate = hijriDate;
    }

    public DateTime getSelected() {
        return selected;
    }

    public void setSelected(DateTime selected) {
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
