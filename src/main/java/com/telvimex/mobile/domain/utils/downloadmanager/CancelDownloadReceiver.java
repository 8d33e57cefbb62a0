/*
 * Handles the download notification's cancel action using its "title" and "url" extras. A running
 * download is cancelled by sending DownloadManager the "cancel" action, while a url that is not
 * downloading is just dropped from the queue; in both cases any file saved under the title is
 * deleted.
 */
package com.telvimex.mobile.domain.utils.downloadmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class CancelDownloadReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String title = intent.getStringExtra("title");
    String url = intent.getStringExtra("url");

    boolean isDownloading = DownloadManager.isDownloading(url);

    if (isDownloading) {
      Intent cancelService = new Intent(context, DownloadManager.class);
      cancelService.setAction("cancel");
      cancelService.putExtra("title", title);
      cancelService.putExtra("url", url);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        context.startForegroundService(cancelService);
      } else context.startService(cancelService);
    } else DownloadManager.removeQueue(title, url);
    DownloadManager.removeFileIfExist(context, title);
  }
}
