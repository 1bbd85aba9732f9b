/*
 * Bridges player callbacks to a suspend-function delegate, doing work only in onEvents, which
 * passes the player and its event bundle to the delegate. The first throwable from the delegate
 * sets a flag and is handed to the error handler wrapped in a Failure. Nothing resets that flag,
 * so from then on the adapter stays inert for the rest of its life.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards only onEvents to the delegate; every other player event is ignored.
 */
public final class ListenerAdapter implements PlayerEventListener {
    /**
     * Invoked synchronously inside onEvents; its return value is discarded.
     */
    public final SuspendFunction2 delegate;
    /**
     * Held in an AtomicBoolean, so a failure recorded on one thread is seen by callbacks arriving
     * on another.
     */
    public final AtomicBoolean failed = new AtomicBoolean(false);
    /**
     * Receives a Failure wrapping whatever the delegate threw, including Errors, since the catch
     * takes any Throwable.
     */
    public final ErrorHandler errorHandler;

    public ListenerAdapter(SuspendFunction2 delegate, ErrorHandler errorHandler) {
        this.delegate = delegate;
        this.errorHandler = errorHandler;
    }

    /**
     * The per-change callbacks are left empty; every change reaches the delegate through the
     * grouped onEvents call instead.
     */
    @Override // unnamed.PlayerEventListener
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onDeviceVolumeChanged(int volume) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onRenderedFirstFrame() {
    }

    @Override // unnamed.PlayerEventListener
    public final void onPlaylistMetadataChanged(PlayerPosition position) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onPlayerError(PlaybackException error) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onPlaybackSuppressionReasonChanged(int reason, boolean suppressed) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onShuffleModeChanged(boolean enabled) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onPositionDiscontinuity(int reason, PositionInfo previousPosition, PositionInfo newPosition) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onPlayerErrorChanged(Metadata error) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onMetadataChanged(TrackGroupArray metadata) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onTracksChanged(ErrorInfo state) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onTimelineChanged(TimelineItem timeline, int reason) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onTrackSelected(PlaybackException error) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onEvents(ExoPlayerImpl player, LoadInfo events) {
        try {
            // Once the delegate has thrown, later events skip it instead of failing again.
            if (!failed.get()) {
                delegate.invoke(player, events);
            }
        } catch (Throwable e) {
            // The flag is set before the handler runs, so an event delivered while the failure is
            // being handled skips the delegate.
            failed.set(true);
            Failure failure = new Failure(e);
            errorHandler.handle(failure);
        }
    }

    @Override // unnamed.PlayerEventListener
    public final void onVideoSizeChanged(MediaMetadataHolder videoSize) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onMediaMetadataChanged(PlayerErrorType mediaMetadata) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onSeekBackIncrementChanged(int seekBackIncrementMs) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onTrackSelectionParametersChanged(TrackSelection parameters) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onCues(List cues) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override // unnamed.PlayerEventListener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }
}
