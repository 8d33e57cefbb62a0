/*
 * Runs the AdhanPlayer service under Robolectric with a 60-second sound registered for its data
 * source. ShadowMediaPlayer needs that media info to prepare the player. The first test sends a
 * play command, then a stop command through the same controller. It checks the playing flag, the
 * notification with its stop action and the service stopping itself. The second test lets the
 * sound run to its end. It checks that the service stops, that the player reaches END after
 * destroy, and that audio focus is abandoned with the service as the listener.
 */
package com.telvimex.mobile.domain.utils.prayertimeutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import com.telvimex.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AdhanPlayerTest {

    @Test
    public void playsOnPlayAndStopsOnStop() {
        Context context = RuntimeEnvironment.getApplication();
        // Points at the raw adzan resource by id, the same form the alarm intents carry in
        // GetPrayerTimeUtilsTest.
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adzan);
        // A MediaInfo of 60000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The title extra must show up as the notification title; prayerType is passed as it
        // stands.
        Intent play = new Intent(context, AdhanPlayer.class).setAction(AdhanPlayer.ACTION_PLAY).setData(sound)
                .putExtra("title", "Waktu Maghrib").putExtra("message", "Jakarta").putExtra("prayerType", 534);

        // No flags and start id 1. Idling the main looper lets preparation and playback start.
        ServiceController<AdhanPlayer> controller = Robolectric.buildService(AdhanPlayer.class, play).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AdhanPlayer.isPlaying());
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 350, with the stop action as its first action.
        Notification notification = shadowOf(notificationManager).getNotification(350);
        assertEquals("Waktu Maghrib", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(context.getString(R.string.stop_adzan), notification.actions[0].title.toString());

        // The same service gets ACTION_STOP with start id 2, and playback stops before the looper
        // advances.
        controller.withIntent(new Intent(context, AdhanPlayer.class).setAction(AdhanPlayer.ACTION_STOP)).startCommand(0, 2);

        assertFalse(AdhanPlayer.isPlaying());
        // The self-stop is seen only once the main looper has advanced 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    @Test
    public void theEndOfTheAdhanReleasesThePlayerAndTheFocus() {
        Context context = RuntimeEnvironment.getApplication();
        Uri sound = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.adzan);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, sound), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // Captures the player the service creates, so its state can still be read after the
        // service is destroyed.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = created);
        Intent play = new Intent(context, AdhanPlayer.class).setAction(AdhanPlayer.ACTION_PLAY).setData(sound)
                .putExtra("title", "Waktu Ashar").putExtra("message", "Jakarta").putExtra("prayerType", 463);

        ServiceController<AdhanPlayer> controller = Robolectric.buildService(AdhanPlayer.class, play).create().startCommand(0, 1);
        // 61 seconds of looper time runs past the 60-second sound, so completion fires and the
        // service stops on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(AdhanPlayer.isPlaying());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        // After onDestroy the player must be in END, and the service must be the last listener to
        // abandon audio focus.
        controller.destroy();

        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        assertSame(controller.get(), shadowOf(audioManager).getLastAbandonedAudioFocusListener());
    }
}
