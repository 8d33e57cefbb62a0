/*
 * Timber tree that writes only ERROR and DEBUG messages into Lotuf's daily files, tagging each
 * with its level. It overrides log without calling super, so nothing reaches logcat. Throwables
 * are not written.
 */
package com.telvimex.mobile.domain.utils;

import android.util.Log;

import timber.log.Timber;

public class SendLogTree extends Timber.DebugTree {
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (priority == Log.ERROR) {
            Lotuf.addLog(tag + " (ERROR)", message);
        } else if (priority == Log.DEBUG) {
            Lotuf.addLog(tag + " (DEBUG)", message);
        }
    }
}
