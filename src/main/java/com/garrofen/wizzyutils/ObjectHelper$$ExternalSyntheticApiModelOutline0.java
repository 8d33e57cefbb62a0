/*
 * Static forwarders: each overload of m passes its arguments unchanged to one call and returns
 * that call's result. They create a NotificationChannel or an AudioFocusRequest.Builder, start a
 * foreground service through a DownloadManager, register a broadcast receiver with flags on one of
 * three activity types, or stop a service's foreground state. Nothing is stored between calls.
 */
package com.garrofen.wizzyutils;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;

import androidx.fragment.app.FragmentActivity;

import com.telvimex.mobile.domain.utils.downloadmanager.DownloadManager;
import com.telvimex.mobile.domain.utils.prayertimeutils.GetPrayerTimeService;
import com.telvimex.mobile.presentation.activity.AudioListActivity;
import com.telvimex.mobile.presentation.activity.AudioStreamActivity;

public final class ObjectHelper$$ExternalSyntheticApiModelOutline0
{

    /**
     * The arguments are the channel id, the user-visible name and the importance level.
     */
    public static NotificationChannel m(String s, CharSequence charsequence, int i)
    {
        return new NotificationChannel(s, charsequence, i);
    }

    public static ComponentName m(DownloadManager downloadmanager, Intent intent)
    {
        return downloadmanager.startForegroundService(intent);
    }

    /**
     * The int is passed as the flags argument of registerReceiver, and the returned Intent is the
     * one registerReceiver reports.
     */
    public static Intent m(FragmentActivity fragmentactivity, BroadcastReceiver broadcastreceiver, IntentFilter intentfilter, int i)
    {
        return fragmentactivity.registerReceiver(broadcastreceiver, intentfilter, i);
    }

    public static Intent m(AudioListActivity audiolistactivity, BroadcastReceiver broadcastreceiver, IntentFilter intentfilter, int i)
    {
        return audiolistactivity.registerReceiver(broadcastreceiver, intentfilter, i);
    }

    public static Intent m(AudioStreamActivity audiostreamactivity, BroadcastReceiver broadcastreceiver, IntentFilter intentfilter, int i)
    {
        return audiostreamactivity.registerReceiver(broadcastreceiver, intentfilter, i);
    }

    /**
     * The int is the focus gain type.
     */
    public static AudioFocusRequest.Builder m(int i)
    {
        return new AudioFocusRequest.Builder(i);
    }

    /**
     * The int is the flags value for stopForeground.
     */
    public static void m(GetPrayerTimeService getprayertimeservice, int i)
    {
        getprayertimeservice.stopForeground(i);
    }
}
