// Stand-in for the android-youtube-player 10.x library (not served here): the player's listener.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

/**
 * The library's listener also has onStateChange, onCurrentSecond and other callbacks.
 */
public interface YouTubePlayerListener {
    void onReady(YouTubePlayer youTubePlayer);

    void onError(YouTubePlayer youTubePlayer, PlayerConstants.PlayerError error);
}
