// Stand-in for the android-youtube-player 10.x library (not served here): the player a listener's onReady receives.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

/**
 * The library's player also has play, pause, seekTo and more.
 */
public interface YouTubePlayer {
    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);
}
