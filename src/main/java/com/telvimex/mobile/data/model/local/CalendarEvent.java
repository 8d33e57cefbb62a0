/*
 * Holds one labelled calendar day for display. It is not a Room entity and has no setters, so an
 * event stays the same after construction.
 */
package com.telvimex.mobile.data.model.local;

import android.util.Pair;

import net.time4j.calendar.HijriCalendar;

import org.joda.time.DateTime;

/**
 * A labelled day on the Hijri calendar. date holds the day either as an Umm al-Qura HijriCalendar
 * (first) or as a DateTime (second); color is a colour resource id.
 */
public class CalendarEvent {

    private String text;
    /**
     * Callers read whichever side of the pair was filled, so the other side may be null.
     */
    private Pair<HijriCalendar, DateTime> date;
    private int color;

    public CalendarEvent(String text, Pair<HijriCalendar, DateTime> date, int color) {
        this.text = text;
        this.date = date;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public Pair<HijriCalendar, DateTime> getDate() {
        return date;
    }

    public int getColor() {
        return color;
    }
}
