/*
 * Builds today's or tomorrow's Hijri date as text: day, Indonesian month name, year and a trailing
 * H.
 */
package com.telvimex.mobile.domain.utils;

import com.garrofen.wizzyutils.WDate;

import java.util.Locale;

import net.time4j.PlainDate;
import net.time4j.calendar.HijriCalendar;
import net.time4j.format.expert.ChronoFormatter;
import net.time4j.format.expert.PatternType;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.IslamicChronology;

public class DateHelper {

    /**
     * A getDateMethod() of 1 selects time4j's Umm al-Qura calendar; any other value uses Joda's
     * Islamic chronology with the 15-based leap year pattern in the default zone. In both paths
     * nextDay adds one day, and getDateTune() then shifts the date by that many days.
     */
    public static String getHijrahDate(boolean nextDay) {

        SessionManager sessionManager = SessionManager.getInstance();
        String[] hijriArray;

        if (sessionManager.getDateMethod() == 1) {
            HijriCalendar islamicDay = PlainDate.nowInSystemTime().transform(HijriCalendar.class, "islamic-umalqura");
            if (nextDay) {
                islamicDay = islamicDay.plus(1, HijriCalendar.Unit.DAYS);
            }

            islamicDay = islamicDay.plus(sessionManager.getDateTune(), HijriCalendar.Unit.DAYS);
            String dateFormat = ChronoFormatter.ofPattern("dd MM yyyy", PatternType.CLDR, Locale.getDefault(), HijriCalendar.family()).format(islamicDay);
            // Formatting as dd MM yyyy and splitting on spaces yields day, numeric month and year.
            // For example, "05 09 1445" becomes 05, the name for month 9, 1445 and H.
            hijriArray = dateFormat.split(" ");
            return String.format("%s %s %s H", hijriArray[0], WDate.getIndonesianHijriMonthName(Integer.parseInt(hijriArray[1])), hijriArray[2]);
        }

        IslamicChronology hijri = IslamicChronology.getInstance(DateTimeZone.getDefault(), IslamicChronology.LEAP_YEAR_15_BASED);
        DateTime hijrahDate = DateTime.now().withChronology(hijri);
        if (nextDay) {
            hijrahDate = hijrahDate.plusDays(1);
        }

        hijrahDate = hijrahDate.plusDays(sessionManager.getDateTune());
        hijriArray = hijrahDate.toString("dd MM yyyy").split(" ");

        return String.format("%s %s %s H", hijriArray[0], WDate.getIndonesianHijriMonthName(Integer.parseInt(hijriArray[1])), hijriArray[2]);
    }
}
