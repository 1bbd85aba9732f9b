/*
 * Callbacks through which player changes are reported, one method for each kind of change,
 * receiving the new values as arguments. onEvents instead receives an ExoPlayerImpl together with
 * a LoadInfo. Two pairs of callbacks take the same argument types: onPlayerError and
 * onPlayerErrorChanged both take Metadata, and onShuffleModeChanged and onLoadingChanged both take
 * a single boolean.
 */
package unnamed;

import java.util.List;

public interface PlayerEventListener {
    void onSurfaceSizeChanged(int width, int height);
    void onTrackSelected(PlaybackException error);
    void onMetadataChanged(TrackGroupArray trackGroups);
    void onLoadingChanged(boolean isLoading);
    void onVideoSizeChanged(MediaMetadataHolder videoSize);
    void onPlayerError(Metadata error);
    void onShuffleModeChanged(boolean shuffleModeEnabled);
    void onRepeatModeChanged(int repeatMode);
    void onPlaybackStateChanged(int state);
    /**
     * Receives both the old and the new position together with the reason code.
     */
    void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition);
    void onDeviceVolumeChanged(int volume);
    void onPlaybackParametersChanged(PlaybackParameters parameters);
    void onPlayerErrorChanged(Metadata error);
    void onTracksChanged(ErrorInfo tracks);
    void onIsPlayingChanged(boolean isPlaying);
    void onRenderedFirstFrame();
    void onCues(List cues);
    void onEvents(ExoPlayerImpl player, LoadInfo events);
    void onPlayWhenReadyChanged(int reason, boolean playWhenReady);
    void onPlaybackSuppressionReasonChanged(int reason, boolean suppressed);
    void onMediaMetadataChanged(PlayerErrorType errorType);
    void onPlaylistMetadataChanged(PlayerPosition position);
    void onTrackSelectionParametersChanged(TrackSelection selection);
    void onSeekBackIncrementChanged(int increment);
    void onTimelineChanged(TimelineItem timeline, int reason);
}
