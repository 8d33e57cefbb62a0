package com.telvimex.mobile.domain.widget;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/**
 * Service that refreshes all prayer time widgets.
 */

public class WidgetUpdater extends JobIntentService {
    /**
     * Rebuilds the standard, Light and Large widgets and re-sends the two small widgets' cached
     * views. Their highlights change only when a provider rebuilds them.
     */
    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        PrayerTimeAppWidget.updateWidget();
        LightPrayerTimeAppWidget.updateWidget();
        LargePrayerTimeAppWidget.updateWidget();
        LightSmallPrayerTimeAppWidget.updateWidget();
        SmallPrayerTimeAppWidget.updateWidget();
    }
}
