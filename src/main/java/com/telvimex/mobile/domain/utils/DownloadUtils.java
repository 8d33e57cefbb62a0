/*
 * Downloads audio through the system DownloadManager into an app-specific folder and reports the
 * outcome to a listener. save first asks for storage permissions. When they are granted, it
 * enqueues a request that carries the session token, records the URL in a shared volatile field,
 * and starts a thread that polls the download row until it ends. That thread then clears the field
 * and posts the result to the main thread. isDownloading reads the same field, and getPath finds a
 * finished file by its title. init must run before get returns a non-null instance.
 */
package com.telvimex.mobile.domain.utils;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.garrofen.wizzyutils.AppExecutors;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;

import java.io.File;
import java.util.List;

public class DownloadUtils {
    /**
     * Subfolder under the app's external Downloads directory. saveAudio writes into it and getPath
     * reads from it, so the two build the same path.
     */
    private static final String DIRECTORY = "SRB_AUDIO";
    private static final Object LOCK = new Object();
    private static DownloadUtils instance;
    /**
     * Holds the URL of the download in flight, or an empty string when none is running. It holds
     * only one value, so a second save replaces the first save's entry. The polling thread writes
     * it and callers read it on other threads, hence volatile.
     */
    private static volatile String DOWNLOADING_FILE = "";

    /**
     * Only the first call creates the instance. Later calls find it non-null and leave it in
     * place.
     */
    public static void init() {
        if (instance == null) {
            synchronized (LOCK) {
                instance = new DownloadUtils();
            }
        }
    }

    public static DownloadUtils get() {
        synchronized (LOCK) {
            return instance;
        }
    }

    private DownloadUtils() {
    }

    /**
     * A substring test against the stored URL. For example, "ep1.mp3" matches while ".../ep1.mp3"
     * is downloading. After the download ends the field is empty again, so a non-empty name gives
     * false.
     */
    public boolean isDownloading(String fileName) {
        return DOWNLOADING_FILE.contains(fileName);
    }

    public void save(Context context, String title, String url, DownloadListener listener) {
        saveAudio(context, title, url, listener);
    }

    /**
     * The listener gets exactly one call: false on denial, or the polled result once the download
     * ends.
     */
    private void saveAudio(Context context, String title, String url, DownloadListener listener) {
        TedPermission.with(context)
                .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        // The destination is <external files>/Download/SRB_AUDIO/<title>.mp3, the
                        // same path getPath checks. For example, title "ep1" becomes
                        // SRB_AUDIO/ep1.mp3.
                        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, DIRECTORY + "/" + title + ".mp3");
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                        request.setTitle("Silakan tunggu");
                        request.setDescription("sedang mengunduh " + title);
                        // The session token from SessionManager is sent as the Authorization
                        // header of the download request.
                        request.addRequestHeader("Authorization", SessionManager.getInstance().getToken()); // Tambahkan token

                        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                        long downloadId = downloadManager.enqueue(request);

                        // Poll the download status until it succeeds or fails
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadId);
                        // The mask includes every status, so the query matches the row by id
                        // whatever state it is in.
                        query.setFilterByStatus(DownloadManager.STATUS_PAUSED | DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING | DownloadManager.STATUS_SUCCESSFUL | DownloadManager.STATUS_FAILED);
                        // Set before the polling thread starts, so isDownloading reports true as
                        // soon as the request is queued.
                        DOWNLOADING_FILE = url;
                        // Spins without sleeping on its own thread, so the permission callback's
                        // thread goes on; a successful or failed status, or the row gone after a
                        // cancel, ends it. The listener hears the result on the main thread.
                        new Thread(() -> {
                            while (true) {
                                try (Cursor cursor = downloadManager.query(query)) {
                                    if (cursor.moveToFirst()) {
                                        // Paused, pending and running statuses match neither
                                        // branch, so the loop queries again.
                                        int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                                            DOWNLOADING_FILE = "";
                                            // AppExecutors posts the callback to the main thread,
                                            // so the listener may touch views.
                                            AppExecutors.getInstance().mainThread().execute(() -> listener.download(true));
                                            break;
                                        } else if (status == DownloadManager.STATUS_FAILED) {
                                            DOWNLOADING_FILE = "";
                                            AppExecutors.getInstance().mainThread().execute(() -> listener.download(false));
                                            break;
                                        }
                                    } else {
                                        DOWNLOADING_FILE = "";
                                        AppExecutors.getInstance().mainThread().execute(() -> listener.download(false));
                                        break;
                                    }
                                }
                            }
                        }).start();
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        // On denial nothing is enqueued and DOWNLOADING_FILE is left as it was.
                        listener.download(false);
                    }
                }).check();
    }

    /**
     * valid is true only when the row reaches STATUS_SUCCESSFUL.
     */
    public interface DownloadListener {
        void download(boolean valid);
    }

    /**
     * Returns the file only if both the folder and <title>.mp3 exist; otherwise returns null, so
     * callers must check for null.
     */
    public File getPath(Context context, String title) {
        // Check if file exist
        File audio = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), DIRECTORY);
        if (audio.isDirectory()) {
            File file = new File(audio, title + ".mp3");
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

}
