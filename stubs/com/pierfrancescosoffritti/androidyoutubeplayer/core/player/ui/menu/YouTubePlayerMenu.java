// Stand-in for the android-youtube-player 10.x library (not served here): the controls' menu.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui.menu;

public interface YouTubePlayerMenu {
    void dismiss();
}
