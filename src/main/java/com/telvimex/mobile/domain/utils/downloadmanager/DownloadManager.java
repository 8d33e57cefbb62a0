/*
 * Downloads queued audio files one after another through the app's Retrofit service and writes
 * each to app storage while posting progress. onStartCommand either appends a title and url to the
 * static queue and kicks off download, or handles a cancel of the url in progress. Each attempt
 * ends in onFinish or onCancel, which pop the queue head and open GlobalContextActivity for a
 * toast or dialog; the single Listener is told once, then the next head is downloaded or the
 * service stops itself. Static helpers let other classes query the queue and find, check or delete
 * saved files.
 */
package com.telvimex.mobile.domain.utils.downloadmanager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.telvimex.mobile.R;
import com.telvimex.mobile.domain.App;
import com.telvimex.mobile.domain.utils.Constant;
import com.telvimex.mobile.domain.utils.GlobalContextActivity;
import com.telvimex.mobile.domain.utils.audioplayer.AudioPlayer;
import com.garrofen.wizzyutils.AppExecutors;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Foreground service that downloads one file at a time. titleQueue and urlQueue are parallel lists
 * whose index 0 is the current or next item. DOWNLOADING_URL holds the url in progress, or "" when
 * idle. Files go to the app's Downloads/SRB_AUDIO folder, named by title.
 */
public class DownloadManager extends Service {
  /**
   * Folder under the app's Downloads directory, shared by downloadFile and getPath.
   */
  private static final String DIRECTORY = "SRB_AUDIO";
  private static List<String> titleQueue = new ArrayList<>();
  private static List<String> urlQueue = new ArrayList<>();
  /**
   * volatile because the disk thread polls it on every chunk while the main thread changes it.
   */
  private static volatile String DOWNLOADING_URL = "";

  /**
   * Removes by value the first equal entry in each list separately; CancelDownloadReceiver calls
   * it for urls that are not in progress.
   */
  public static void removeQueue(String title, String url) {
    titleQueue.remove(title);
    urlQueue.remove(url);
  }

  /**
   * startForeground runs at creation with an indeterminate notice, as services launched through
   * startForegroundService must do.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    final Notification notification = new NotificationCompat
            .Builder(DownloadManager.this, Constant.CHANNEL_DOWNLOAD_ID)
            .setSmallIcon(R.drawable.logo_sm_white)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setContentTitle("Menyiapkan unduhan")
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setAutoCancel(false)
            .setContentText("Mohon menunggu")
            .setProgress(100, 100, true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build();
    createChannel(this);
    startForeground(Constant.DOWNLOAD_ID, notification);
  }

  /**
   * Single slot: addListener replaces any earlier listener, and it is cleared after its first
   * onFinish call, so it hears about one outcome only.
   */
  private static Listener listener;

  public static void addListener(Listener listening) {
    listener = listening;
  }

  public static boolean isQueueing(String url) {
    return urlQueue.contains(url);
  }

  public static boolean isDownloading(String url) {
    return DOWNLOADING_URL.equals(url);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    String title = intent.getStringExtra("title");
    // Reserved characters and "%" are kept, so "a b.mp3" becomes "a%20b.mp3" while an already
    // encoded url comes out unchanged; that keeps the url sent back by the cancel button equal to
    // the stored one.
    String url = Uri.encode(intent.getStringExtra("url"), "@&=*+-_.,:!?()/~'%");


    // An intent without an action enqueues; one that also has no title only restarts processing of
    // what is queued, as the restart below does.
    if (intent.getAction() == null) {
      if (intent.getStringExtra("title") != null) {
        titleQueue.add(title);
        urlQueue.add(url);
      }

      if (!titleQueue.isEmpty())
        download();
    } else {
      // Cancel of the download still running: the listener is told false and onCancel pops the
      // queue head. Clearing DOWNLOADING_URL, or the next download setting it, makes the running
      // downloadFile loop stop at its next chunk. A cancel that comes after its download ended
      // leaves the queue alone.
      if (DOWNLOADING_URL.equals(url)) {
        if (listener != null) {
          listener.onFinish(url, false);
          listener = null;
        }
        onCancel();
        DOWNLOADING_URL = "";
      }
      stopService(intent);
      // If items remain, a bare intent restarts the service so download picks up the new head.
      if (!titleQueue.isEmpty()) {
        Intent service = new Intent(this, DownloadManager.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          startForegroundService(service);
        } else {
          startService(service);
        }
      }
    }
    return flags;
  }

  /**
   * Only one download runs at a time. A second call while DOWNLOADING_URL is set returns without
   * doing anything.
   */
  private void download() {
    if (!DOWNLOADING_URL.equals("")) {
      return;
    }
    // Claimed before the network call so any further trigger sees the slot as busy.
    DOWNLOADING_URL = urlQueue.get(0);
    String title = titleQueue.get(0);
    String url = urlQueue.get(0);
    App.getInstance().getKhbService()
      .download(url)
      .enqueue(
        new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // Writing moves to the disk executor; its error path returns to the main thread, where
            // Retrofit delivers the other callbacks, so queue and listener changes stay on one
            // thread.
            if (response.isSuccessful() && response.body() != null) {
              AppExecutors.getInstance().diskIO().execute(()-> {
                try {
                  downloadFile(response.body(), title, url);
                } catch (IOException e) {
                  // A failed write deletes the partial file before the failure is reported.
                  removeFileIfExist(App.getInstance(), title);
                  AppExecutors.getInstance().mainThread().execute(()-> {
                    e.printStackTrace();
                    if (listener != null) {
                      listener.onFinish(url, false);
                      listener = null;
                    }
                    // Failure path, repeated for HTTP errors and network failures: onFinish(false)
                    // pops the head, the slot is freed, the next item starts or the service stops,
                    // and an error notification follows.
                    onFinish(false, url);
                    DOWNLOADING_URL = "";
                    if (titleQueue.isEmpty())
                      stopSelf();
                    else download();
                    showError(App.getInstance(), "Gagal mengunduh", "Terjadi kesalahan saat mengunduh");
                  });
                }
              });
            } else {
              if (listener != null) {
                listener.onFinish(url, false);
                listener = null;
              }
              onFinish(false, url);
              DOWNLOADING_URL = "";
              if (titleQueue.isEmpty())
                stopSelf();
              else download();
              showError(App.getInstance(), "Gagal mengunduh", "Terjadi kesalahan saat mengunduh");
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (listener != null) {
              listener.onFinish(url, false);
              listener = null;
            }
            onFinish(false, url);
            DOWNLOADING_URL = "";
            if (titleQueue.isEmpty())
              stopSelf();
            else download();
            showError(App.getInstance(), "Gagal mengunduh", "Terjadi kesalahan saat mengunduh");
          }
        }
    );
  }

  /**
   * When the app's task is removed, the download in progress is reported as failed and the queue
   * moves on; clearing DOWNLOADING_URL also stops the running write loop. urlQueue must not be
   * empty here.
   */
  @Override
  public void onTaskRemoved(Intent rootIntent) {
    if (listener != null) {
      listener.onFinish(urlQueue.get(0), false);
      listener = null;
    }
    onFinish(false, null);
    DOWNLOADING_URL = "";
    if (titleQueue.isEmpty())
      stopSelf();
    else download();
    super.onTaskRemoved(rootIntent);
  }

  /**
   * A random id per error makes errors stack instead of replacing each other; setProgress(0, 0,
   * false) shows no bar.
   */
  private static void showError(Context context, String title, String content) {
    final Notification notification = new NotificationCompat
      .Builder(context, Constant.CHANNEL_DOWNLOAD_ID)
      .setSmallIcon(R.drawable.logo_sm_white)
      .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
      .setContentTitle(title)
      .setContentText(content)
      .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
      .setProgress(0, 0, false)
      .setPriority(NotificationCompat.PRIORITY_LOW)
      .build();

    createChannel(context);

    NotificationManagerCompat.from(context).notify(new Random().nextInt(), notification);
  }

  /**
   * Reads in 4 KB chunks and checks DOWNLOADING_URL on each one. When a cancel clears it or the
   * next download replaces it, the loop returns, deletes the partial file and removes progress
   * notification 24. Both streams are closed on every way out.
   */
  private void downloadFile(ResponseBody body, String title, String url) throws IOException {
    // The folder is created on first use; an existing file with the same title is overwritten.
    File dir = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), DIRECTORY);
    if (!dir.exists())
      dir.mkdir();

    int count;
    byte[] buffer = new byte[4 * 1024];
    long totalRead = 0;
    long size = body.contentLength();
    File file = new File(dir, title);

    try (InputStream inputStream = new BufferedInputStream(body.byteStream(), 8192);
         OutputStream outputStream = new FileOutputStream(file)) {
      while ((count = inputStream.read(buffer)) != -1) {
        if (!DOWNLOADING_URL.equals(url)) {
          file.delete();
          clearNotification();
          return;
        }
        totalRead += count;
        // Percent is computed in long before the cast, e.g. 2048 of 8192 bytes gives 25; the
        // notification is reposted after every chunk.
        updateNotification(title, url, (int) (totalRead * 100 / size));
        outputStream.write(buffer, 0, count);
      }
      outputStream.flush();
    }
    // Success path: notify once, pop the head, then start the next item or stop. A cancel that
    // came after the last chunk already popped this item.
    AppExecutors.getInstance().mainThread().execute(() -> {
      if (!DOWNLOADING_URL.equals(url)) return;
      if (listener != null) {
        listener.onFinish(url, true);
        listener = null;
      }
      onFinish(true, url);
      DOWNLOADING_URL = "";
      if (titleQueue.isEmpty())
        stopSelf();
      else download();
      onDownloadComplete(App.getInstance(), title);
    });
  }

  /**
   * Completion notice with its own random id, apart from the progress notification.
   */
  private static void onDownloadComplete(Context context, String title) {
    String content = "Audio " + title + " telah terunduh";
    final Notification notification = new NotificationCompat
            .Builder(context, Constant.CHANNEL_DOWNLOAD_ID)
            .setSmallIcon(R.drawable.logo_sm_white)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setContentTitle("Audio Terunduh")
            .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build();
    createChannel(context);
    NotificationManagerCompat.from(context).notify(new Random().nextInt(), notification);
  }

  /**
   * Reposts under the foreground id, so progress replaces the preparing notice from onCreate.
   */
  private void updateNotification(String title, String url, int progress) {
    int flag = 0;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      flag = PendingIntent.FLAG_IMMUTABLE;
    } else {
      flag = PendingIntent.FLAG_MUTABLE;
    }

    // The cancel action can fire only once; it carries the current download's title and url.
    flag |= PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT;

    Intent intent = new Intent(this, CancelDownloadReceiver.class);
    intent.putExtra("title", title);
    intent.putExtra("url", url);
    final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, Constant.CANCEL_DOWNLOAD_ID, intent, flag);

    final Notification notification = new NotificationCompat
      .Builder(DownloadManager.this, Constant.CHANNEL_DOWNLOAD_ID)
      .setSmallIcon(R.drawable.logo_sm_white)
      .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
      .setContentTitle("Sedang mengunduh")
      .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
      .setAutoCancel(false)
      .addAction(R.drawable.ic_close_primary_24dp, "Batalkan", pendingIntent)
      .setContentText("Mengunduh " + title)
      .setProgress(100, progress, false)
      .setPriority(NotificationCompat.PRIORITY_LOW)
      .build();
    createChannel(this);
    NotificationManagerCompat.from(this).notify(Constant.DOWNLOAD_ID, notification);
  }

  private void clearNotification() {
    NotificationManagerCompat.from(this).cancel(Constant.DOWNLOAD_ID);
  }

  /**
   * Called before every notify so the channel exists; it is created only on Android O and later.
   */
  private static void createChannel(Context context) {
    NotificationManager n = (NotificationManager)
            context.getSystemService(Context.NOTIFICATION_SERVICE);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationChannel channel = new NotificationChannel(Constant.CHANNEL_DOWNLOAD_ID, Constant.CHANNEL_DOWNLOAD_NAME, NotificationManager.IMPORTANCE_LOW);
      channel.setShowBadge(false);
      channel.setSound(null, null);
      channel.setImportance(NotificationManager.IMPORTANCE_LOW);
      n.createNotificationChannel(channel);
    }
  }

  /**
   * Not bindable; the service is only started.
   */
  @Nullable
  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  /**
   * finish is true only after a completed write; it is false for HTTP errors, network or write
   * failures, cancels and task removal.
   */
  public interface Listener {
    void onFinish(String url, boolean finish);
  }

  /**
   * Treats the queue head as the item that just ended. A successful download of the url the player
   * is streaming, per AudioPlayer.isStream, opens a non-cancelable dialog; other successes and all
   * failures show a toast. NEW_TASK is needed to start an activity from a service.
   */
  private void onFinish(boolean finish, String url) {
    titleQueue.remove(0);
    urlQueue.remove(0);
    Intent intent = new Intent(getApplicationContext(), GlobalContextActivity.class)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (finish) {
      if (AudioPlayer.isStream(url)) {
        intent.putExtra("action", GlobalContextActivity.SHOW_OK_DIALOG);
        intent.putExtra("title", "Unduhan selesai");
        intent.putExtra("message", "Audio yang sedang diputar telah terunduh, silakan putar ulang untuk memutar secara offline");
        intent.putExtra("cancelable", false);
        startActivity(intent);
      } else {
        intent.putExtra("action", GlobalContextActivity.SHOW_TOAST);
        intent.putExtra("message", "Unduhan selesai");
        startActivity(intent);
      }
    } else {
      intent.putExtra("action", GlobalContextActivity.SHOW_TOAST);
      intent.putExtra("message", "Unduhan gagal");
      startActivity(intent);
    }
  }

  /**
   * Same head pop as onFinish, with a cancelled toast; it is called only for the download in
   * progress.
   */
  private void onCancel() {
    titleQueue.remove(0);
    urlQueue.remove(0);
    Intent intent = new Intent(getApplicationContext(), GlobalContextActivity.class)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("action", GlobalContextActivity.SHOW_TOAST);
    intent.putExtra("message", "Unduhan dibatalkan");
    startActivity(intent);
  }

  /**
   * Returns the saved file for title, or null when the folder or the file is missing.
   */
  public static File getPath(Context context, String title) {
    File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), DIRECTORY);
    if (dir.isDirectory()) {
      File file = new File(dir, title);
      if (file.exists()) return file;
    }
    return null;
  }

  public static boolean isDownloaded(Context context, String title) {
    return getPath(context, title) != null;
  }

  /**
   * Does nothing when no file exists for the title.
   */
  public static void removeFileIfExist(Context context, String title) {
    File file = getPath(context, title);
    if (file != null) file.delete();
  }
}
