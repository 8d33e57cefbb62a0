/*
 * Checks how GetPrayerTimeUtils and GetPrayerTimeReceiver schedule prayer alarms and the widget
 * update at a pinned clock in Jakarta. Before each test, both the JDK and Joda default zones are
 * set, along with a location and name, zero tunes and Friday Dhuhr enabled. Each prayer also gets
 * a fixed notification type. tearDown puts the clock and zones back so later test classes are not
 * shifted. Alarms are read back from the shadow AlarmManager as the intents their PendingIntents
 * wrap, sorted by prayerType, so each test compares them in id order.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.robolectric.RuntimeEnvironment;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;

import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class GetPrayerTimeUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The defaults in force before each test, restored in tearDown.
     */
    private TimeZone timeZone;
    private DateTimeZone dateTimeZone;

    @Before
    public void setUp() {
        timeZone = TimeZone.getDefault();
        dateTimeZone = DateTimeZone.getDefault();
        // Both the JDK and Joda defaults are set, because the code under test may read either one.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"));
        SessionManager.getInstance().setLocation(-6.2088, 106.8456, 0d);
        SessionManager.getInstance().setLocationName("Jakarta");
        // Seven zero tunes, one per prayer time, so the computed times are used as they are.
        SessionManager.getInstance().setPrayerTune(new int[7]);
        SessionManager.getInstance().setDisableFriday(false);
        // The types every test starts from: silent sunrise and night, adhan for the prayers.
        for (PrayerTime prayerTime : PrayerTimeManager.get().getAll()) {
            boolean silent = prayerTime.getId() == PrayerTime.SUNRISE || prayerTime.getId() == PrayerTime.FINAL_THIRD_OF_NIGHT;
            prayerTime.setNotificationType(silent ? PrayerTime.NOTIF_SILENT : PrayerTime.NOTIF_ADZAN);
            // Written through the manager, so every test starts from these types even when an
            // earlier test changed them.
            PrayerTimeManager.get().insertOrUpdate(prayerTime);
        }
    }

    @After
    public void tearDown() {
        // Releases the fixed Joda clock that each test sets.
        DateTimeUtils.setCurrentMillisSystem();
        TimeZone.setDefault(timeZone);
        DateTimeZone.setDefault(dateTimeZone);
    }

    @Test
    public void initAlarmSetsOneAdhanAlarmPerComingPrayer() {
        // Monday 13:00: Asr, Maghrib and Isha are still ahead.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 11, 13, 0).getMillis());
        // A one-element array, so the lambda can write to it.
        boolean[] finished = {false};

        // The flag is checked right after the call, so the callback must run before initAlarm
        // returns.
        GetPrayerTimeUtils.initAlarm(context, () -> finished[0] = true);

        assertTrue(finished[0]);
        List<Intent> intents = scheduledIntents();
        assertEquals(3, intents.size());
        int[] ids = {PrayerTime.ASR, PrayerTime.MAGHRIB, PrayerTime.ISHA};
        for (int i = 0; i < ids.length; i++) {
            Intent intent = intents.get(i);
            assertEquals(AdhanPlayer.ACTION_PLAY, intent.getAction());
            assertEquals(AdhanPlayer.class.getName(), intent.getComponent().getClassName());
            assertEquals(ids[i], intent.getIntExtra("prayerType", 0));
            // Every alarm plays the raw adzan resource, the sound for the NOTIF_ADZAN type set in
            // setUp.
            assertEquals(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adzan), intent.getData());
            // The title carries the prayer's formatted time from PrayerTimeManager, and the
            // message carries the location name.
            assertTrue(intent.getStringExtra("title").contains(PrayerTimeManager.get().getTime(ids[i])));
            assertTrue(intent.getStringExtra("message").contains("Jakarta"));
        }
    }

    @Test
    public void silentPrayersAndFridayDhuhrGetNoAlarm() {
        // Friday 05:00: Dhuhr, Asr, Maghrib and Isha are ahead; sunrise is silent.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 15, 5, 0).getMillis());
        GetPrayerTimeUtils.initAlarm(context);
        assertEquals(4, scheduledIntents().size());

        // Friday Dhuhr is disabled and Asr is made silent. The second initAlarm must leave only
        // Maghrib and Isha, down from 4, so it replaces the earlier alarms instead of adding to
        // them.
        SessionManager.getInstance().setDisableFriday(true);
        PrayerTime asr = PrayerTimeManager.get().get(PrayerTime.ASR);
        asr.setNotificationType(PrayerTime.NOTIF_SILENT);
        PrayerTimeManager.get().insertOrUpdate(asr);
        GetPrayerTimeUtils.initAlarm(context);

        List<Intent> intents = scheduledIntents();
        assertEquals(2, intents.size());
        assertEquals(PrayerTime.MAGHRIB, intents.get(0).getIntExtra("prayerType", 0));
        assertEquals(PrayerTime.ISHA, intents.get(1).getIntExtra("prayerType", 0));
    }

    @Test
    public void runScheduleLeavesTheWidgetUpdateQueued() throws Exception {
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 11, 13, 0).getMillis());

        // The schedule runs once without and once with a completion callback. Neither run may
        // cancel the unique UPDATE_WIDGET work.
        GetPrayerTimeReceiver.runSchedule(context);
        assertNotEquals(WorkInfo.State.CANCELLED, widgetUpdate().getState());
        GetPrayerTimeReceiver.runSchedule(context, () -> { });
        assertNotEquals(WorkInfo.State.CANCELLED, widgetUpdate().getState());
    }

    /**
     * Exactly one record exists under UPDATE_WIDGET, so scheduling twice never adds a second one.
     */
    private WorkInfo widgetUpdate() throws Exception {
        List<WorkInfo> works = WorkManager.getInstance(context).getWorkInfosForUniqueWork("UPDATE_WIDGET").get();
        assertEquals(1, works.size());
        return works.get(0);
    }

    private List<Intent> scheduledIntents() {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<Intent> intents = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // getSavedIntent gives the intent that the alarm's PendingIntent will fire.
            intents.add(shadowOf(alarm.operation).getSavedIntent());
        }
        // The shadow's order is not relied on. Sorting by prayerType, with 0 when the extra is
        // absent, makes the list comparable with a fixed id array.
        intents.sort((first, second) -> Integer.compare(first.getIntExtra("prayerType", 0), second.getIntExtra("prayerType", 0)));
        return intents;
    }
}
