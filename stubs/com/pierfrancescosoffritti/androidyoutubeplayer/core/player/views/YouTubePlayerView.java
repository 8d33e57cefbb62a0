// Stand-in for the android-youtube-player 10.x library (not served here). The YouTube player is a
// renderer, so this view renders nothing: it hands each listener's onReady a player that keeps the
// video it was asked to load or cue, and it keeps the full-screen state and its listeners.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleObserver;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui.PlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui.menu.YouTubePlayerMenu;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout implements LifecycleObserver {

    /** The player handed to the listeners: it keeps the last video asked for. */
    public static class Player implements YouTubePlayer {
        private String videoId;
        private boolean playing;

        @Override
        public void loadVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            playing = true;
        }

        @Override
        public void cueVideo(String videoId, float startSeconds) {
            this.videoId = videoId;
            playing = false;
        }

        public String getVideoId() {
            return videoId;
        }

        public boolean isPlaying() {
            return playing;
        }
    }

    private final Player player = new Player();
    private final List<YouTubePlayerFullScreenListener> fullScreenListeners = new ArrayList<>();
    private boolean fullScreen;
    private final PlayerUiController uiController = new PlayerUiController() {
        @Override
        public PlayerUiController enableLiveVideoUi(boolean enable) {
            return this;
        }

        @Override
        public YouTubePlayerMenu getMenu() {
            return () -> { };
        }
    };

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerUiController getPlayerUiController() {
        return uiController;
    }

    /** The listener's onReady runs on the main thread once the caller's work there is done. */
    public boolean addYouTubePlayerListener(YouTubePlayerListener listener) {
        // One onReady is posted per call and the listener is not kept, so onError never comes; the
        // library calls onReady once its web player has loaded.
        new Handler(Looper.getMainLooper()).post(() -> listener.onReady(player));
        return true;
    }

    public boolean addFullScreenListener(YouTubePlayerFullScreenListener listener) {
        return fullScreenListeners.add(listener);
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Only the flag and the listeners change here; the library also resizes the view to fill its
     * parent.
     */
    public void enterFullScreen() {
        if (fullScreen) return;
        fullScreen = true;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners))
            listener.onYouTubePlayerEnterFullScreen();
    }

    public void exitFullScreen() {
        if (!fullScreen) return;
        fullScreen = false;
        for (YouTubePlayerFullScreenListener listener : new ArrayList<>(fullScreenListeners))
            listener.onYouTubePlayerExitFullScreen();
    }
}
