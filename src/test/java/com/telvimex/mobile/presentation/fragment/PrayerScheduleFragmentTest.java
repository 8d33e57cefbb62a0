/*
 * Checks MainActivity's prayer tab against PrayerTimeManager for Jakarta, with Joda's clock fixed
 * per test. It verifies that the shown times match getTime and that the next prayer is coloured
 * colorPrimary. It also checks that choosing silent for Fajr in the popup menu stores NOTIF_SILENT
 * and rebuilds the alarms without Fajr. The content server runs once for the class. setUp pins
 * both default time zones and the SessionManager location and settings before each test, and
 * tearDown restores the zones and the system clock. The popup is found by reading window roots
 * through reflection.
 */
package com.telvimex.mobile.presentation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.telvimex.mobile.presentation.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import contentapi.ContentApiServer;
import contentapi.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PrayerScheduleFragmentTest {

    private static ContentApiServer server;
    private TimeZone timeZone;
    private DateTimeZone dateTimeZone;

    @BeforeClass
    public static void startStandIn() throws Exception {
        // MainActivity opens on Home, which loads from the content API.
        server = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() {
        StandIn.stop(server);
    }

    @Before
    public void setUp() {
        // Both default zones are saved before they are overwritten, so tearDown can put back
        // whatever the JVM had.
        timeZone = TimeZone.getDefault();
        dateTimeZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"));
        // The location is set to Jakarta's coordinates with 0 as the third value, and
        // setPrayerTune gets seven zeros, so each test starts from the same settings.
        SessionManager.getInstance().setLocation(-6.2088, 106.8456, 0d);
        SessionManager.getInstance().setLocationName("Jakarta");
        SessionManager.getInstance().setPrayerTune(new int[7]);
        SessionManager.getInstance().setDisableFriday(false);
    }

    @After
    public void tearDown() {
        // This undoes the setCurrentMillisFixed call each test makes, so Joda time follows the
        // system clock again.
        DateTimeUtils.setCurrentMillisSystem();
        TimeZone.setDefault(timeZone);
        DateTimeZone.setDefault(dateTimeZone);
    }

    @Test
    public void prayerTabListsTheTimesOfPrayerTimeManagerAndHighlightsTheNextOne() {
        // Monday 13:00: Asr is the next prayer.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 11, 13, 0).getMillis());
        MainActivity activity = openPrayerTab();

        // Each pair maps a PrayerTime constant to the view that shows its time, and the loop
        // compares the view's text with PrayerTimeManager's own value.
        int[][] views = {{PrayerTime.FAJR, R.id.tv_fajr_time}, {PrayerTime.SUNRISE, R.id.tv_sunrise_time},
                {PrayerTime.DHUHR, R.id.tv_dhuhr_time}, {PrayerTime.ASR, R.id.tv_asr_time},
                {PrayerTime.MAGHRIB, R.id.tv_maghrib_time}, {PrayerTime.ISHA, R.id.tv_isha_time}};
        for (int[] view : views) {
            String expected = PrayerTimeManager.get().getTime(view[0]);
            assertNotNull(expected);
            assertEquals(expected, text(activity, view[1]));
        }
        int primary = ContextCompat.getColor(activity, R.color.colorPrimary);
        assertEquals(primary, ((TextView) activity.findViewById(R.id.tv_asr_time)).getCurrentTextColor());
        // Dhuhr is not the next prayer at 13:00, so its text colour must differ from the
        // highlight.
        assertTrue(primary != ((TextView) activity.findViewById(R.id.tv_dhuhr_time)).getCurrentTextColor());
        assertEquals("Menuju Waktu Ashar", text(activity, R.id.tv_description));
    }

    @Test
    public void choosingSilentForFajrStoresItAndDropsItsAlarm() {
        // Monday 01:00: every prayer of the day is still ahead.
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 11, 1, 0).getMillis());
        MainActivity activity = openPrayerTab();
        // The finally block resets Fajr to NOTIF_ADZAN and stores it through insertOrUpdate, even
        // when an assert above fails.
        try {
            activity.findViewById(R.id.iv_fajr_notification).performClick();
            clickPopupItem(R.id.notif_silent);
            // Idling after the menu click lets the handlers that store the choice and reschedule
            // the alarms run.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(PrayerTime.NOTIF_SILENT, PrayerTimeManager.get().get(PrayerTime.FAJR).getNotificationType());
            // Rebuilt alarms: Dhuhr keeps its adhan, Fajr has none any more.
            List<Integer> alarms = scheduledPrayers(activity.getApplicationContext());
            assertTrue(alarms.contains(PrayerTime.DHUHR));
            assertTrue(!alarms.contains(PrayerTime.FAJR));
        } finally {
            PrayerTime fajr = PrayerTimeManager.get().get(PrayerTime.FAJR);
            fajr.setNotificationType(PrayerTime.NOTIF_ADZAN);
            PrayerTimeManager.get().insertOrUpdate(fajr);
        }
    }

    private static MainActivity openPrayerTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(R.id.sholat);
        // A single idle runs the tab switch. Unlike the practice tab, there is no polling for
        // network data.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The alert-type menu is shown as a popup window; its list is found among the window roots and
     * the item is picked as a tap would.
     */
    private static void clickPopupItem(int itemId) {
        // Idling first lets the popup that the click posted be attached as a window before the
        // roots are scanned.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = null;
        for (View root : windowRoots()) {
            ListView found = findList(root);
            // Later roots overwrite earlier matches, so the ListView of the last window in the
            // list is used.
            if (found != null) list = found;
        }
        assertNotNull(list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // The popup's adapter items are MenuItems, so the row is matched by menu id, and
            // performItemClick is given that row's position as both position and id.
            if (((android.view.MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("menu item not shown");
    }

    @SuppressWarnings("unchecked")
    private static List<View> windowRoots() {
        try {
            // WindowManagerGlobal is not public API, so its instance and its mViews field are
            // reached through reflection. Any reflection failure becomes an AssertionError.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            // Copying into a new list keeps the iteration unaffected if windows are added or
            // removed while the roots are scanned.
            return new ArrayList<>((List<View>) views.get(instance));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ListView findList(View view) {
        // This is a depth-first search that returns the first ListView met, or null when the tree
        // has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<Integer> scheduledPrayers(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        List<Integer> prayers = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager).getScheduledAlarms()) {
            // The prayerType extra is read from the Intent saved in each alarm's PendingIntent. An
            // alarm without that extra is counted as 0.
            prayers.add(shadowOf(alarm.operation).getSavedIntent().getIntExtra("prayerType", 0));
        }
        return prayers;
    }
}
