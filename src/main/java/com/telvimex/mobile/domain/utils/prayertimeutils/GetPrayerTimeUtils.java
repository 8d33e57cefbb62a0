/*
 * Turns the day's prayer list from PrayerTimeManager into exact alarms that start AdhanPlayer. For
 * each prayer it first cancels any pending alarm under every possible sound, then schedules a new
 * one if the prayer is still ahead and not silent. An optional listener is told when the pass
 * ends. The notice from showLatestNotif reuses AdhanPlayer's channel and one fixed id, so each new
 * notice replaces the last.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garrofen.wizzyutils.ObjectHelper;
import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.local.PrayerTime;
import com.telvimex.mobile.domain.utils.Constant;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.telvimex.mobile.presentation.activity.LauncherActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;

/**
 * Sets today's adhan alarms and posts the notice left after an adhan.
 */
public class GetPrayerTimeUtils {

    /**
     * Every sound that getSound can return. The cancel loop walks this list, so a sound left out
     * here would keep its old alarms alive.
     */
    private static final int[] SOUNDS = {R.raw.adzan, R.raw.adzan_fajr, R.raw.adzan_takbir, R.raw.normal_sound};

    public static void initAlarm(Context context) {
        initAlarm(context, null);
    }

    /**
     * Replaces every prayer's alarm: each prayer still ahead today whose type is not silent gets an
     * exact alarm that starts AdhanPlayer with its sound. Dhuhr is skipped on Fridays when the
     * user turned Friday off.
     */
    public static void initAlarm(Context context, GetPrayerTimeReceiver.OnFinishScheduleListener listener) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Worked out once per pass from the current day of the week, so all prayers in the pass
        // see the same answer.
        boolean skipDhuhr = SessionManager.getInstance().isDisableFriday()
                && new DateTime().getDayOfWeek() == DateTimeConstants.FRIDAY;

        for (PrayerTime prayerTime : PrayerTimeManager.get().getAll()) {
            // The sound is part of the alarm's identity, so the alarm of every sound is cancelled.
            for (int sound : SOUNDS) {
                // FLAG_NO_CREATE returns null when no matching pending intent exists, so the
                // cancel step never creates an intent just to cancel it.
                PendingIntent previous = getAdhanIntent(context, prayerTime, getSoundUri(context, sound), PendingIntent.FLAG_NO_CREATE);
                if (previous != null) {
                    alarmManager.cancel(previous);
                    previous.cancel();
                }
            }

            // The time is "HH:mm" in ASCII digits. For example, "04:35" becomes today at
            // 04:35:00.000 in the device's time zone.
            String[] time = prayerTime.getPrayerTime().split(":");
            DateTime alarmTime = new DateTime()
                    .withHourOfDay(Integer.parseInt(time[0]))
                    .withMinuteOfHour(Integer.parseInt(time[1]))
                    .withSecondOfMinute(0)
                    .withMillisOfSecond(0);

            int sound = getSound(prayerTime);
            // Once a prayer's time has passed, it gets no alarm for the rest of the day. For
            // example, at 12:10, Dhuhr at "12:05" is skipped while Asr at "15:20" is set. Its
            // earlier alarm has already been cancelled above, so a silent or skipped prayer ends
            // up with none.
            if (sound == 0 || !alarmTime.isAfterNow() || (skipDhuhr && prayerTime.getId() == PrayerTime.DHUHR)) {
                continue;
            }

            PendingIntent adhanIntent = getAdhanIntent(context, prayerTime, getSoundUri(context, sound), PendingIntent.FLAG_UPDATE_CURRENT);
            // The same pending intent fires the alarm and serves as the alarm clock's show intent.
            // setAlarmClock delivers at the exact time even in idle modes.
            alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(alarmTime.getMillis(), adhanIntent), adhanIntent);
        }

        // Called even when the list was empty and no alarm was set.
        if (listener != null) {
            listener.onFinish();
        }
    }

    /**
     * The notice that stays after the adhan ended or was skipped in silent mode. Tapping it opens
     * the app.
     */
    public static void showLatestNotif(Context context, String title, String message) {
        Intent intent = new Intent(context, LauncherActivity.class);
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        // The fixed request code, combined with FLAG_UPDATE_CURRENT, means every call reuses one
        // pending intent instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, Constant.ADHAN_LATEST_ID, intent, flags | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification notification = new NotificationCompat.Builder(context, AdhanPlayer.CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_sm_white)
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(Constant.ADHAN_LATEST_ID, notification);
    }

    /**
     * 0 for a silent prayer. Fajr has its own adhan.
     */
    private static int getSound(PrayerTime prayerTime) {
        // Silent and any unknown type fall to default and give 0. initAlarm treats 0 as "no
        // alarm".
        switch (prayerTime.getNotificationType()) {
            case PrayerTime.NOTIF_DEFAULT:
                return R.raw.normal_sound;
            case PrayerTime.NOTIF_ADZAN:
                return prayerTime.getId() == PrayerTime.FAJR ? R.raw.adzan_fajr : R.raw.adzan;
            case PrayerTime.NOTIF_SHORT_ADZAN:
                return R.raw.adzan_takbir;
            default:
                return 0;
        }
    }

    private static Uri getSoundUri(Context context, int sound) {
        // The URI embeds the numeric resource id. It becomes the intent's data, which is part of
        // pending-intent matching unlike the extras.
        return Uri.parse("android.resource://" + context.getPackageName() + "/" + sound);
    }

    private static PendingIntent getAdhanIntent(Context context, PrayerTime prayerTime, Uri sound, int flags) {
        String name = ObjectHelper.toCapsWord(prayerTime.getPrayerName());
        // The extras are not part of matching, so FLAG_UPDATE_CURRENT replaces the title and
        // message of an existing alarm in place.
        Intent intent = new Intent(context, AdhanPlayer.class)
                .setAction(AdhanPlayer.ACTION_PLAY)
                .setData(sound)
                .putExtra("title", context.getString(R.string.adhan_title, name, prayerTime.getPrayerTime()))
                .putExtra("message", context.getString(R.string.adhan_message, name, SessionManager.getInstance().getLocationName()))
                .putExtra("prayerType", prayerTime.getId());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The foreground start lets the alarm start the player while the app is in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request code is the prayer id. Together with the sound URI, this gives each
            // prayer and sound pair its own pending intent.
            return PendingIntent.getForegroundService(context, prayerTime.getId(), intent, flags);
        }
        return PendingIntent.getService(context, prayerTime.getId(), intent, flags);
    }
}
