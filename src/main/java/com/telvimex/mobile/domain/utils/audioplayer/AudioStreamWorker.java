/*
 * Runs background work requests that control one shared MediaPlayer for streamed audio, choosing
 * play, pause, resume or stop from the "action" string in the input data. The player, the current
 * ids, the completion listener and the position are static, so every worker instance acts on the
 * same playback state, and the static getters let other code read or seek it between requests.
 * Play builds a fresh player that prepares asynchronously, and onPrepared starts it. Each state
 * change broadcasts UPDATE_BUTTON and posts or cancels notification 222, whose buttons broadcast
 * PAUSE, RESUME or STOP intents to AudioPlaybackReceiver.
 */
package com.telvimex.mobile.domain.utils.audioplayer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.App;
import com.telvimex.mobile.domain.utils.Constant;
import com.telvimex.mobile.domain.utils.KillNotificationService;

import java.io.IOException;

public class AudioStreamWorker extends Worker implements MediaPlayer.OnPreparedListener {

  private final Data data;

  public AudioStreamWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    data = workerParams.getInputData();
  }

  /**
   * Values expected under the "action" input key; showNotif also uses them as the actions of its
   * button intents.
   */
  public static final String ACTION_PLAY = "PLAY_AUDIO";
  public static final String ACTION_PAUSE = "PAUSE_AUDIO";
  public static final String ACTION_RESUME = "RESUME_AUDIO";
  public static final String ACTION_STOP = "STOP_AUDIO";

  /**
   * Set only when play input carries an "id"; cleared to null on stop or when playback completes.
   */
  public static String PLAYING_ID;
  public static String ALBUM_ID;
  private String TITLE;

  /**
   * True after a stop request or a natural completion; reset to false at the start of every
   * doWork, whatever the action.
   */
  public static boolean isStop = false;

  /**
   * Position in milliseconds, captured on pause and again on resume, where the player seeks to it.
   */
  private static int LATEST_POSITION;

  /**
   * Carries no extras; sent after playback starts, pauses, resumes or stops.
   */
  public static final String UPDATE_BUTTON = "com.telvimex.mobile.UPDATE_BUTTON";

  /**
   * The static accessors share one pattern: with no player they return false or 0, and any
   * exception from the player, such as IllegalStateException in a state where the call is not
   * allowed, maps to the same default.
   */
  public static boolean isPlaying() {
    if (mediaPlayer != null)
      try {
        return mediaPlayer.isPlaying();
      } catch (Exception e) {
        return false;
      }
    else return false;
  }

  public static int getMax() {
    if (mediaPlayer != null)
      try {
        return mediaPlayer.getDuration();
      } catch (Exception e) {
        return 0;
      }
    else return 0;
  }

  public static int getProgress() {
    if (mediaPlayer != null)
      try {
        return mediaPlayer.getCurrentPosition();
      } catch (Exception e) {
        return 0;
      }
    else return 0;
  }

  /**
   * Seeks the shared player to value milliseconds; with no player it does nothing, and failures
   * are only logged.
   */
  public static void setProgress(int value) {
    if (mediaPlayer != null) {
      try {
        mediaPlayer.seekTo(value);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Playback starts only here, once prepareAsync has finished, and UPDATE_BUTTON follows.
   */
  @Override
  public void onPrepared(MediaPlayer mp) {
    mp.start();
    Intent intent = new Intent(UPDATE_BUTTON);
    getApplicationContext().sendBroadcast(intent);
  }

  /**
   * One-shot hook, run after the player is torn down on natural completion and then cleared, so it
   * must be registered again for each track; a later addOnCompletionListener call replaces an
   * earlier one.
   */
  private static MediaPlayer.OnCompletionListener completionListener;

  public static void addOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
    completionListener = listener;
  }

  /**
   * Single player shared by all worker instances; null when nothing is loaded and after
   * stopPlayer.
   */
  private static MediaPlayer mediaPlayer;

  @NonNull
  @Override
  public Result doWork() {
    // The input must contain an "action" string; a value matching none of the four constants does
    // nothing and still reports success.
    String action = data.getString("action");

    isStop = false;

    if (action.equals(ACTION_PLAY)) {
      initAndPlay();
    } else if (action.equals(ACTION_PAUSE)) {
      // Pause acts only on a player that is playing, so a pause while preparing or already paused
      // leaves the state and the notification unchanged.
      if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        mediaPlayer.pause();
        LATEST_POSITION = mediaPlayer.getCurrentPosition();
        TITLE = data.getString("title");
        showNotif("Paused", TITLE, action);
        Intent intent = new Intent(UPDATE_BUTTON);
        getApplicationContext().sendBroadcast(intent);
      }
    } else if (action.equals(ACTION_RESUME)) {
      // With no player, for example after stop or completion, resume rebuilds one from the input
      // uri and plays from the beginning.
      if (mediaPlayer != null) {
        LATEST_POSITION = mediaPlayer.getCurrentPosition();
        mediaPlayer.seekTo(LATEST_POSITION);
        mediaPlayer.start();
        TITLE = data.getString("title");
        showNotif("Now Playing", TITLE, action);
        Intent intent = new Intent(UPDATE_BUTTON);
        getApplicationContext().sendBroadcast(intent);
      } else {
        initAndPlay();
      }
    } else if (action.equals(ACTION_STOP)) {
      // The ids are already null when stopPlayer sends its UPDATE_BUTTON.
      isStop = true;
      PLAYING_ID = null;
      ALBUM_ID = null;
      stopPlayer();
    }
    return Result.success();
  }

  /**
   * Any old player is stopped only if playing, then released, so at most one player holds
   * resources.
   */
  private void initAndPlay() {
    try {
      if (mediaPlayer != null) {
        if (mediaPlayer.isPlaying()) mediaPlayer.stop();
        mediaPlayer.release();
      }
      mediaPlayer = null;
      mediaPlayer = new MediaPlayer();

      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setDataSource(App.getInstance()
              .getApplicationContext(),
              Uri.parse(data.getString("uri")));
      mediaPlayer.setOnPreparedListener(this);
      // Returning false makes MediaPlayer go on to call the completion listener, so an error ends
      // in the same teardown as a normal end.
      mediaPlayer.setOnErrorListener((mp, what, extra) -> {
        Log.e("sbr", "ERROR: " + what);
        return false;
      });
      // The player is torn down and the notification removed before the registered completion
      // listener runs.
      mediaPlayer.setOnCompletionListener(mp -> {
        isStop = true;
        PLAYING_ID = null;
        ALBUM_ID = null;
        stopPlayer();

        if (completionListener != null)
          completionListener.onCompletion(mp);
        completionListener = null;
      });
      // Without an "id" in the input, PLAYING_ID and ALBUM_ID keep their previous values.
      if (data.getString("id") != null) {
        PLAYING_ID = data.getString("id");
        ALBUM_ID = data.getString("album_id");
      }
      TITLE = data.getString("title");

      // prepareAsync returns at once, so the notification appears before playback actually starts
      // in onPrepared.
      mediaPlayer.prepareAsync();
      showNotif("Now Playing", data.getString("title"), ACTION_PLAY);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * With no player this does nothing, not even the broadcast; otherwise the shared field ends as
   * null and notification 222 is cancelled.
   */
  private void stopPlayer() {
    if (mediaPlayer == null) return;
    Intent intent = new Intent(UPDATE_BUTTON);
    getApplicationContext().sendBroadcast(intent);
    if (mediaPlayer.isPlaying())
      mediaPlayer.stop();
    mediaPlayer.reset();
    mediaPlayer.release();
    mediaPlayer = null;
    removeNotif();
  }

  private void removeNotif() {
    ((NotificationManager)
            getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE))
            .cancel(222);
  }

  /**
   * content must not be null. Every ".mp3" is stripped for display, e.g. "song.mp3" becomes
   * "song", and that stripped text is what the buttons pass back as "title".
   */
  private void showNotif(String title, String content, String action) {

    if (content.contains(".mp3"))
      content = content.replace(".mp3", "");

    Intent pauseIntent = new Intent(getApplicationContext(), AudioPlaybackReceiver.class);
    pauseIntent.setAction(ACTION_PAUSE);
    pauseIntent.putExtra("title", content);

    Intent clearIntent = new Intent(getApplicationContext(), AudioPlaybackReceiver.class);
    clearIntent.setAction(ACTION_STOP);
    clearIntent.putExtra("title", content);

    Intent resumeIntent = new Intent(getApplicationContext(), AudioPlaybackReceiver.class);
    resumeIntent.setAction(ACTION_RESUME);
    resumeIntent.putExtra("title", content);

    int flag = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      flag = PendingIntent.FLAG_IMMUTABLE;
    } else {
      flag = PendingIntent.FLAG_MUTABLE;
    }

    flag |= PendingIntent.FLAG_UPDATE_CURRENT;

    // The three PendingIntents share request code 222 but differ in action, so the system keeps
    // them apart; FLAG_UPDATE_CURRENT refreshes their "title" extra on each call.
    PendingIntent pausePending = PendingIntent.getBroadcast(getApplicationContext(), 222, pauseIntent, flag);
    PendingIntent clearPending = PendingIntent.getBroadcast(getApplicationContext(), 222, clearIntent, flag);
    PendingIntent resumePending = PendingIntent.getBroadcast(getApplicationContext(), 222, resumeIntent, flag);

    // Swiping the notification away fires the same STOP broadcast as the STOP button.
    NotificationCompat.Builder notifyBuilder = new NotificationCompat
            .Builder(getApplicationContext(), Constant.CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notif)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setContentTitle(title)
            .setContentText(content)
            .setDeleteIntent(clearPending)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setPriority(NotificationCompat.PRIORITY_LOW);

    // Playing states offer STOP and PAUSE, the paused state offers STOP and RESUME; any other
    // action gets no buttons.
    if (action.equals(ACTION_PLAY) || action.equals(ACTION_RESUME)) {
      notifyBuilder.addAction(R.drawable.ic_stop, "STOP", clearPending);
      notifyBuilder.addAction(R.drawable.ic_pause_primary_24dp, "PAUSE", pausePending);
    } else if (action.equals(ACTION_PAUSE)) {
      notifyBuilder.addAction(R.drawable.ic_stop, "STOP", clearPending);
      notifyBuilder.addAction(R.drawable.ic_play, "RESUME", resumePending);
    }
    Notification notification = notifyBuilder.build();
    createChannel();
    // The notification is posted only once the bind to KillNotificationService connects, and the
    // bound service is also started by explicit intent at that point; each call binds again with a
    // new connection.
    ServiceConnection connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        ((KillNotificationService.KillBinder) service).service.startService(
                new Intent(
                        AudioStreamWorker.this.getApplicationContext(),
                        KillNotificationService.class
                )
        );
        ((NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).notify(222, notification);
      }

      @Override
      public void onServiceDisconnected(ComponentName name) {
      }
    };
    Intent intent = new Intent(getApplicationContext(), KillNotificationService.class);
    getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
  }

  /**
   * Silent, badge-less, low-importance channel created on Android O and later; repeat calls with
   * the same id are allowed.
   */
  private void createChannel() {
    NotificationManager n = (NotificationManager)
            getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(Constant.CHANNEL_ID, Constant.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
      channel.setShowBadge(false);
      channel.setSound(null, null);
      n.createNotificationChannel(channel);
    }
  }
}
