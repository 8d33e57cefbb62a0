/*
 * Builds alert dialogs in the app's dialog style: OK dialogs from strings or string resource ids,
 * and a warning whose install button calls WebViewHelper.openGooglePlay.
 */
package com.telvimex.mobile.domain.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.telvimex.mobile.R;

public class DialogHelper {

    /**
     * Returns the dialog without showing it, so callers must call show(). Pressing OK still closes
     * the dialog when the listener is null.
     */
    public static AlertDialog createOkDialog(Context context, String title, String message,
                                                 DialogInterface.OnClickListener onOkListener) {
        return new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOkListener)
                .create();
    }

    /**
     * Same as the overload above, except that the builder resolves title and message from string
     * resource ids.
     */
    public static AlertDialog createOkDialog(Context context, int title, int message,
                                                 DialogInterface.OnClickListener onOkListener) {
        return new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOkListener)
                .create();
    }
    /**
     * Shows the dialog at once and returns nothing. Because it is not cancelable, back and outside
     * taps do nothing, and the user must choose cancel (which runs l) or install.
     */
    public static void transferToNoPackageFoundActivity(Context context, DialogInterface.OnClickListener l, Fragment fragment) {
        new AlertDialog.Builder(context, R.style.AppTheme_Dialog)
                .setTitle(R.string.warning)
                .setMessage(R.string.no_webview)
                .setNegativeButton(R.string.cancel, l)
                .setPositiveButton(R.string.install, (dialog, which) -> {
                    // Uses the fragment overload of openGooglePlay when a fragment is given and
                    // the context overload otherwise.
                    if (fragment != null) {
                        WebViewHelper.openGooglePlay(fragment, context);
                    } else {
                        WebViewHelper.openGooglePlay(context);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
