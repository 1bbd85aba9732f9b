// Stand-in for Media3's ExoPlayerImpl: a plain player that decodes nothing (see PlayerEngine).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Random;

/**
 * The playback code and PlaybackTracker reach parts of this player under two types (engine and
 * internalPlayer, analyticsCollector and analytics): both fields hold the same object. The position
 * runs with the clock while the player is ready and asked to play.
 */
public final class ExoPlayerImpl implements PlayerHandle {
    public static final long TIME_UNSET = -9223372036854775807L;

    public final Window window = new Window();
    public final Period period = new Period();
    public final ArrayList sourceSnapshots = new ArrayList();
    public final boolean useLazyPreparation = false;
    public final CachedDataSource mediaSourceFactory;
    public ShuffleOrder shuffleOrder = new ShuffleOrder(new Random());
    public PlaybackInfo playbackInfo;
    public PlaybackInfo playbackState;
    public PlaybackInfo state;
    public int pendingOperationAcks;
    public final PlayerEngine engine;
    public final MessageQueue internalPlayer;
    public final InfoListener playbackInfoUpdateListener = new InfoListener(this);
    public final HandlerWrapper playbackInfoUpdateHandler;
    public final ListenerRegistry listeners = new ListenerRegistry();
    public final ListenerSupport analyticsCollector;
    public final Callback analytics;
    public final Looper looper;
    public final Object messageTarget = new Object();
    public final Switch noisyReceiver = new Switch();
    public final Switch wakeLock = new Switch();
    public final Switch wifiLock = new Switch();
    public final VideoEffects effects = null;
    public final ListenerHolder listenerHolder;
    public final TrackSelector trackSelector;
    public final ListenerSet eventSource = new ListenerSet();
    public Surface surface;
    public boolean released;
    public FormatInfo videoFormat;
    public int renderedFrames;
    public boolean playWhenReady;
    public FrameMetadataListener frameListener;
    public final PlayerBuilder builder;
    private long basePositionMs;
    private long baseTimeMs;
    private long frameTimeUs;
    private final Handler handler;
    private final Runnable frames = this::renderFrames;

    public ExoPlayerImpl(PlayerBuilder builder) {
        this.builder = builder;
        // Takes the calling thread's looper; Media3 takes the builder's looper, which falls back
        // to the main looper when the building thread has none.
        this.looper = Looper.myLooper();
        this.handler = new Handler(looper);
        this.playbackInfoUpdateHandler = new HandlerWrapper(handler);
        this.mediaSourceFactory = (CachedDataSource) builder.mediaSourceSupplier.get();
        this.trackSelector = (TrackSelector) builder.trackSelectorSupplier.get();
        this.analyticsCollector = new ListenerSupport(new TaskHandler(handler));
        this.analytics = analyticsCollector;
        this.eventSource.dispatcher.handlers.add(new Listener(analyticsCollector));
        this.listenerHolder = new ListenerHolder(new TaskHandler(handler), this, null);
        this.engine = new PlayerEngine(this);
        this.internalPlayer = engine;
        setInfo(PlaybackInfo.dummy());
    }

    public final void verifyApplicationThread() {
        verifyThread();
    }

    public final void verifyThread() {
        if (Looper.myLooper() != looper) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    public final PlayerMessage createMessage(Object target) {
        return new PlayerMessage(this, target);
    }

    /** The window index of the info's period. */
    public final int windowIndexOf(PlaybackInfo info) {
        if (info.timeline.isEmpty()) {
            // An empty timeline gives 0 here, where Media3 gives the masking window index it
            // recorded when a position was set on an empty timeline.
            return 0;
        }
        return info.timeline.getPeriodByUid(info.periodId.uid, period).windowIndex;
    }

    public final int getCurrentMediaItemIndex() {
        return windowIndexOf(playbackInfo);
    }

    /** ms. */
    @Override
    public final long getCurrentPosition() {
        return positionUs(playbackInfo) / 1000L;
    }

    /** The position of the info in microseconds; the current info's runs with the clock. */
    public final long positionUs(PlaybackInfo info) {
        if (info != playbackInfo) {
            return info.positionUs;
        }
        return currentPositionMs() * 1000L;
    }

    /** getContentPosition of the info, ms. */
    public final long contentPosition(PlaybackInfo info) {
        return positionUs(info) / 1000L;
    }

    public final Timeline getCurrentTimeline() {
        return playbackInfo.timeline;
    }

    public final boolean isPlayingAd() {
        // Always false in this stub; Media3 reports whether the current period id is an ad.
        return false;
    }

    public final boolean isPlaying() {
        // Media3 also requires that playback is not suppressed; this stub checks only the ready
        // state and playWhenReady.
        return playbackInfo.playbackState == 3 && playWhenReady;
    }

    /** maskTimelineAndPosition: the info on the new timeline at the given period position. */
    public final PlaybackInfo maskTimelineAndPosition(PlaybackInfo info, Timeline timeline, Pair periodPosition) {
        if (timeline.isEmpty() || periodPosition == null) {
            return info.with(timeline, PlaybackInfo.PeriodId.NONE, 0L, info.playbackState);
        }
        return info.with(timeline, new PlaybackInfo.PeriodId(periodPosition.first), (Long) periodPosition.second, info.playbackState);
    }

    /** The period position of a window position, or null on an empty timeline. */
    public final Pair periodPosition(Timeline timeline, int windowIndex, long positionMs) {
        if (timeline.isEmpty()) {
            // Returns null without recording a masking window index and position, which Media3
            // does before returning null.
            return null;
        }
        if (windowIndex == -1 || windowIndex >= timeline.getWindowCount()) {
            // Shuffle mode is not consulted: the first window in plain order is taken, where
            // Media3 passes its shuffle setting to getFirstWindowIndex.
            windowIndex = timeline.getFirstWindowIndex(false);
            positionMs = TIME_UNSET;
        }
        return timeline.getPeriodPositionUs(window, period, windowIndex, positionMs == TIME_UNSET ? TIME_UNSET : positionMs * 1000L);
    }

    public static PlaybackInfo maskPlaybackState(PlaybackInfo info, int state) {
        return info.copyWithPlaybackState(state);
    }

    /** updatePlaybackInfo: takes the info and tells the listeners what changed. */
    public final void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, boolean mediaItemTransition, int discontinuityReason, long discontinuityPositionUs, int oldIndex) {
        PlaybackInfo previous = playbackInfo;
        boolean wasPlaying = isPlaying();
        if (info.timeline != previous.timeline || mediaItemTransition) {
            basePositionMs = info.positionUs == TIME_UNSET ? 0L : info.positionUs / 1000L;
            baseTimeMs = SystemClock.elapsedRealtime();
        }
        setInfo(info);
        if (mediaItemTransition) {
            for (PlayerEventListener listener : listeners.listeners) {
                listener.onTimelineChanged(currentItem(), 1);
            }
        }
        notifyChanges(previous, wasPlaying);
    }

    public final void prepare() {
        verifyThread();
        if (playbackInfo.playbackState != 1) {
            return;
        }
        pendingOperationAcks++;
        PlaybackInfo info = maskPlaybackState(playbackInfo.withError(null), playbackInfo.timeline.isEmpty() ? 4 : 2);
        engine.prepare();
        updatePlaybackInfo(info, 0, false, 5, positionUs(info), -1);
    }

    /** setPlayWhenReady with its change reason. */
    public final void setPlayWhenReady(int reason, boolean playWhenReady) {
        verifyThread();
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        rebase();
        this.playWhenReady = playWhenReady;
        for (PlayerEventListener listener : listeners.listeners) {
            listener.onPlayWhenReadyChanged(reason, playWhenReady);
        }
        notifyChanges(playbackInfo, wasPlaying);
    }

    /** stop: the player keeps its media and goes idle. */
    public final void stop(Object error) {
        verifyThread();
        engine.stopPlayback();
        PlaybackInfo previous = playbackInfo;
        boolean wasPlaying = isPlaying();
        rebase();
        setInfo(maskPlaybackState(playbackInfo.withError((Metadata) error), 1));
        notifyChanges(previous, wasPlaying);
    }

    public final void removeListener(PlayerEventListener listener) {
        listeners.remove(listener);
    }

    /** Brings the readable state snapshot up to date. */
    public final void syncState() {
        PlaybackInfo info = playbackInfo;
        info.positionUs = positionUs(info);
        state = info;
    }

    /**
     * Empty here; Media3 unregisters its listeners from the current SurfaceHolder and TextureView.
     */
    public final void removeSurfaceCallbacks() {
    }

    final TimelineItem currentItem() {
        if (sourceSnapshots.isEmpty()) {
            return null;
        }
        return ((SourceSnapshot) sourceSnapshots.get(0)).source.item;
    }

    final void setInfo(PlaybackInfo info) {
        playbackInfo = info;
        playbackState = info;
        state = info;
    }

    private long currentPositionMs() {
        if (isPlaying()) {
            return basePositionMs + SystemClock.elapsedRealtime() - baseTimeMs;
        }
        return basePositionMs;
    }

    private void rebase() {
        basePositionMs = currentPositionMs();
        baseTimeMs = SystemClock.elapsedRealtime();
    }

    private void notifyChanges(PlaybackInfo previous, boolean wasPlaying) {
        PlaybackInfo info = playbackInfo;
        // Only a new non-null error is reported; Media3 also calls onPlayerErrorChanged when the
        // error clears to null.
        if (info.error != previous.error && info.error != null) {
            for (PlayerEventListener listener : listeners.listeners) {
                listener.onPlayerError(info.error);
                listener.onPlayerErrorChanged(info.error);
            }
        }
        if (info.playbackState != previous.playbackState) {
            for (PlayerEventListener listener : listeners.listeners) {
                // The session's listener takes playback-state changes in this callback.
                listener.onSeekBackIncrementChanged(info.playbackState);
                listener.onPlaybackStateChanged(info.playbackState);
            }
        }
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (PlayerEventListener listener : listeners.listeners) {
                listener.onIsPlayingChanged(playing);
            }
            handler.removeCallbacks(frames);
            if (playing) {
                handler.post(frames);
            }
        }
        for (PlayerEventListener listener : listeners.listeners) {
            listener.onEvents(this, new LoadInfo());
        }
    }

    /** Called on this thread by the internal player with the result of loading the media. */
    final void onLoaded(Metadata error, boolean firstLoad) {
        if (released) {
            return;
        }
        PlaybackInfo previous = playbackInfo;
        boolean wasPlaying = isPlaying();
        rebase();
        if (error != null && firstLoad) {
            engine.stopPlayback();
            setInfo(maskPlaybackState(playbackInfo.withError(error), 1));
        } else if (error != null) {
            // A live stream that stops answering: the buffer runs out and the position stays.
            setInfo(maskPlaybackState(playbackInfo, 2));
        } else {
            setInfo(maskPlaybackState(playbackInfo, 3));
        }
        notifyChanges(previous, wasPlaying);
        if (error == null && firstLoad) {
            videoFormat = PlayerEngine.VIDEO_FORMAT;
            for (PlayerEventListener listener : listeners.listeners) {
                listener.onMetadataChanged(PlayerEngine.tracks());
                listener.onVideoSizeChanged(new MediaMetadataHolder());
            }
        }
    }

    /** The video output: while playing, frames of 25 fps are shown in steps of five. */
    private void renderFrames() {
        if (!isPlaying() || released) {
            return;
        }
        for (int n = 0; n < 5; n++) {
            frameTimeUs += 40000L;
            renderedFrames++;
            if (frameListener != null) {
                frameListener.onFrame(frameTimeUs, System.nanoTime(), PlayerEngine.VIDEO_FORMAT, null);
            }
            if (renderedFrames == 1) {
                // The session's listener takes the first rendered frame in this callback.
                for (PlayerEventListener listener : listeners.listeners) {
                    listener.onRenderedFirstFrame();
                }
            }
        }
        handler.postDelayed(frames, 200L);
    }

    /** An on/off part of the player (noisy-audio receiver, wake and wifi locks). */
    public static final class Switch {
        public boolean enabled;

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    /** The internal player's playback-info listener. */
    public static final class InfoListener {
        public final ExoPlayerImpl player;

        InfoListener(ExoPlayerImpl player) {
            this.player = player;
        }
    }
}
