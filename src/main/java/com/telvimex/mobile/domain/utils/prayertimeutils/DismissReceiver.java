/*
 * Turns a notification dismissal or stop-button press into an ACTION_STOP start of AdhanPlayer.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DismissReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, AdhanPlayer.class).setAction(AdhanPlayer.ACTION_STOP));
    }
}
