/*
 * Checks PrayerTimeManager's offline times for Jakarta at a pinned noon. The times must come in a
 * fixed order and rise strictly, Fajr and Maghrib must fall in set windows, and each prayer's tune
 * must shift only its own time by whole minutes. A second test checks that a notification type
 * survives a write and a reread. setUp pins Joda's clock and both default zones and zeroes the
 * tunes; tearDown restores the clock and zones.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.domain.utils.SessionManager;

import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimeManagerTest {

    private TimeZone timeZone;
    private DateTimeZone dateTimeZone;

    @Before
    public void setUp() {
        timeZone = TimeZone.getDefault();
        dateTimeZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"));
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 11, 12, 0).getMillis());
        SessionManager.getInstance().setLocation(-6.2088, 106.8456, 0d);
        SessionManager.getInstance().setPrayerTune(new int[7]);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        TimeZone.setDefault(timeZone);
        DateTimeZone.setDefault(dateTimeZone);
    }

    @Test
    public void jakartaTimesComeInOrderAndMoveByTheTune() {
        // getAll must return the seven times in the order of the ids below, each strictly later
        // than the one before.
        List<PrayerTime> times = PrayerTimeManager.get().getAll();

        int[] ids = {PrayerTime.FINAL_THIRD_OF_NIGHT, PrayerTime.FAJR, PrayerTime.SUNRISE, PrayerTime.DHUHR,
                PrayerTime.ASR, PrayerTime.MAGHRIB, PrayerTime.ISHA};
        assertEquals(ids.length, times.size());
        for (int i = 0; i < ids.length; i++) {
            assertEquals(ids[i], times.get(i).getId());
            // compareTo must be negative, so two equal neighbouring times also fail.
            assertTrue(i == 0 || times.get(i - 1).getPrayerTime().compareTo(times.get(i).getPrayerTime()) < 0);
        }
        // 20 and 18 degree angles give Jakarta's published times within a few minutes.
        String fajr = PrayerTimeManager.get().getTime(PrayerTime.FAJR);
        String maghrib = PrayerTimeManager.get().getTime(PrayerTime.MAGHRIB);
        // Comparing HH:mm as text works for zero-padded times of equal length. The failure message
        // shows the actual time.
        assertTrue(fajr, fajr.compareTo("04:35") >= 0 && fajr.compareTo("04:45") <= 0);
        assertTrue(maghrib, maghrib.compareTo("18:02") >= 0 && maghrib.compareTo("18:15") <= 0);

        String dhuhr = PrayerTimeManager.get().getTime(PrayerTime.DHUHR);
        // Per the checks below, index 0 moves Fajr by +3 minutes and index 5 moves Maghrib by -2,
        // while Dhuhr's zero leaves it unchanged.
        SessionManager.getInstance().setPrayerTune(new int[]{3, 0, 0, 0, 0, -2, 0});

        // Compared in minutes since midnight, so a shift across an hour still checks; for example,
        // 04:58 is 298 and adding 3 gives 301, which is 05:01.
        assertEquals(minutes(fajr) + 3, minutes(PrayerTimeManager.get().getTime(PrayerTime.FAJR)));
        assertEquals(minutes(maghrib) - 2, minutes(PrayerTimeManager.get().getTime(PrayerTime.MAGHRIB)));
        assertEquals(dhuhr, PrayerTimeManager.get().getTime(PrayerTime.DHUHR));
    }

    @Test
    public void notificationTypeIsKeptThroughTheDao() {
        PrayerTime maghrib = PrayerTimeManager.get().get(PrayerTime.MAGHRIB);
        maghrib.setNotificationType(PrayerTime.NOTIF_SHORT_ADZAN);
        PrayerTimeManager.get().insertOrUpdate(maghrib);
        // finally puts Maghrib back to NOTIF_ADZAN, the type other tests expect, even when the
        // assertion fails.
        try {
            assertEquals(PrayerTime.NOTIF_SHORT_ADZAN, PrayerTimeManager.get().get(PrayerTime.MAGHRIB).getNotificationType());
        } finally {
            maghrib.setNotificationType(PrayerTime.NOTIF_ADZAN);
            PrayerTimeManager.get().insertOrUpdate(maghrib);
        }
    }

    /**
     * Parses HH:mm into minutes since midnight; for example, 18:07 gives 18 × 60 + 7 = 1087.
     */
    private static int minutes(String time) {
        String[] parts = time.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }
}
