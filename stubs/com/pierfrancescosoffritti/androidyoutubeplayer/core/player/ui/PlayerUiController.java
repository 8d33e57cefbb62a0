// Stand-in for the android-youtube-player 10.x library (not served here): the player's controls.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.ui.menu.YouTubePlayerMenu;

public interface PlayerUiController {
    PlayerUiController enableLiveVideoUi(boolean enable);

    YouTubePlayerMenu getMenu();
}
