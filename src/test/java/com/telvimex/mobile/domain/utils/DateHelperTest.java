/*
 * For both date methods, checks that a day tune of +1 gives the after-Maghrib Hijri date and a
 * tune of -1 takes the after-Maghrib date back to today. The tune and method are then set back to
 * 0 and 1, which are shared session state.
 */
package com.telvimex.mobile.domain.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateHelperTest {

    @Test
    public void hijriDateMovesWithTheDayTuneAndAfterMaghrib() {
        SessionManager sessionManager = SessionManager.getInstance();
        // 1 is Umm al-Qura through Time4J, 0 the Kuwaiti calendar through Joda.
        for (int method : new int[]{1, 0}) {
            sessionManager.setDateMethod(method);
            sessionManager.setDateTune(0);
            // Both are read with tune 0: today's date without and with the after-Maghrib shift.
            String today = DateHelper.getHijrahDate(false);
            String afterMaghrib = DateHelper.getHijrahDate(true);

            sessionManager.setDateTune(1);
            // The shift and the tunes each move the date by exactly one day: tune 1 on today
            // equals after Maghrib, and tune -1 after Maghrib equals today.
            assertNotEquals(today, afterMaghrib);
            assertEquals(afterMaghrib, DateHelper.getHijrahDate(false));
            sessionManager.setDateTune(-1);
            assertEquals(today, DateHelper.getHijrahDate(true));
        }
        sessionManager.setDateTune(0);
        sessionManager.setDateMethod(1);
    }
}
