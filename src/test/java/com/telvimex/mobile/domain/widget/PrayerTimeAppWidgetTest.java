/*
 * Checks the two home-screen widgets at a pinned clock in Jakarta. The plain widget names the next
 * prayer and the location. The light widget changes its text when the prayer is a few minutes
 * away, and again once the prayer has begun. Expected texts are built from PrayerTimeManager's own
 * Asr time, so they hold whatever time the calculation gives. setUp pins Joda's clock, both
 * default zones and the location with zero tunes, and tearDown restores the clock and zones.
 */
package com.telvimex.mobile.domain.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.robolectric.RuntimeEnvironment;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;

import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerTimeAppWidgetTest {

    private TimeZone timeZone;
    private DateTimeZone dateTimeZone;

    @Before
    public void setUp() {
        timeZone = TimeZone.getDefault();
        dateTimeZone = DateTimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Jakarta"));
        DateTimeZone.setDefault(DateTimeZone.forID("Asia/Jakarta"));
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2024, 3, 11, 13, 0).getMillis());
        SessionManager.getInstance().setLocation(-6.2088, 106.8456, 0d);
        SessionManager.getInstance().setLocationName("Jakarta");
        SessionManager.getInstance().setPrayerTune(new int[7]);
    }

    @After
    public void tearDown() {
        DateTimeUtils.setCurrentMillisSystem();
        TimeZone.setDefault(timeZone);
        DateTimeZone.setDefault(dateTimeZone);
    }

    @Test
    public void updateShowsTheNextPrayer() {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // createWidget instantiates the provider and runs its update, so the view is already
        // filled in when it is read below.
        int widgetId = shadowOf(appWidgetManager).createWidget(PrayerTimeAppWidget.class, R.layout.widget_prayer_time);

        View view = shadowOf(appWidgetManager).getViewFor(widgetId);
        String asr = PrayerTimeManager.get().getTime(PrayerTime.ASR);
        // At 13:00 the next prayer is Asr. The text is the Indonesian lead-in followed by the time
        // in brackets.
        assertEquals("Menuju Waktu Ashar (" + asr + ")", ((TextView) view.findViewById(R.id.tv_description)).getText().toString());
        assertEquals("Jakarta", ((TextView) view.findViewById(R.id.tv_location)).getText().toString());
    }

    @Test
    public void lightWidgetMovesOnOnceThePrayerBegins() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        String asr = PrayerTimeManager.get().getTime(PrayerTime.ASR);
        // Builds today's Asr from the HH:mm string: characters 0 and 1 are the hour, and the
        // minutes start at index 3. For example, 15:12 gives hour 15, minute 12.
        DateTime asrTime = new DateTime(2024, 3, 11, Integer.parseInt(asr.substring(0, 2)), Integer.parseInt(asr.substring(3)));
        // Three minutes before Asr falls within the light widget's near-prayer wording.
        DateTimeUtils.setCurrentMillisFixed(asrTime.minusMinutes(3).getMillis());
        // Updates already enqueued before the widget exists, so the new entry can be told apart
        // from them.
        List<UUID> earlier = queuedUpdates(context);

        int widgetId = shadowOf(appWidgetManager).createWidget(LightPrayerTimeAppWidget.class, R.layout.widget_prayer_time_light);
        TextView description = shadowOf(appWidgetManager).getViewFor(widgetId).findViewById(R.id.tv_description);
        assertEquals("Sebentar Lagi Waktu Ashar (" + asr + ")", description.getText().toString());
        List<UUID> queued = queuedUpdates(context);
        // Creating the widget leaves exactly one enqueued update, and it is not one of the earlier
        // ones.
        assertEquals(1, queued.size());
        assertFalse(earlier.contains(queued.get(0)));

        // What the queued WidgetUpdaterWorker runs, once Asr has begun.
        DateTimeUtils.setCurrentMillisFixed(asrTime.plusMinutes(1).getMillis());
        // Called with no arguments, it still redraws the widget created above, now with the text
        // for a prayer that has just begun.
        LightPrayerTimeAppWidget.updateWidget();
        description = shadowOf(appWidgetManager).getViewFor(widgetId).findViewById(R.id.tv_description);
        assertEquals("Baru Saja Waktu Ashar (" + asr + ")", description.getText().toString());
    }

    private static List<UUID> queuedUpdates(Context context) throws Exception {
        // Only ENQUEUED entries count; finished or cancelled work under the same name is left out.
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("UPDATE_WIDGET").get().stream()
                .filter(work -> work.getState() == WorkInfo.State.ENQUEUED).map(WorkInfo::getId).collect(Collectors.toList());
    }
}
