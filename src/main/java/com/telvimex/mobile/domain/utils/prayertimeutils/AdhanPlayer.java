/*
 * Plays the adhan audio named by a start intent's data URI on the alarm stream, as a foreground
 * media-browser service. ACTION_PLAY reads the title, message, prayer type and URI. If the ringer
 * is not normal and notifications are not forced, it only shows a notification; otherwise it
 * prepares a MediaPlayer asynchronously. Once prepared, it requests audio focus, starts playback
 * and posts a notification with a stop action. Playback ends through ACTION_STOP, a noisy-audio
 * broadcast, completion or an error, and each of these stops the service. The static playing flag
 * lets other code ask whether the adhan is sounding.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.MediaBrowserCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.media.MediaBrowserServiceCompat;

import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.App;
import com.telvimex.mobile.domain.utils.OneTimeCache;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.offline.PrayerTimeManager;
import com.telvimex.mobile.presentation.activity.LauncherActivity;

import java.util.List;

import timber.log.Timber;

public class AdhanPlayer extends MediaBrowserServiceCompat implements AudioManager.OnAudioFocusChangeListener {

    /**
     * These two actions are the only ones onStartCommand handles; any other action, or none,
     * leaves the service running untouched.
     */
    public static final String ACTION_PLAY = "com.telvimex.mobile.domain.utils.prayertimeutils.newprayertimes.PLAY";
    public static final String ACTION_STOP = "com.telvimex.mobile.domain.utils.prayertimeutils.newprayertimes.STOP";
    /**
     * onCreate and showNotif both post under this id, so the adhan notification replaces the
     * preparing one instead of adding a second.
     */
    private static final int ADHAN_NOTIF_ID = 350;
    static final String CHANNEL_ID = "adhan_channel";

    /**
     * Static, so isPlaying() needs no instance; it is true only from a focused start until stop()
     * or completion.
     */
    private static boolean playing = false;

    /**
     * Built anew on each ACTION_PLAY and released only in onDestroy.
     */
    private MediaPlayer mediaPlayer = null;
    private String title;
    private String message;


    private boolean receiverRegistered = false;
    /**
     * Fires on ACTION_AUDIO_BECOMING_NOISY, for example when headphones are unplugged, and stops
     * the adhan only if it is sounding at that moment.
     */
    private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                stop();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();

        // A placeholder notification lets the service enter the foreground at once, before any
        // play request has been read.
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_sm_white)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentTitle("SRB")
                .setContentText("Menyiapkan")
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_MIN)
                .build();


        // On Android O and later the channel must exist before a notification that uses it is
        // shown.
        createChannel();
        startForeground(ADHAN_NOTIF_ID, notification);

        initNoisyReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // ACTION_PLAY starts the whole prepare-and-play chain in init; ACTION_STOP arrives from
        // DismissReceiver.
        String action = intent.getAction();

        if (action != null) {
            switch (action) {
                case ACTION_PLAY:
                    init(intent);
                    break;
                case ACTION_STOP:
                    stop();
                    break;
            }
        }

        // If the process is killed, the service is not recreated until someone starts it again.
        return START_NOT_STICKY;
    }

    /**
     * Clears the flag, broadcasts playing=false, queues a widget update, halts the player and ends
     * the service, in that order.
     */
    private void stop() {
        playing = false;
        AudioManager audioManager = (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);

        sendBroadcast(new Intent("com.telvimex.mobile.NOTIFY_ADZAN").putExtra("playing", false));
        GetPrayerTimeReceiver.updateWidget(this.getApplicationContext());


        // Skipped when there is no player or it never started, for example when focus was refused
        // right after preparing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        stopService();
    }



    private void stopService() {
        // Removes the foreground notification first; the service itself ends 100 ms later through
        // the handler of the calling thread.
        stopForeground(true);
        new Handler().postDelayed(this::stopSelf, 100);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }

    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Only this app's own package gets a browse root; any other caller gets null, and its
        // connection is refused.
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            return new BrowserRoot(getString(R.string.app_name), null);
        }
        return null;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        // No media items are ever offered to browsers.
        result.sendResult(null);
    }

    /**
     * When the app's task is swiped away, the receiver is dropped and the service stops, whatever
     * it was playing.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        unregisterReceiver();

        GetPrayerTimeReceiver.updateWidget(this.getApplicationContext());
        stopService();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onAudioFocusChange(int i) {

    }

    /**
     * Requests lasting focus for alarm-type sound. From Android O it uses an AudioFocusRequest
     * with alarm attributes; below that it uses STREAM_ALARM.
     */
    private boolean successfullyRetrievedAudioFocus() {
        AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();
            result = am.requestAudioFocus(new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(audioAttributes)
                    .setOnAudioFocusChangeListener(this)
                    .build());
        } else {
            result = am.requestAudioFocus(this, AudioManager.STREAM_ALARM, AudioManager.AUDIOFOCUS_GAIN);
        }

        // Any result other than GRANTED, including a failed request, counts as refused.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver();
        // Every way playback ends stops the service, so the player and the focus are let go here.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        ((AudioManager) getSystemService(AUDIO_SERVICE)).abandonAudioFocus(this);
    }

    private void initNoisyReceiver() {
        // The flag guards against registering twice; unregisterReceiver() checks it too.
        if (!receiverRegistered) {
            IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
            registerReceiver(noisyReceiver, noisyFilter);
            receiverRegistered = true;
        }
    }

    private void unregisterReceiver() {
        if (receiverRegistered) {
            try {
                unregisterReceiver(noisyReceiver);
            } finally {
                // Clears the flag even if unregistering throws, so a second call does not try
                // again.
                receiverRegistered = false;
            }
        }
    }

    /**
     * Reads the extras and picks silent or audible mode. In audible mode it sets up the player and
     * its three listeners, then starts async preparation.
     */
    private void init(Intent intent) {
        title = intent.getStringExtra("title");
        message = intent.getStringExtra("message");

        // Used as the request code of the dismiss PendingIntent, so each prayer type gets its own;
        // missing means 0.
        int requestCode = intent.getIntExtra("prayerType", 0);

        Uri audioUri = intent.getData();
        AudioManager audioManager = (AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);

        // In silent or vibrate mode without forced notifications there is no sound, only
        // notifications, and the service stops.
        if (!SessionManager.getInstance().isForceNotification() && audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            showNotif(title, message, requestCode);
            stopService();
            GetPrayerTimeReceiver.updateWidget(getApplicationContext());
            GetPrayerTimeUtils.showLatestNotif(getApplicationContext(), title, message);
            return;
        }

        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(getApplicationContext(), audioUri);

            int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            // For example, a max of 7 gives 3 (3.5 truncated); a current volume of 5 then raises
            // the target to 5.
            int targetVolume = (int) (maxVolume * 0.5f);

            // Use at least half of the maximum alarm volume, never lowering the current one
            int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
            if (targetVolume < currentVolume) {
                targetVolume = currentVolume;
            }

            // Past the early return, a non-normal ringer means notifications are forced, so the
            // alarm stream is only forced up then or when it is muted. For example, 0 of 7 becomes
            // 3.
            if (audioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL || currentVolume == 0) {
                try {
                    // Flag 0 shows no volume UI; a refused change is ignored and playback goes on
                    // at the current volume.
                    audioManager.setStreamVolume(AudioManager.STREAM_ALARM, targetVolume, 0);
                } catch (SecurityException e) {
                }
            }

            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_ALARM)
                    .build();
            mediaPlayer.setAudioAttributes(audioAttributes);

            // Focus is asked for only once the player is ready; if it is refused, stop() ends the
            // service without sound.
            mediaPlayer.setOnPreparedListener((player) -> {
                if (!successfullyRetrievedAudioFocus()) {
                    stop();
                } else {
                    playing = true;
                    sendBroadcast(new Intent("com.telvimex.mobile.NOTIFY_ADZAN").putExtra("playing", true));
                    Timber.d(message);
                    Timber.d("Validation key = %s", PrayerTimeManager.get().getValidation());
                    mediaPlayer.start();
                    showNotif(title, message, requestCode);
                }
            });
            // Natural end: clears state, refreshes the widget, ends the service and then posts the
            // follow-up notification.
            mediaPlayer.setOnCompletionListener((player) -> {
                playing = false;
                sendBroadcast(new Intent("com.telvimex.mobile.NOTIFY_ADZAN"));
                GetPrayerTimeReceiver.updateWidget(getApplicationContext());
                mediaPlayer.stop();
                stopService();
                GetPrayerTimeUtils.showLatestNotif(getApplicationContext(), title, message);

            });
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                GetPrayerTimeReceiver.updateWidget(getApplicationContext());
                showNotif(title, message, requestCode);
                stop();
                return true;
            });


            // Preparation runs in the background; the listeners above drive everything that
            // follows. Any exception during setup is only printed.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the adhan notification in the foreground. Swiping it away or pressing its action both
     * broadcast to DismissReceiver, which sends ACTION_STOP.
     */
    void showNotif(String title, String message, int requestCode) {
        Intent intent = new Intent(getApplicationContext(), DismissReceiver.class);
        int intentFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_MUTABLE;
        // UPDATE_CURRENT refreshes an existing PendingIntent with this request code instead of
        // reusing its old contents.
        intentFlags |= PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent servicePendingIntent = PendingIntent.getBroadcast(getApplicationContext(), requestCode, intent, intentFlags);

        // Set as a side effect each time a notification is shown, whether or not the user taps it.
        OneTimeCache.SELECTED_NAV = R.id.sholat;
        Intent launchIntent = new Intent(getApplicationContext(), LauncherActivity.class);

        int launchFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_MUTABLE;
        launchFlags |= PendingIntent.FLAG_ONE_SHOT;
        // ONE_SHOT lets the launch PendingIntent be used only once.
        PendingIntent launchPendingIntent = PendingIntent.getActivity(getApplicationContext(), 124, launchIntent, launchFlags);


        // MediaStyle with compact action 0 keeps the stop button visible even when the
        // notification is collapsed.
        Notification notification = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_sm_white)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentTitle(title)
                .setContentText(message)
                .setDeleteIntent(servicePendingIntent)
                .setAutoCancel(true)
                .setContentIntent(launchPendingIntent)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setPriority(Notification.PRIORITY_HIGH)
                .addAction(R.drawable.ic_close_default_24dp, getResources().getString(R.string.stop_adzan), servicePendingIntent)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(0))
                .build();

        createChannel();

        startForeground(ADHAN_NOTIF_ID, notification);

        // On Android 13 and later the same notification is also posted through NotificationManager
        // under the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.notify(ADHAN_NOTIF_ID, notification);
        }
    }


    /**
     * Android keeps the importance and sound of a channel that already exists, so the adhan has a
     * channel of its own. The null sound means only the player makes the adhan audible.
     */
    private void createChannel() {
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Adhan Channel", NotificationManager.IMPORTANCE_HIGH);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * Reads the shared static flag, which the sound and stop paths above update.
     */
    public static boolean isPlaying() {
        return playing;
    }
}
