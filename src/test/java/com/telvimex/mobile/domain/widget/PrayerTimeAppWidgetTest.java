package com.telvimex.mobile.domain.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;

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

        int widgetId = shadowOf(appWidgetManager).createWidget(PrayerTimeAppWidget.class, R.layout.widget_prayer_time);

        View view = shadowOf(appWidgetManager).getViewFor(widgetId);
        String asr = PrayerTimeManager.get().getTime(PrayerTime.ASR);
        assertEquals("Menuju Waktu Ashar (" + asr + ")", ((TextView) view.findViewById(R.id.tv_description)).getText().toString());
        assertEquals("Jakarta", ((TextView) view.findViewById(R.id.tv_location)).getText().toString());
    }
}
