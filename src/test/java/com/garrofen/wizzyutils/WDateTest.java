/*
 * Checks WDate's Indonesian output: remaining-time texts measured from the current clock, a long
 * date format and a Hijri month name.
 */
package com.garrofen.wizzyutils;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

public class WDateTest {
    @Test
    public void textsAreIndonesianAndUnderAMinuteIsZero() {
        long now = System.currentTimeMillis();
        assertEquals("± 0 Menit", WDate.getRemainsString(new Date(now + 30_000)));
        // The extra 10 seconds absorb the time between reading the clock and each call, so
        // whole-minute truncation still gives 65 minutes here and 3 minutes below; 30 seconds
        // ahead truncates to 0 minutes.
        assertEquals("± 1 Jam 5 Menit", WDate.getRemainsString(new Date(now + 65 * 60_000 + 10_000)));
        assertEquals("± 3 Menit", WDate.getReverseRemainsString(new Date(now - 3 * 60_000 - 10_000)));
        assertEquals("Senin, 11 Maret 2024", WDate.from("2024-03-11", "yyyy-MM-dd").format(WDate.LONG_DATE));
        assertEquals("Ramadhan", WDate.getIndonesianHijriMonthName(9));
    }
}
