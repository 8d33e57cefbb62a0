/*
 * Robolectric test of PrayerTuneActivity's minute offsets. setUp pins the default java.util and
 * Joda time zones to Asia/Jakarta, fixes Joda's clock, saves a Jakarta location and clears all
 * seven offsets; tearDown puts every one of these back. The test reads the Asr and Dhuhr times
 * before building the activity, sets the Asr seek bar, saves, and checks that only Asr moved.
 */
package com.telvimex.mobile.presentation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;
import android.widget.TextView;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;

import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerTuneActivityTest {

    /**
     * Kept so tearDown can restore the JVM's default zone for later tests.
     */
    private TimeZone timeZone;
    /**
     * Joda keeps its own default zone apart from java.util's, so it is saved and set too.
     */
    private DateTimeZone dateTimeZone;

    @Before
    public void setUp() {
        timeZone = TimeZone.getDefault();
        dateTimeZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"));
        // A fixed Joda clock keeps the computed prayer times on the same day every run.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 11, 1, 0).getMillis());
        SessionManager.getInstance().setLocation(-6.2088, 106.8456, 0d);
        // Seven zero offsets, one per prayer; in this test Asr's is at index 3.
        SessionManager.getInstance().setPrayerTune(new int[7]);
    }

    @After
    public void tearDown() {
        // Offsets are cleared after the test too, since SessionManager keeps them for any later
        // test in the sandbox.
        SessionManager.getInstance().setPrayerTune(new int[7]);
        DateTimeUtils.setCurrentMillisSystem();
        TimeZone.setDefault(timeZone);
        DateTimeZone.setDefault(dateTimeZone);
    }

    @Test
    public void savedOffsetMovesThatPrayerOnly() {
        // Read before the activity exists, so these are the times with every offset at zero.
        LocalTime asr = LocalTime.parse(PrayerTimeManager.get().getTime(PrayerTime.ASR));
        String dhuhr = PrayerTimeManager.get().getTime(PrayerTime.DHUHR);
        PrayerTuneActivity activity = Robolectric.buildActivity(PrayerTuneActivity.class).setup().get();

        ((SeekBar) activity.findViewById(R.id.seek_asr)).setProgress(61 + 10);
        // A progress of 61 stands for zero minutes, so 61 + 10 = 71 is shown as "10 menit".
        assertEquals("10 menit", ((TextView) activity.findViewById(R.id.tv_tune_asr)).getText().toString());
        activity.findViewById(R.id.btn_save).performClick();

        assertEquals(10, SessionManager.getInstance().getPrayerTune()[3]);
        // With the offset saved, Asr is the base time plus exactly 10 minutes, formatted as HH:mm.
        assertEquals(asr.plusMinutes(10).toString("HH:mm"), PrayerTimeManager.get().getTime(PrayerTime.ASR));
        // Dhuhr is unchanged, so the offset went to Asr's slot only.
        assertEquals(dhuhr, PrayerTimeManager.get().getTime(PrayerTime.DHUHR));
        assertTrue(activity.isFinishing());
    }
}
