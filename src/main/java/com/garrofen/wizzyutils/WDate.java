/*
 * Parses and formats dates with an Indonesian locale, so day and month names come out in
 * Indonesian. Static helpers turn millisecond spans into short clock texts or "Jam/Menit" texts.
 * getRemainsString and getReverseRemainsString differ only in the sign of the span they pass to
 * the shared toRemainsString.
 */
package com.garrofen.wizzyutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * A Date that parses and formats itself with Indonesian names, plus Indonesian duration,
 * remaining-time and Hijri month texts.
 */
public class WDate extends Date {

    public static final String LONG_DATE = "EEEE, dd MMMM yyyy";

    private static final Locale INDONESIAN = new Locale("in", "ID");

    private static final String[] HIJRI_MONTH_NAMES = {
            "Muharram", "Safar", "Rabiul Awal", "Rabiul Akhir", "Jumadil Awal", "Jumadil Akhir",
            "Rajab", "Sya'ban", "Ramadhan", "Syawal", "Dzulqa'dah", "Dzulhijjah"
    };

    public WDate(long time) {
        super(time);
    }

    /**
     * Parses the text with the pattern; a text that does not match throws
     * IllegalArgumentException.
     */
    public static WDate from(String date, String pattern) {
        try {
            // Each call builds its own SimpleDateFormat, so calls made at the same time never
            // share one formatter's parse state.
            return new WDate(new SimpleDateFormat(pattern, INDONESIAN).parse(date).getTime());
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String format(String pattern) {
        return new SimpleDateFormat(pattern, INDONESIAN).format(this);
    }

    /**
     * Milliseconds as "mm:ss", or "H:mm:ss" from one hour on.
     */
    public static String getDuration(int millis) {
        // Example: 3 725 000 ms gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5 seconds, so
        // the result is "1:02:05". 125 000 ms gives "02:05". Locale.US keeps the digits ASCII
        // whatever the device locale is.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /**
     * Month 1 (Muharram) to 12 (Dzulhijjah).
     */
    public static String getIndonesianHijriMonthName(int month) {
        // A month outside 1 to 12 throws ArrayIndexOutOfBoundsException.
        return HIJRI_MONTH_NAMES[month - 1];
    }

    /**
     * Time left until the date, e.g. "± 2 Jam 5 Menit"; under a minute gives "± 0 Menit".
     */
    public static String getRemainsString(Date date) {
        return toRemainsString(date.getTime() - System.currentTimeMillis());
    }

    /**
     * Time passed since the date, in the same form as getRemainsString.
     */
    public static String getReverseRemainsString(Date date) {
        return toRemainsString(System.currentTimeMillis() - date.getTime());
    }

    private static String toRemainsString(long millis) {
        // Seconds are cut off, not rounded. For example, 7 530 000 ms is 2 hours and 125 % 60 = 5
        // minutes, so the result is "± 2 Jam 5 Menit". A negative span never takes the hours
        // branch, so its minutes carry the sign, as in "± -1 Menit" for -3 700 000 ms.
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        if (hours > 0) {
            return String.format(Locale.US, "± %d Jam %d Menit", hours, minutes);
        }
        return String.format(Locale.US, "± %d Menit", minutes);
    }
}
