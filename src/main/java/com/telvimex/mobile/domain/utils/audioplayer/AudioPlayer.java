/*
 * Runs background audio playback for one URL at a time, picked from the list carried by an
 * AudioItem, and drives it with intents. The static helpers send PLAY, PAUSE, RESUME or STOP to
 * onStartCommand, which stores DATA and POSITION and calls init, pause, resume or stop. init
 * builds a fresh MediaPlayer and prepares it asynchronously. onPrepared then takes audio focus,
 * starts playback and posts the foreground notification, while onCompletion steps POSITION through
 * the list and onError or denied focus calls stop. Playback state sits in static fields so UI code
 * can poll isPlaying, getProgress, getMax and getBuffer, and each change is announced with the
 * UPDATE_BUTTON broadcast.
 */
package com.telvimex.mobile.domain.utils.audioplayer;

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
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.media.MediaBrowserCompat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.media.MediaBrowserServiceCompat;

import com.telvimex.mobile.R;
import com.telvimex.mobile.data.model.network.audio.AudioItem;
import com.telvimex.mobile.domain.App;
import com.telvimex.mobile.domain.utils.Constant;
import com.telvimex.mobile.domain.utils.OneTimeCache;
import com.telvimex.mobile.domain.utils.SessionManager;
import com.telvimex.mobile.domain.utils.downloadmanager.DownloadManager;
import com.telvimex.mobile.presentation.activity.AudioListActivity;
import com.telvimex.mobile.presentation.activity.LauncherActivity;
import com.telvimex.mobile.presentation.activity.MainActivity;

import java.io.File;
import java.util.List;

public class AudioPlayer extends MediaBrowserServiceCompat
        implements AudioManager.OnAudioFocusChangeListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnErrorListener
{
    /**
     * Item whose URL list is played, set from the "data" extra on ACTION_PLAY. stop clears it and
     * also checks it first, so a null DATA means stop has nothing to tear down.
     */
    public static AudioItem DATA;
    /**
     * Index into DATA's URL list, where -1 means nothing is selected; getAudio, getAudioList and
     * getUri all return null in that case. onCompletion increments it to move to the next track.
     */
    public static int POSITION = -1;
    public static boolean isStop = true;
    /**
     * Static so the static query methods can read it. It is null before the first init and again
     * after stop releases it, and each query then returns its default.
     */
    private static MediaPlayer mediaPlayer;
    /**
     * Buffered position in milliseconds, derived in onBufferingUpdate. It is reset to 0 when a new
     * player is built, on stop, and whenever buffering updates arrive while not playing.
     */
    private static int buffer;
    private int latestPosition;
    /**
     * Snapshot of duration and position taken in pause; getMax returns lastMax whenever the player
     * is not playing, so a paused screen keeps showing the track length.
     */
    public static int lastProgress, lastMax;
    /**
     * Kept so stop can abandon the same request object on API 26 and later.
     */
    private static AudioFocusRequest audioFocusRequest;
    public static final String ACTION_PLAY = "com.telvimex.mobile.domain.utils.audioplayer.PLAY";
    public static final String ACTION_PAUSE = "com.telvimex.mobile.domain.utils.audioplayer.PAUSE";
    public static final String ACTION_STOP = "com.telvimex.mobile.domain.utils.audioplayer.STOP";
    public static final String ACTION_RESUME = "com.telvimex.mobile.domain.utils.audioplayer.RESUME";
    public static final String UPDATE_BUTTON = "com.telvimex.mobile.domain.utils.audioplayer.UPDATE_BUTTON";
    /**
     * Shared by both startForeground calls so each new notification replaces the previous one, and
     * used as the request code of every PendingIntent in showNotif.
     */
    private static final int NOTIFICATION_ID = 222;
    /**
     * A single slot, not a list: addOnErrorListener overwrites it and stop clears it, so a caller
     * must register again after each stop.
     */
    private static OnErrorListener onErrorListener;

    public interface OnErrorListener {
        void onErrorAudio();
    }

    /**
     * Guards against registering twice or unregistering an unregistered receiver;
     * Context.unregisterReceiver throws IllegalArgumentException in the latter case.
     */
    private boolean receiverRegistered = false;

    /**
     * ACTION_AUDIO_BECOMING_NOISY is sent when output is about to move to the speaker, for example
     * when headphones are unplugged, and playback pauses.
     */
    private BroadcastReceiver noisyReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            pause();
        }
    };

    /**
     * MediaPlayer.isPlaying throws IllegalStateException in some player states, so any exception
     * is reported as not playing.
     */
    public static boolean isPlaying(){
        if (mediaPlayer != null) {
            try {
                return mediaPlayer.isPlaying();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * True only when a player exists and the current URL equals item, so a list row can tell
     * whether it is the loaded track, whether playing or paused.
     */
    public static boolean isStream(String item){
        return mediaPlayer != null && getAudio() != null && getAudio().equals(item);
    }

    /**
     * While playing, returns the live duration. Otherwise it returns the pause snapshot, which is
     * 0 if pause never ran; a 180000 ms track paused once returns 180000.
     */
    public static int getMax(){
        if (mediaPlayer != null) {
            try {
                return mediaPlayer.isPlaying() ? mediaPlayer.getDuration() : lastMax;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public static int getProgress(){
        if (mediaPlayer != null) {
            try {
                return mediaPlayer.getCurrentPosition();
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public static int getBuffer() {
        if (mediaPlayer != null) {
            try {
                return buffer;
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Returns true only for AUDIOFOCUS_REQUEST_GRANTED, so a delayed or failed result counts as
     * denied. Both branches register this service, so focus changes reach onAudioFocusChange.
     */
    private boolean successfullyRetrievedAudioFocus() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes mPlaybackAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(mPlaybackAttributes)
                    .setOnAudioFocusChangeListener(this)
                    .build();

            //noinspection ConstantConditions
            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            //noinspection deprecation
            result = audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * Seeks to p milliseconds; failures, such as seeking in an unprepared state, are only printed.
     */
    public static void setProgress(int p){
        if (mediaPlayer != null) {
            try {
                mediaPlayer.seekTo(p);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The placeholder notification lets the service enter the foreground as soon as it is created;
     * showNotif replaces it once a track is prepared. The noisy receiver stays registered until
     * stop or onDestroy.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        Notification notification = new NotificationCompat.Builder(getApplicationContext(),
                Constant.CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_sm_white)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentTitle("SRB")
                .setContentText("Menyiapkan")
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        // On API 26 and later the channel must exist before startForeground posts to it.
        createChannel();

        startForeground(NOTIFICATION_ID, notification);
        initNoisyReceiver();
    }

    /**
     * d travels as a Parcelable extra and p selects the URL in its list. startService creates the
     * service first if needed, so onCreate runs before onStartCommand.
     */
    public static void playAudio(Context context, AudioItem d, int p){
        Intent intent = new Intent(context, AudioPlayer.class);
        intent.putExtra("data", d);
        intent.putExtra("position", p);
        intent.setAction(ACTION_PLAY);
        context.startService(intent);
    }

    public static void pauseAudio(Context context){
        Intent intent = new Intent(context, AudioPlayer.class);
        intent.setAction(ACTION_PAUSE);
        context.startService(intent);
    }

    public static void resumeAudio(Context context){
        Intent intent = new Intent(context, AudioPlayer.class);
        intent.setAction(ACTION_RESUME);
        context.startService(intent);
    }

    public static void stopAudio(Context context){
        Intent intent = new Intent(context, AudioPlayer.class);
        intent.setAction(ACTION_STOP);
        context.startService(intent);
    }

    /**
     * The system redelivers a null intent when it restarts a sticky service; returning
     * START_NOT_STICKY then keeps it from being restarted again. Null or unknown actions do
     * nothing, and the service stays sticky.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent == null) return START_NOT_STICKY;
        String act = intent.getAction();

        if (act != null)
            switch (act){
                case AudioPlayer.ACTION_PLAY:
                    // DATA and POSITION must be replaced before init, because init reads them
                    // through getUri.
                    DATA = intent.getParcelableExtra("data");
                    POSITION = intent.getIntExtra("position", -1);
                    init();
                    break;
                case AudioPlayer.ACTION_PAUSE:
                    pause();
                    break;
                case AudioPlayer.ACTION_STOP:
                    stop();
                    break;
                case AudioPlayer.ACTION_RESUME:
                    resume();
                    break;
            }

        return START_STICKY;
    }

    /**
     * The DATA check makes repeated calls harmless: after onError runs stop, the later onDestroy
     * call finds DATA null and returns.
     */
    private void stop() {
        if(DATA != null) {
            isStop = true;
            buffer = 0;
            latestPosition = 0;
            onErrorListener = null;
            DATA = null;
            POSITION = -1;
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
                    audioManager.abandonAudioFocusRequest(audioFocusRequest);
                } else {
                    audioManager.abandonAudioFocus(this);
                }
            } finally {
                // The finally block unregisters the noisy receiver even if abandoning focus
                // throws.
                unregisterReceiver();
            }

            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) mediaPlayer.stop();

                // reset then release frees the native player. Setting the field to null makes the
                // static queries return their defaults.
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }

            // The broadcast lets the UI refresh its buttons before stopSelf leads to onDestroy.
            sendBroadcast(new Intent(UPDATE_BUTTON));
            stopSelf();
        }
    }

    public static void addOnErrorListener(OnErrorListener listener){
        onErrorListener = listener;
    }

    private static String getAudio(){
        return DATA != null && POSITION != -1 ? DATA.getAudioItems().getUrls().get(POSITION) : null;
    }

    private static List<String> getAudioList(){
        return DATA != null && POSITION != -1 ? DATA.getAudioItems().getUrls() : null;
    }

    /**
     * Items with id PRACTICE_ITEM or STREAM use the item title; others use the last path segment
     * of the URL, so "audio/2/track.mp3" gives "track.mp3". getUri uses this value as the file
     * name to look for a downloaded copy.
     */
    private static String getTitle(){
        if(getAudio() != null && (DATA.getId().equals("PRACTICE_ITEM") || DATA.getId().equals("STREAM"))) {
            return DATA.getTitle();
        }else {
            String title;
            if (getAudio() != null) {
                title = getAudio().split("/")[getAudio().split("/").length - 1];
            } else return null;
            return title;
        }
    }

    private static Uri getUri(){

        if(DATA != null && POSITION != -1){
            File pathFile = DownloadManager.getPath(App.getInstance(), getTitle());
            if(pathFile == null){
                if (getAudio() != null && getAudio().contains("http")){
                    return Uri.parse(getAudio());
                }

                return Uri.parse(Uri.encode(SessionManager.getInstance().getBaseUrl() + getAudio(), "@&=*+-_.,:!?()/~'%"));
            }

            return Uri.fromFile(pathFile);
        }

        return null;
    }

    private void resume(){
        if(mediaPlayer != null && getTitle() != null) {
            // Focus may have gone to another app while paused; as in onPrepared, denied focus
            // tears playback down instead of starting it.
            if (!successfullyRetrievedAudioFocus()) {
                stop();
                return;
            }
            // A paused player is still prepared, so start resumes at the paused position without
            // preparing again.
            isStop = false;
            mediaPlayer.start();
            showNotif("Now Playing", getTitle(), ACTION_RESUME);
            sendBroadcast(new Intent(UPDATE_BUTTON));
        } else init();
    }

    /**
     * Only a playing player is touched, so calling this while paused or still preparing does
     * nothing.
     */
    private void pause(){
        if (mediaPlayer != null){
            if(mediaPlayer.isPlaying()) {
                if(getTitle() != null) {
                    // getMax runs while isPlaying is still true, so it stores the live duration
                    // rather than the old snapshot.
                    lastMax = getMax();
                    lastProgress = getProgress();
                    latestPosition = mediaPlayer.getCurrentPosition();
                    mediaPlayer.pause();

                    showNotif("Paused", getTitle(), ACTION_PAUSE);
                    sendBroadcast(new Intent(UPDATE_BUTTON));
                } else {
                    // Without a resolvable title the notification cannot be built, so playback is
                    // torn down instead.
                    stop();
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Nullable
    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, @Nullable Bundle rootHints) {
        // Only this app's own package gets a root; returning null refuses other clients.
        // onLoadChildren then returns no browsable items.
        if (TextUtils.equals(clientPackageName, getPackageName())) {
            return new BrowserRoot(getString(R.string.app_name), null);
        }
        return null;
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        result.sendResult(null);
    }

    private void initNoisyReceiver() {
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

            registerReceiver(noisyReceiver, filter);
            receiverRegistered = true;
        }
    }

    private void unregisterReceiver(){
        if(receiverRegistered) {
            try {
                // The finally block clears the flag even if unregistering throws, so later calls
                // do not retry.
                unregisterReceiver(noisyReceiver);
            }finally {
                receiverRegistered = false;
            }
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Every loss pauses, even the duck-able kind, and no case handles AUDIOFOCUS_GAIN, so
        // playback stays paused until resumed by intent.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                pause();
                break;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removing the app from recents stops the service; onDestroy then stops playback.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    private void init() {
        try {
            if (getUri() != null) {
                // The old player is stopped and released before a new one is built, so at most one
                // native player exists when tracks change.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) mediaPlayer.stop();

                    mediaPlayer.reset();
                    mediaPlayer.release();
                    buffer = 0;
                }

                mediaPlayer = new MediaPlayer();
                // A partial wake lock keeps the CPU running while the screen is off; this needs
                // the WAKE_LOCK permission.
                mediaPlayer.setWakeMode(getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
                mediaPlayer.setDataSource(getApplicationContext(), getUri());
                AudioAttributes mPlaybackAttributes = new AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                // Attributes must be set before prepareAsync for MediaPlayer to apply them.
                mediaPlayer.setAudioAttributes(mPlaybackAttributes);
                mediaPlayer.setVolume(1.0f, 1.0f);
                mediaPlayer.setOnPreparedListener(this);
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnErrorListener(this);
                mediaPlayer.setOnCompletionListener(this);

                isStop = false;

                // Preparation runs asynchronously; playback starts in onPrepared, and errors
                // arrive in onError.
                mediaPlayer.prepareAsync();
            } else {
                // With no URI the service stops itself without going through stop, so DATA and
                // POSITION keep their values.
                stopSelf();
            }

        }catch (Exception e){
            Log.e("sbr", "init: " + e.getMessage());
            e.printStackTrace();
            // Any setup failure, such as an invalid data source, tears everything down.
            stop();
        }
    }

    @Override
    public void onDestroy() {
        // stop does nothing when DATA is already null, so unregisterReceiver is called again below
        // to cover that case.
        stop();
        super.onDestroy();
        unregisterReceiver();
    }

    private void showNotif(String type, String title, String action){

        // Extensions are stripped only when the title contains ".mp3", so "lesson.mp3" becomes
        // "lesson" while "lesson.wav" stays as is.
        title = title.contains(".mp3") ? title.replaceAll(".m4a|.mp3|.wav|.webm|.ogg", "") : title;

        Intent pauseIntent = new Intent(getApplicationContext(), AudioPlaybackReceiver.class);
        pauseIntent.setAction(ACTION_PAUSE);
        pauseIntent.putExtra("title", title);

        Intent stopIntent = new Intent(getApplicationContext(), AudioPlaybackReceiver.class);
        stopIntent.setAction(ACTION_STOP);
        stopIntent.putExtra("title", title);

        Intent resumeIntent = new Intent(getApplicationContext(), AudioPlaybackReceiver.class);
        resumeIntent.setAction(ACTION_RESUME);
        resumeIntent.putExtra("title", title);

        int updatePendingFlag;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            updatePendingFlag = PendingIntent.FLAG_IMMUTABLE;
        } else {
            updatePendingFlag = PendingIntent.FLAG_MUTABLE;
        }


        // All three use the same request code but different actions, so Intent.filterEquals treats
        // them as separate PendingIntents, and FLAG_UPDATE_CURRENT refreshes their title extra.
        PendingIntent pausePendingIntent = PendingIntent.getBroadcast(
                getApplicationContext(),
                NOTIFICATION_ID,
                pauseIntent,
                updatePendingFlag | PendingIntent.FLAG_UPDATE_CURRENT
        );

        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(
                getApplicationContext(),
                NOTIFICATION_ID,
                stopIntent,
                updatePendingFlag | PendingIntent.FLAG_UPDATE_CURRENT
        );

        PendingIntent resumePendingIntent = PendingIntent.getBroadcast(
                getApplicationContext(),
                NOTIFICATION_ID,
                resumeIntent,
                updatePendingFlag | PendingIntent.FLAG_UPDATE_CURRENT
        );

        Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent mainPendingIntent;

        // With no DATA the tap opens MainActivity on top of LauncherActivity's parent stack. Other
        // items also push AudioListActivity with DATA, and PRACTICE_ITEM sets
        // OneTimeCache.SELECTED_NAV before building the same stack as the null case.
        if(DATA == null){
            mainPendingIntent = TaskStackBuilder.create(getApplicationContext())
                    .addParentStack(LauncherActivity.class)
                    .addNextIntent(mainIntent)
                    .getPendingIntent(
                            NOTIFICATION_ID,
                            updatePendingFlag | PendingIntent.FLAG_UPDATE_CURRENT
                    );
        }else if(!DATA.getId().equals("PRACTICE_ITEM")){
            Intent audioListIntent = new Intent(getApplicationContext(), AudioListActivity.class)
                    .putExtra("data", DATA);
            mainPendingIntent = TaskStackBuilder.create(getApplicationContext())
                    .addParentStack(LauncherActivity.class)
                    .addNextIntent(mainIntent)
                    .addNextIntent(audioListIntent)
                    .getPendingIntent(
                            NOTIFICATION_ID,
                            updatePendingFlag | PendingIntent.FLAG_UPDATE_CURRENT
                    );
        }else {
            OneTimeCache.SELECTED_NAV = R.id.amalan;
            mainPendingIntent = TaskStackBuilder.create(getApplicationContext())
                    .addParentStack(LauncherActivity.class)
                    .addNextIntent(mainIntent)
                    .getPendingIntent(
                            NOTIFICATION_ID,
                            updatePendingFlag | PendingIntent.FLAG_UPDATE_CURRENT
                    );
        }

        Notification notif = null;

        NotificationCompat.Builder notification = new NotificationCompat.Builder(getApplicationContext(),
                Constant.CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_sm_white)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setContentTitle(type)
                .setContentText(title)
                .setDeleteIntent(stopPendingIntent)
                .setAutoCancel(true)
                .setContentIntent(mainPendingIntent)
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(NotificationCompat.PRIORITY_LOW);

        // Playing shows STOP and PAUSE, while paused shows STOP and RESUME. Compact view shows
        // actions 0 and 1, which is both buttons.
        if(action.equals(ACTION_PLAY) || action.equals(ACTION_RESUME)) {
            notification.addAction(R.drawable.ic_stop, "STOP", stopPendingIntent);
            notification.addAction(R.drawable.ic_pause_primary_24dp, "PAUSE", pausePendingIntent);
        }else if(action.equals(ACTION_PAUSE)){
            notification.addAction(R.drawable.ic_stop, "STOP", stopPendingIntent);
            notification.addAction(R.drawable.ic_play, "RESUME", resumePendingIntent);
        }

        notification.setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(0, 1));

        notif = notification.build();

        createChannel();

        // Calling startForeground again with the same ID replaces the notification and keeps the
        // service in the foreground.
        startForeground(NOTIFICATION_ID, notif);
    }

    /**
     * Creating a channel that already exists leaves it unchanged apart from name and description,
     * so repeated calls are harmless. The channel is silent and low importance.
     */
    private void createChannel(){
        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(Constant.CHANNEL_ID, Constant.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            channel.setShowBadge(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // With three URLs and POSITION 1, playback moves to index 2 and prepares it; at index 2
        // (size minus 1) the service stops.
        if(getAudioList() != null && POSITION < getAudioList().size()-1) {
            POSITION++;
            init();
        }else stop();
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Focus is requested here rather than in init, so a denied request stops the service
        // before any sound plays.
        if (!successfullyRetrievedAudioFocus()) stop();
        else {
            AudioPlayer.mediaPlayer.start();
            sendBroadcast(new Intent(UPDATE_BUTTON));
            // showNotif calls contains on the title, so a null title is replaced by an empty
            // string.
            showNotif("Now Playing", getTitle() == null ? "" : getTitle(), ACTION_PLAY);
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int progress) {
        try {
            if(mediaPlayer.isPlaying()) {
                // Converts the buffering percentage into milliseconds: a 200000 ms track at 40
                // percent gives 80000.
                buffer = (mediaPlayer.getDuration() * progress) / 100;
            }else buffer = 0;
        }catch (Exception e){
           buffer = 0;
        }
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Log.e("sbr", "ERROR: " + what);
        // The listener is notified before stop, because stop clears it.
        if(what == MediaPlayer.MEDIA_ERROR_UNKNOWN) if(onErrorListener != null) onErrorListener.onErrorAudio();
        stop();
        return false;
    }
}
