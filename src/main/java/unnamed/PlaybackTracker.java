/*
 * Publishes a player's audio tracks and video format as messages on messageSink. The constructor
 * selects a StreamingMode from the track state's performance mode and builds the sink, format
 * registry, analytics and refresh-rate tracker. updateAudioTracks labels each audio group as an
 * AudioOption, and updateVideoFormat describes the current video format as a VideoOption.
 * currentPositionSeconds and both update methods do nothing useful while player is null. release
 * detaches the listener, releases the player and leaves player null.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.Surface;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.Context;

public final class PlaybackTracker {

    public final Context app;
    public final TrackState trackState;
    public final StreamingMode streamingMode;
    public final MessageSink messageSink;
    public final FormatRegistry formatRegistry;
    public final SessionAnalytics analytics;
    public final RefreshRateTracker refreshRate;
    /**
     * Starts at -1 in the constructor rather than 0.
     */
    public int measuredPrepareCount;
    public final PlayerEventForwarder listener;
    public final Window window;
    public volatile int prepareCount;
    /**
     * Volatile. updateVideoFormat uses it only when the format gives no positive frame rate.
     */
    public volatile float measuredFrameRate;
    public boolean ffmpegAudio;
    public long bufferingSinceMs;
    public long preparedAtMs;
    /**
     * Read by every method here, and release sets it back to null.
     */
    public ExoPlayerImpl player;

    public PlaybackTracker(Context app, TrackState trackState) {
        trackState.getClass();
        this.app = app;
        this.trackState = trackState;

        // The ordinal maps one to one, so 0 gives Fast, 1 gives Balanced and 2 gives Stable. Any
        // other ordinal calls Assertions.fail and then throws, so streamingMode is always set on a
        // normal return.
        EmptyKey key = StreamingMode.KEY;
        PerformanceMode mode = trackState.performanceMode;
        key.getClass();
        mode.getClass();
        int ordinal = mode.ordinal();
        StreamingMode selected;
        switch (ordinal) {
            case 0 -> selected = StreamingMode.Fast;
            case 1 -> selected = StreamingMode.Balanced;
            case 2 -> selected = StreamingMode.Stable;
            default -> {
                Assertions.fail();
                throw null;
            }
        }

        this.streamingMode = selected;

        // Both update methods emit to this one sink, and the format registry is built on it.
        this.messageSink = SharedFlows.create(16, 5);
        this.formatRegistry = new FormatRegistry(this.messageSink);
        this.analytics = new SessionAnalytics(this);
        RefreshRateTracker refreshRate = new RefreshRateTracker();
        // lastTime starts at Long.MIN_VALUE instead of 0.
        refreshRate.lastTime = Long.MIN_VALUE;
        this.refreshRate = refreshRate;
        this.measuredPrepareCount = -1;
        // This forwarder is bound to this tracker, and release removes it from the player.
        this.listener = new PlayerEventForwarder(this, (byte) 0);
        // Reused as the output argument of getWindow in currentPositionSeconds.
        this.window = new Window();
    }

    /**
     * The first loop keeps, in order, only the groups whose type is 1. The second builds one
     * AudioOption per kept group with a 1-based track number.
     */
    public final void updateAudioTracks(TrackGroupArray tracks) {
        StringList groups = tracks.groups;
        groups.getClass();
        ArrayList audioGroups = new ArrayList();
        int groupCount = groups.size();
        int groupIndex = 0;
        while (groupIndex < groupCount) {
            Object group = groups.get(groupIndex);
            groupIndex++;
            if (((TrackEntry) group).group.type == 1) {
                audioGroups.add(group);
            }
        }

        // The capacity comes from collectionSizeOrDefault with a default of 10.
        ArrayList options = new ArrayList(CollectionUtils.collectionSizeOrDefault(audioGroups, 10));
        int audioCount = audioGroups.size();
        int trackIndex = 0;
        int position = 0;
        while (position < audioCount) {
            Object item = audioGroups.get(position);
            position++;
            int trackNumber = trackIndex + 1;
            String codecName = null;
            // trackIndex can only go negative after int overflow, which is reported through
            // Effects.throwIndexOverflow.
            if (trackIndex < 0) {
                Effects.throwIndexOverflow();
                throw null;
            }

            TrackEntry entry = (TrackEntry) item;
            // Only the first format of each group is used to build its label.
            FormatInfo format = entry.group.formats[0];
            format.getClass();
            String label = format.label;
            // A format's own label is used as is, and otherwise a label is built from the language
            // and codec name.
            if (label == null) {
                String language = format.language;
                String mimeType = format.mimeType;
                if (mimeType != null) {
                    // Known MIME types map to fixed names. Any other type uses the text after its
                    // last '/', upper-cased in Locale.ROOT, so "audio/flac" becomes "FLAC", and a
                    // type without '/' is used whole.
                    switch (mimeType) {
                        case "audio/ac3" -> codecName = "AC-3";
                        case "audio/eac3" -> codecName = "E-AC-3";
                        case "audio/mpeg-L2" -> codecName = "MP2";
                        case "audio/mpeg" -> codecName = "MP3";
                        case "audio/mp4a-latm" -> codecName = "AAC";
                        case "audio/opus" -> codecName = "Opus";
                        case "audio/vorbis" -> codecName = "Vorbis";
                        default -> {
                            codecName = Strings.substringAfterLast(mimeType, '/', mimeType).toUpperCase(Locale.ROOT);
                            codecName.getClass();
                        }
                    }
                }

                // Null parts are dropped before joining with " · ", so language "en" with AAC
                // gives "en · AAC" and AAC alone gives "AAC". If both parts are null, the blank
                // result falls back to trackName(trackNumber), e.g. trackName(2) for the second
                // audio group.
                label = CollectionUtils.joinToString(Effects.listOfNotNull(new String[]{language, codecName}), " · ", null, null, null, 62);
                if (Strings.isBlank(label)) {
                    label = Network.strings().trackName(trackNumber);
                }
            }

            // The group id must be non-null. The selected track gets " · FFmpeg" appended only
            // while ffmpegAudio is set.
            options.add(new AudioOption(Objects.requireNonNull(entry.group.id),
                    entry.isSelected() && this.ffmpegAudio ? label.concat(" · FFmpeg") : label,
                    entry.isSelected()));
            trackIndex = trackNumber;
        }

        // One AudioOptions message carries every option, and it is still emitted with an empty
        // list when there are no audio groups.
        AudioOptions audioOptions = new AudioOptions(options);
        this.messageSink.emit(audioOptions);
    }

    /**
     * A VideoOption is emitted only when a player exists, it has a video format, and both width
     * and height are positive; otherwise nothing is sent.
     */
    public final void updateVideoFormat() {
        ExoPlayerImpl current = this.player;
        if (current != null) {
            // verifyThread runs before videoFormat is read from the player.
            current.verifyThread();
            FormatInfo format = current.videoFormat;
            if (format != null) {
                if (format.width > 0 && format.height > 0) {
                    // A declared frame rate counts only when it is positive, and otherwise
                    // frameRate starts at 0.
                    float declaredRate = format.frameRate;
                    Float declared = declaredRate;
                    if (!(declaredRate > 0.0F)) {
                        declared = null;
                    }

                    float noRate = 0.0F;
                    float frameRate;
                    if (declared != null) {
                        frameRate = declared;
                    } else {
                        frameRate = 0.0F;
                    }

                    String mimeType = format.mimeType;
                    List initializationData = format.initializationData;
                    initializationData.getClass();
                    // A positive rate parsed from the MIME type and initialization data overrides
                    // the declared one. Declared 25 with parsed 0 keeps 25, while declared 25 with
                    // parsed 50 gives 50.
                    float parsedRate = MediaTypes.parseFrameRate(mimeType, initializationData);
                    Float parsed = parsedRate;
                    if (!(parsedRate > 0.0F)) {
                        parsed = null;
                    }

                    if (parsed != null) {
                        frameRate = parsed;
                    }

                    MessageSink sink = this.messageSink;
                    int width = format.width;
                    int height = format.height;
                    String codecMime = format.mimeType;
                    String codecName;
                    if (codecMime != null) {
                        // Naming follows the same rule as for audio, so an unlisted "video/x-foo"
                        // becomes "X-FOO" and a null MIME type leaves codecName null.
                        switch (codecMime) {
                            case "video/avc" -> codecName = "H.264";
                            case "video/av01" -> codecName = "AV1";
                            case "video/hevc" -> codecName = "HEVC";
                            case "video/mpeg2" -> codecName = "MPEG-2";
                            case "video/x-vnd.on2.vp9" -> codecName = "VP9";
                            default -> {
                                String upper = Strings.substringAfterLast(codecMime, '/', codecMime).toUpperCase(Locale.ROOT);
                                upper.getClass();
                                codecName = upper;
                            }
                        }
                    } else {
                        codecName = null;
                    }

                    int bitrate = format.bitrate;
                    Integer knownBitrate = bitrate;
                    // A bitrate of -1 is treated as unknown and sent as 0.
                    if (bitrate == -1) {
                        knownBitrate = null;
                    }

                    int bitrateValue;
                    if (knownBitrate != null) {
                        bitrateValue = knownBitrate;
                    } else {
                        bitrateValue = 0;
                    }

                    float shownRate;
                    // Without a positive frame rate, a positive measuredFrameRate is shown instead,
                    // otherwise 0.
                    if (frameRate > 0.0F) {
                        shownRate = frameRate;
                    } else if (this.measuredFrameRate > 0.0F) {
                        shownRate = this.measuredFrameRate;
                    } else {
                        shownRate = noRate;
                    }

                    VideoFormat videoFormat = new VideoFormat(width, height, codecName, bitrateValue, shownRate);
                    VideoOption option = new VideoOption(videoFormat);
                    sink.emit(option);
                }
            }
        }
    }

    /**
     * Returns null when there is no player, the timeline is empty, or the window start is unset.
     * Otherwise it returns the position plus the window start, both in milliseconds, divided by
     * 1000 and truncated, so a start of 10_000 and a position of 5_500 give 15.
     */
    public final Long currentPositionSeconds() {
        ExoPlayerImpl player = this.player;
        if (player == null) {
            return null;
        }
        Timeline timeline = player.getCurrentTimeline();
        timeline.getClass();
        if (timeline.isEmpty()) {
            return null;
        }
        long startTimeMs = timeline.getWindow(player.getCurrentMediaItemIndex(), window, 0L).windowStartTimeMs;
        if (startTimeMs == ExoPlayerImpl.TIME_UNSET) {
            return null;
        }
        return (player.getCurrentPosition() + startTimeMs) / 1000L;
    }

    /**
     * The tracker's listener is removed before the release steps below.
     */
    public final void release() {
        ExoPlayerImpl current = this.player;
        if (current != null) {
            current.removeListener(this.listener);
        }

        ExoPlayerImpl released = this.player;
        if (released != null) {
            HashSet registeredModules = MediaLibraryInfo.registeredModules;
            String modules;
            // The module text is read under the MediaLibraryInfo class lock.
            synchronized (MediaLibraryInfo.class) {
                modules = MediaLibraryInfo.registeredModulesText;
            }
            // The release log line holds the player's identity hash in hex, the device info and
            // the module text read above.
            Log.i("ExoPlayerImpl", "Release " + Integer.toHexString(System.identityHashCode(released)) + " [AndroidXMedia3/1.11.0] [" + Versions.deviceInfo + "] [" + modules + "]");
            // After the thread check, the noisy receiver, wake lock and wifi lock are disabled.
            released.verifyThread();
            released.noisyReceiver.setEnabled(false);
            released.wakeLock.setEnabled(false);
            released.wifiLock.setEnabled(false);
            VideoEffects effects = released.effects;
            // Video effects are released only on SDK 34 and above.
            if (effects != null && Build.VERSION.SDK_INT >= 34) {
                effects.release();
            }

            // The listener holder's handler is cleared and its listener is removed from its
            // player.
            ListenerHolder holder = released.listenerHolder;
            ((TaskHandler) holder.handler).clear();
            ((ExoPlayerImpl) holder.player).removeListener((PlayerEventForwarder) holder.listener);
            MessageQueue queue = released.internalPlayer;
            boolean releasedInTime;
            // A queue that is already released, or whose looper thread is dead, counts as released
            // at once. Otherwise released is set before the message is sent, so a second call
            // takes the first branch, and the code waits up to 500 ms for the condition.
            if (queue.released || !queue.looper.getThread().isAlive()) {
                releasedInTime = true;
            } else {
                queue.released = true;
                BlockingCondition condition = new BlockingCondition(0);
                queue.handler.obtainMessage(7, condition).send();
                releasedInTime = condition.block(500L);
            }

            // The timeout event is sent before the listener set is released, so it can still be
            // delivered.
            if (!releasedInTime) {
                PlayerEvent timeoutEvent = new PlayerEvent((byte) 17);
                released.listeners.sendEvent(10, timeoutEvent);
            }

            released.listeners.release();
            released.trackSelector.release();
            ListenerSet eventSource = released.eventSource;
            Callback analytics = released.analytics;
            CopyOnWriteArrayList handlers = eventSource.dispatcher.handlers;

            // Every dispatcher entry that targets the analytics callback is marked released and
            // then removed. The CopyOnWriteArrayList iterator walks a snapshot, so removing
            // entries inside the loop does not disturb it.
            for (Listener entry : (CopyOnWriteArrayList<Listener>) handlers) {
                if (entry.target == analytics) {
                    entry.released = true;
                    handlers.remove(entry);
                }
            }

            PlaybackInfo state = released.playbackState;
            // A state flagged stale is first replaced by a stored copy, and masking starts from
            // that copy.
            if (state.stale) {
                state = state.copy();
                released.playbackState = state;
            }

            // The state is masked with 1 and rebuilt with the same period id. The buffered
            // position is then set to the current position and the total buffered duration to 0,
            // each step storing its result back into playbackState.
            PlaybackInfo masked = ExoPlayerImpl.maskPlaybackState(state, 1);
            released.playbackState = masked;
            PlaybackInfo reset = masked.withPeriodId(masked.periodId);
            released.playbackState = reset;
            reset.bufferedPositionUs = reset.positionUs;
            released.playbackState.totalBufferedDurationUs = 0L;
            Callback callback = released.analytics;
            TaskHandler handler = callback.handler;
            handler.getClass();
            // The analytics callback's handler must be non-null before the runnable is posted to
            // it.
            handler.post(new PlayerRunnable(callback, (byte) 10));
            released.removeSurfaceCallbacks();
            // The surface is released and the field cleared, so a later read sees null.
            Surface surface = released.surface;
            if (surface != null) {
                surface.release();
                released.surface = null;
            }

            CueSet emptyCues = CueSets.EMPTY;
            // released is set before the timeline check, so a failed check still leaves the player
            // marked released.
            released.released = true;
            // For a non-empty timeline, checkState requires the current period uid to be found in
            // it. The failure message names the uid, the timeline class and the period count.
            if (!released.playbackState.timeline.isEmpty()) {
                PlaybackInfo finalState = released.playbackState;
                boolean found = finalState.timeline.getIndexOfPeriod(finalState.periodId.uid) != -1;
                Locale locale = Locale.US;
                PlaybackInfo shown = released.playbackState;
                Checks.checkState(String.format(locale, "periodUid %s not found in timeline %s with size %d", shown.periodId.uid,
                        shown.timeline.getClass().getName(), Integer.valueOf(released.playbackState.timeline.getPeriodCount())), found);
            }
        }

        // player is cleared on every path, including when it was already null.
        this.player = null;
    }

}
