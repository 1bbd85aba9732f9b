package unnamed;

/** The video: the player's picture (drawn by the device) with its status while nothing plays. */
public final class VideoSurface {
    private VideoSurface() {
    }

    public static void content(PlayerState playback, PlayerHandle player, String status, AspectMode aspectMode, FocusCoordinator focus, boolean showGuide, Modifier modifier,
            Composer composer, int changed) {
        ScreenUi.panel(modifier, composer);
        if (playback.channel == null || playback.pending) {
            ScreenUi.text(status, composer);
        }
        composer.endGroup(true);
    }
}
