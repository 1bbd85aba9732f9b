/*
 * Drives one player session for channel playback and publishes its progress through three state
 * flows: UI state, a history list and the current player. Entry points such as loadMedia,
 * startPlayback, handleCommand, release, restore and stop cancel or relaunch coroutine jobs on the
 * shared scope and reset the shared counters and pending seek. They then call prepare, which
 * builds the tracker and its player on first use and loads one media item, either at the live edge
 * or at a given position. The suspended flag set by release makes prepare, resume and
 * startPlayback return early until restore or stop clears it. Position helpers work out the
 * playback point from the player, from a pending seek carried forward with the injected clock, or
 * from how far the player trails the live edge.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Keeps all mutable playback bookkeeping in plain public fields. The coroutine bodies launched
 * here are given this controller, so they share these fields.
 */
public final class PlaybackController {
    public final PlayerFactory playerFactory;
    public final SourceResolver sourceResolver;
    public final UriResolver uriResolver;
    public final CoroutineScope scope;
    /**
     * Called as a Function0 whose result is read as a Number and narrowed to long. Pending seek
     * timestamps, elapsedSince and clampPosition all read this one clock, so their values share a
     * unit.
     */
    public final Function0 clock;
    /**
     * Each MutableStateFlow is paired with a read-only StateFlow view made by
     * FlowHelpers.asStateFlow. Methods here write through the mutable flow; observers read the
     * view.
     */
    public final MutableStateFlow uiState;
    public final StateFlow uiStateFlow;
    /**
     * A list of ChannelItem entries that, in this class, only removeFromHistory rewrites.
     */
    public final MutableStateFlow history;
    public final StateFlow historyFlow;
    /**
     * Holds the tracker's ExoPlayerImpl once prepare has built or reused it, and is set to null by
     * stop.
     */
    public final MutableStateFlow player;
    public final StateFlow playerFlow;
    /**
     * Created by the first successful prepare; in this class only stop releases and clears it.
     * release keeps it so that restore can prepare the same player again.
     */
    public PlaybackTracker session;
    /**
     * Handles for the coroutines launched on scope. Launchers here cancel or check the previous
     * handle of the same kind before replacing it, and stop cancels all seven. tickJob is only
     * ever cancelled in this class.
     */
    public Job loadJob;
    public Job retryJob;
    public Job updateJob;
    public Job sessionJob;
    public Job pollingJob;
    public Job scheduleJob;
    public Job tickJob;
    /**
     * Counts retry attempts since the last reset. retry refuses a new attempt once this reaches 5;
     * startPlayback, handleCommandReset and stop set it back to 0.
     */
    public int retryCount;
    /**
     * Holds a target position together with the clock reading taken when it was set.
     * currentPosition carries it forward while the UI is pending or the tracker reports no
     * position.
     */
    public PendingSeek pendingSeek;
    /**
     * lastPosition, stalled and stalledAt are only cleared in this class, by startPlayback,
     * handleCommandReset and stop.
     */
    public Long lastPosition;
    /**
     * Starts as Live and is set back to Live by handleCommandReset and stop. This is separate from
     * the mode inside the UI timeshift, and the methods here branch on that timeshift mode.
     */
    public PlaybackState playbackMode;
    public boolean stalled;
    public long stalledAt;
    /**
     * Set by release and cleared by restore or stop. While it is set, prepare, resume and
     * startPlayback do nothing.
     */
    public boolean suspended;

    /**
     * Starts with a default PlayerState, an empty history, no player and Live mode. No job or
     * tracker exists until a load or playback call.
     */
    public PlaybackController(PlayerFactory playerFactory, SourceResolver sourceResolver, UriResolver uriResolver, CoroutineScope scope) {
        ElementAdapter adapter = new ElementAdapter((byte) 6);
        this.playerFactory = playerFactory;
        this.sourceResolver = sourceResolver;
        this.uriResolver = uriResolver;
        this.scope = scope;
        this.clock = adapter;
        this.uiState = UiHelpers.wrapNullable(new PlayerState());
        this.uiStateFlow = FlowHelpers.asStateFlow(this.uiState);
        this.history = UiHelpers.wrapNullable(EmptyLists.EMPTY);
        this.historyFlow = FlowHelpers.asStateFlow(this.history);
        this.player = UiHelpers.wrapNullable(null);
        this.playerFlow = FlowHelpers.asStateFlow(this.player);
        this.playbackMode = PlaybackState.Live;
    }

    public final void loadMedia(ChannelItem channel, boolean autoPlay) {
        // Throws on a null channel before any state is touched.
        channel.getClass();
        // Resets per-channel state before the launch, so old load, retry and tick jobs cannot
        // write over the new channel's UI. The update loop is restarted after the load coroutine
        // is launched.
        handleCommandReset(channel);
        LoadCoroutine coroutine = new LoadCoroutine(autoPlay, this, channel, null);
        this.loadJob = CoroutineScopes.launch(this.scope, null, coroutine, 3);
        startUpdates();
    }

    /**
     * Ignored when no channel is loaded or the timeshift mode is Paused. Past those checks the
     * update job is always cancelled. Only the resume branch restarts it, through resume's
     * startUpdates, and only when not suspended. The retry and error branches leave it stopped.
     */
    public final void handleCommand(PlaybackErrorKind command) {
        MutableStateFlow stateFlow = this.uiState;
        Object stateValue = stateFlow.getValue();
        PlayerState state = (PlayerState) stateValue;
        ChannelItem channel = state.channel;
        if (channel == null) {
            return;
        }
        // The channel name becomes the content id carried by every ErrorWrapper built below.
        String contentId = channel.name;
        PlayerState current = (PlayerState) stateFlow.getValue();
        Timeshift timeshift = current.timeshift;
        PlaybackState mode = timeshift.mode;
        if (mode == PlaybackState.Paused) {
            return;
        }

        Job updateJob = this.updateJob;
        if (updateJob != null) {
            updateJob.cancel(null);
        }

        // Branches on the command's ordinal: 0 resumes, 2 posts an error without retrying, 3
        // retries with code 3, 1 or 4 retry with code 2, and any other value fails an assertion.
        int ordinal = command.ordinal();
        if (ordinal == 0) {
            resume(channel);
            return;
        }

        // Cancels any retry in flight before showing the error, so a late retry cannot clear it.
        // Pending is set to false so the UI leaves its loading state.
        if (ordinal == 2) {
            Job retryJob = this.retryJob;
            if (retryJob != null) {
                retryJob.cancel(null);
            }

            PlayerState latest = (PlayerState) stateFlow.getValue();
            PlayerState updated = PlayerState.copy(latest, false, null, null, null, new ErrorWrapper(contentId, (byte) 3), null, 93);
            stateFlow.updateState(null, updated);
            return;
        }

        if (ordinal == 3) {
            retry(channel, new ErrorWrapper(contentId, (byte) 3));
            return;
        }

        if (ordinal != 1 && ordinal != 4) {
            Assertions.fail();
            return;
        }

        retry(channel, new ErrorWrapper(contentId, (byte) 2));
    }

    /**
     * Allows at most five attempts per reset. For example, after a reset retryCount is 0. Five
     * calls raise it to 1 through 5, and each marks the UI pending with Retries(n) and launches a
     * fresh retry coroutine. The sixth call finds 5 and publishes the given error with pending
     * false instead.
     */
    public final void retry(ChannelItem channel, PlaybackError error) {
        int currentRetryCount = this.retryCount;
        MutableStateFlow stateFlow = this.uiState;

        if (currentRetryCount >= 5) {
            Object stateValue = stateFlow.getValue();
            PlayerState state = (PlayerState) stateValue;
            PlayerState updated = PlayerState.copy(state, false, null, null, null, error, null, 77);
            stateFlow.updateState(null, updated);
            return;
        }

        // Incremented before Retries is built, so the UI shows the number of the attempt that is
        // about to run.
        this.retryCount = this.retryCount + 1;

        PlayerState current = (PlayerState) stateFlow.getValue();

        PlayerState updatedState = PlayerState.copy(
            current,
            true,
            null,
            null,
            new Retries(this.retryCount),
            null,
            null,
            109
        );
        stateFlow.updateState(null, updatedState);

        // Only the newest retry coroutine may run; an older one that is still waiting is cancelled
        // before the replacement launches.
        Job existingRetryJob = this.retryJob;
        if (existingRetryJob != null) {
            existingRetryJob.cancel(null);
        }

        ControllerJob coroutine = new ControllerJob(this, channel, null, (byte) 17);
        this.retryJob = CoroutineScopes.launch(this.scope, null, coroutine, 3);
    }

    /**
     * Restarts rather than reuses: the previous update coroutine is cancelled, so only one
     * UpdateCoroutine built with 0 and started here stays active.
     */
    public final void startUpdates() {
        Job updateJob = this.updateJob;
        if (updateJob != null) {
            updateJob.cancel(null);
        }

        UpdateCoroutine coroutine = new UpdateCoroutine(this, null, (byte) 0);
        this.updateJob = CoroutineScopes.launch(this.scope, null, coroutine, 3);
    }

    /**
     * Does nothing while a scheduled job is still active, so repeated calls neither restart nor
     * duplicate it. Once that job finishes or is cancelled, the next call launches a new
     * UpdateCoroutine built with 1.
     */
    public final void scheduleUpdate() {
        Job scheduleJob = this.scheduleJob;
        if (scheduleJob == null || !scheduleJob.isActive()) {
            UpdateCoroutine coroutine = new UpdateCoroutine(this, null, (byte) 1);
            this.scheduleJob = CoroutineScopes.launch(this.scope, null, coroutine, 3);
        }
    }

    public final void cancelUpdate() {
        Job scheduleJob = this.scheduleJob;
        if (scheduleJob != null) {
            scheduleJob.cancel(null);
        }
        // The handle is also nulled, so the null check in scheduleUpdate launches a fresh job next
        // time.
        this.scheduleJob = null;
    }

    /**
     * Returns false only when suspended or when no URI resolves; otherwise it loads the item,
     * starts playing and returns true. A null position asks sourceResolver for the live source,
     * and a non-null one asks uriResolver for that position. The tracker and its player are built
     * on first use and reused on later calls.
     */
    public final boolean prepare(ChannelItem channel, Long position) {
        if (this.suspended) return false;

        String sourceUri = (String) (position == null ? this.sourceResolver.resolve(channel) : this.uriResolver.resolve(channel, position));

        if (sourceUri == null) return false;

        PlaybackTracker currentPlayerSession = this.session;

        // The first prepare after construction or stop creates the tracker and launches its
        // session coroutine, which is given both the tracker and this controller. Later calls
        // reuse both.
        if (currentPlayerSession == null) {
            Object createdSession = this.playerFactory.create();
            PlaybackTracker playerSession = (PlaybackTracker) createdSession;
            this.session = playerSession;

            ControllerJob initCoroutine = new ControllerJob(playerSession, this, null, (byte) 16);
            this.sessionJob = CoroutineScopes.launch(this.scope, null, initCoroutine, 3);

            currentPlayerSession = playerSession;
        }

        // loop is simply whether a position was given. Below it selects a fixed speed of 1.0 and a
        // start position of 0, instead of the live offset and the default position.
        boolean loop = position != null;
        ExoPlayerImpl exoPlayer = currentPlayerSession.player;
        int intendedState = 4;
        // The player is assembled once per tracker; this block runs only while the tracker has
        // none.
        if (exoPlayer == null) {
            // The HTTP source factory gets a fixed user agent string and allowCrossProtocol. The
            // lock flag is set under its own monitor before it goes to the cached data source.
            HttpFactory dataSourceFactory = new HttpFactory();
            dataSourceFactory.userAgent = "Onyx/1 (Android TV)";
            dataSourceFactory.allowCrossProtocol = true;
            LockFlag lockFlag = new LockFlag();
            synchronized (lockFlag) {
                lockFlag.flag = true;
            }
            CachedDataSource cachedDataSource = new CachedDataSource(new FlowWrapper(currentPlayerSession.app, dataSourceFactory), lockFlag);

            // This map is the last BufferPolicy argument, with one entry keyed by
            // Priority.PRIMARY.key.
            HashMap priorityTaskManagerLoadControl = new HashMap<>();
            priorityTaskManagerLoadControl.put(Priority.PRIMARY.key, 144179200);

            // Buffer durations come from the tracker's streaming mode. Each checkValue call names
            // the two values it relates: the playback and rebuffer buffers against zero, minBuffer
            // against each of them, then maxBuffer against minBuffer.
            StreamingMode streamingMode = currentPlayerSession.streamingMode;
            short minBuffer = streamingMode.minBuffer;
            char maxBuffer = streamingMode.maxBuffer;
            short playbackBuffer = streamingMode.playbackBuffer;
            short rebufferBuffer = streamingMode.rebufferBuffer;

            BufferPolicy.checkValue(playbackBuffer, 0, "bufferForPlaybackMs", "0");
            BufferPolicy.checkValue(rebufferBuffer, 0, "bufferForPlaybackAfterRebufferMs", "0");
            BufferPolicy.checkValue(minBuffer, playbackBuffer, "minBufferMs", "bufferForPlaybackMs");
            BufferPolicy.checkValue(minBuffer, rebufferBuffer, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
            BufferPolicy.checkValue(maxBuffer, minBuffer, "maxBufferMs", "minBufferMs");
            BufferPolicy.checkValue(0, 0, "backBufferDurationMs", "0");

            // Each duration appears twice in the argument list, in the order min, max, playback,
            // rebuffer.
            BufferPolicy loadControl = new BufferPolicy(new AllocatorConfig((byte) 2), minBuffer, minBuffer, maxBuffer, maxBuffer, playbackBuffer, playbackBuffer, rebufferBuffer, rebufferBuffer, true, priorityTaskManagerLoadControl);

            // Track selection keeps the selector's current parameters, adds the two language codes
            // below after normalizing each as preferred languages, and copies the tracker's track
            // option.
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(currentPlayerSession.app);
            TrackParams trackParams = trackSelector.parameters;
            trackParams.getClass();

            TrackSelectionParametersBuilder paramsBuilder = new TrackSelectionParametersBuilder(trackParams);
            String[] languages = {"ukr", "uk"};
            ListBuilder languageList = StringList.builder();
            for (int index = 0; index < 2; index++) {
                String language = languages[index];
                language.getClass();
                languageList.add(LanguageUtils.normalize(language));
            }
            paramsBuilder.preferredLanguages = languageList.build();
            paramsBuilder.trackOption = currentPlayerSession.trackState.trackOption;
            trackSelector.updateParameters(new TrackParams(paramsBuilder));

            PlayerBuilder playerBuilder = new PlayerBuilder(currentPlayerSession.app);

            // The renderer supplier wraps the tracker's track state; decoder fallback is turned on
            // only for DecoderMode.Auto.
            RendererFactory selectorProvider = new TrackSelectorProvider(currentPlayerSession.app, currentPlayerSession.trackState);
            selectorProvider.decoderFallback = currentPlayerSession.trackState.decoderMode == DecoderMode.Auto;

            // Each supplier assignment is preceded by checkState(!built), and built is set only
            // after every supplier is assigned, so within this block those checks see false.
            KeyEventUtils.checkState(!playerBuilder.built);
            playerBuilder.renderersSupplier = new Provider(selectorProvider, (byte) 5);

            // Integer.MIN_VALUE when the tracker's render mode is Off, otherwise 0.
            int renderFlags = currentPlayerSession.trackState.renderMode == FeatureState.Off ? Integer.MIN_VALUE : 0;
            KeyEventUtils.checkState(!playerBuilder.built);
            playerBuilder.renderFlags = renderFlags;
            KeyEventUtils.checkState(!playerBuilder.built);
            playerBuilder.mediaSourceSupplier = new Provider(cachedDataSource, (byte) 4);

            KeyEventUtils.checkState(!playerBuilder.built);
            playerBuilder.loadControlSupplier = new Provider(loadControl, (byte) 2);

            KeyEventUtils.checkState(!playerBuilder.built);
            playerBuilder.trackSelectorSupplier = new Provider(trackSelector, (byte) 3);

            AnalyticsFactory analyticsFactory = new AnalyticsFactory(3);
            KeyEventUtils.checkState(!playerBuilder.built);
            playerBuilder.analyticsFactory = analyticsFactory;

            playerBuilder.handleAudioFocus = true;
            KeyEventUtils.checkState(!playerBuilder.built);
            playerBuilder.handleNoisy = true;
            KeyEventUtils.checkState(!playerBuilder.built);
            playerBuilder.wakeMode = 2;
            playerBuilder.skipSilence = true;
            KeyEventUtils.checkState(!playerBuilder.built);
            playerBuilder.built = true;

            // The event forwarder and the analytics sink are registered on the new player before
            // it loads anything, so the first events of the prepare below reach them.
            exoPlayer = new ExoPlayerImpl(playerBuilder);
            PlayerEventForwarder listener = currentPlayerSession.listener;
            ListenerRegistry listenerRegistry = exoPlayer.listeners;
            listener.getClass();
            listenerRegistry.add(listener);

            MediaSink mediaSink = currentPlayerSession.analytics;
            ListenerSupport listenerSupport = exoPlayer.analyticsCollector;
            mediaSink.getClass();
            listenerSupport.getClass();
            listenerSupport.listeners.add(mediaSink);

            // The FrameRateMatcher gets a Handler on the player's looper and is sent to the
            // player's message target as the payload of a message with type 7.
            Handler sysHandler = new Handler(exoPlayer.looper);
            FrameRateMatcher msgListenerHandler = new FrameRateMatcher(currentPlayerSession, sysHandler, (byte) 0);
            exoPlayer.verifyApplicationThread();

            PlayerMessage playerMessage = exoPlayer.createMessage(exoPlayer.messageTarget);
            KeyEventUtils.checkState(!playerMessage.isSent);
            playerMessage.type = 7;
            KeyEventUtils.checkState(!playerMessage.isSent);
            playerMessage.payload = msgListenerHandler;
            playerMessage.send();

            // Stored on the tracker so that later prepare and resume calls reuse this player.
            currentPlayerSession.player = exoPlayer;
        }

        DataSpecFactory dataSpecFactory = new DataSpecFactory();
        new ExtractorHolder();

        List initializationData = Collections.EMPTY_LIST;
        ObjectList drmConfiguration = StringList.EMPTY;
        RegularImmutableList keySetId = RegularImmutableList.EMPTY;
        MetadataHolder liveConfiguration = MetadataHolder.EMPTY;

        // Take the file extension of the path, ignoring query and fragment.
        Uri parsedUri = Uri.parse(sourceUri);
        // For example, a/b/index.M3U8?x=1#t becomes a/b/index.M3U8 once the query and fragment are
        // cut off. The part after the last slash is index.M3U8, the part after the last dot is
        // M3U8, and lowercasing gives m3u8.
        String pathPart = StringHelpers.substringBefore(StringHelpers.substringBefore(sourceUri, '?'), '#');
        int lastSlash = StringHelpers.lastIndexOf(pathPart, '/', 0, 6);
        if (lastSlash != -1) {
            pathPart = pathPart.substring(lastSlash + 1, pathPart.length());
        }

        // A name with no dot keeps the empty extension and falls through to the default type.
        String extension = "";
        if (StringHelpers.contains(pathPart, '.')) {
            int lastDot = StringHelpers.lastIndexOf(pathPart, '.', 0, 6);
            if (lastDot != -1) {
                pathPart = pathPart.substring(lastDot + 1, pathPart.length());
            }

            String lowerCase = pathPart.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            extension = lowerCase;
        }

        String mimeType;
        // Switches on String.hashCode and then confirms the match with equals, so a different
        // string that shares a hash still gets the default. Hash cases with no equals check
        // already give that default, video/mp2t.
        switch (extension.hashCode()) {
            case -1067843900:
                mimeType = "video/mp2t";
                break;
            case 3711:
                mimeType = "video/mp2t";
                break;
            case 106447:
                if (extension.equals("m3u")) mimeType = "application/x-mpegURL";
                else mimeType = "video/mp2t";
                break;
            case 106476:
                if (extension.equals("m4s")) mimeType = "video/mp4";
                else mimeType = "video/mp2t";
                break;
            case 106479:
                if (extension.equals("m4v")) mimeType = "video/mp4";
                else mimeType = "video/mp2t";
                break;
            case 108184:
                if (extension.equals("mkv")) mimeType = "video/webm";
                else mimeType = "video/mp2t";
                break;
            case 108273:
                if (extension.equals("mp4")) mimeType = "video/mp4";
                else mimeType = "video/mp2t";
                break;
            case 108321:
                if (extension.equals("mpd")) mimeType = "application/dash+xml";
                else mimeType = "video/mp2t";
                break;
            case 3298980:
                mimeType = "video/mp2t";
                break;
            case 3299913:
                if (extension.equals("m3u8")) mimeType = "application/x-mpegURL";
                else mimeType = "video/mp2t";
                break;
            case 3645337:
                if (extension.equals("webm")) mimeType = "video/webm";
                else mimeType = "video/mp2t";
                break;
            default:
                mimeType = "video/mp2t";
                break;
        }

        FormatSpec formatSpec;

        // With a position, playback speed is pinned to 1.0 at both ends. Live playback instead
        // targets the streaming mode's live offset.
        if (loop) {
            FormatSpecBuilder flattenBuilder = new FormatSpecBuilder();
            flattenBuilder.minSpeed = 1.0F;
            flattenBuilder.maxSpeed = 1.0F;
            formatSpec = new FormatSpec(flattenBuilder);
        } else {
            FormatSpecBuilder offsetBuilder = new FormatSpecBuilder();
            offsetBuilder.targetOffsetMs = currentPlayerSession.streamingMode.liveOffset;
            formatSpec = new FormatSpec(offsetBuilder);
        }
        // The chosen spec is copied through buildUpon and rebuilt as a new FormatSpec for the
        // TimelineItem.
        FormatSpecBuilder builder = formatSpec.buildUpon();

        String timelineId = "";

        MediaItemSpec mediaItemSpec = null;
        // mediaItemSpec stays null if Uri.parse returned null, which leaves the item without a URI
        // spec.
        if (parsedUri != null) {
            mediaItemSpec = new MediaItemSpec(parsedUri, mimeType, null, initializationData, keySetId, ExoPlayerImpl.TIME_UNSET);
        }

        TimelineItem timelineItem = new TimelineItem(timelineId, new SourceFactory(dataSpecFactory), mediaItemSpec, new FormatSpec(builder), MediaMetadata.EMPTY, liveConfiguration);

        long startPositionMs;

        // Positioned playback starts at 0 of the resolved source. Live playback passes TIME_UNSET
        // so the player uses its default position.
        if (loop) {
            startPositionMs = 0L;
        } else {
            startPositionMs = ExoPlayerImpl.TIME_UNSET;
        }

        RegularImmutableList mediaItems = StringList.of(timelineItem);

        exoPlayer.verifyApplicationThread();

        // Replaces the player's whole item list with this single item. Media sources are created
        // first, then the snapshot list is cleared and rebuilt from the new holders.
        ArrayList orderedChildItems = new ArrayList<>();
        int x = 0;
        while (x < mediaItems.size()) {
            TimelineItem mediaItem = (TimelineItem) mediaItems.get(x);
            orderedChildItems.add(exoPlayer.mediaSourceFactory.createMediaSource(mediaItem));
            x++;
        }

        exoPlayer.verifyApplicationThread();

        exoPlayer.windowIndexOf(exoPlayer.playbackInfo);
        exoPlayer.getCurrentPosition();
        // Counts this change as an operation still awaiting the engine's acknowledgement.
        exoPlayer.pendingOperationAcks++;

        ArrayList currentChildItems = exoPlayer.sourceSnapshots;
        currentChildItems.clear();

        ArrayList newMediaSourceHolders = new ArrayList<>();
        int y = 0;
        while (y < orderedChildItems.size()) {
            LoadChannelTask task = new LoadChannelTask((SourceHandle) orderedChildItems.get(y), exoPlayer.useLazyPreparation);
            newMediaSourceHolders.add(task);
            currentChildItems.add(y, new SourceSnapshot(task.uid, task.source));
            y++;
        }

        ShuffleOrder shuffleOrder = exoPlayer.shuffleOrder;
        int count = newMediaSourceHolders.size();
        shuffleOrder.getClass();
        // The new shuffle order is seeded from the old one's random and has count entries
        // inserted.
        exoPlayer.shuffleOrder = new ShuffleOrder(new Random(shuffleOrder.random.nextLong())).cloneAndInsert(count);

        ConcatenatedTimeline concatenatedTimeline = new ConcatenatedTimeline(exoPlayer.sourceSnapshots, exoPlayer.shuffleOrder);

        // Throws InvalidSeekException when the timeline is non-empty but reports no windows.
        if (!concatenatedTimeline.isEmpty() && concatenatedTimeline.windowCount <= 0) {
            throw new InvalidSeekException();
        }

        PlaybackInfo updatedPlaybackInfo = exoPlayer.maskTimelineAndPosition(exoPlayer.playbackInfo, concatenatedTimeline, exoPlayer.periodPosition(concatenatedTimeline, 0, startPositionMs));

        // The masked state stays 1 if it was already 1, becomes 2 when the timeline has windows,
        // and otherwise stays 4.
        if (updatedPlaybackInfo.playbackState == 1) {
            intendedState = 1;
        } else if (!concatenatedTimeline.isEmpty() && concatenatedTimeline.windowCount > 0) {
            intendedState = 2;
        }

        PlaybackInfo modifiedPlaybackInfo = ExoPlayerImpl.maskPlaybackState(updatedPlaybackInfo, intendedState);

        PlayerEngine engineHandler = exoPlayer.engine;
        long startPositionUs = LanguageUtils.msToUs(startPositionMs);
        ShuffleOrder createdShuffleOrder = exoPlayer.shuffleOrder;
        // The engine receives message 17 with the new holders, the shuffle order and the start
        // position in microseconds. The masked info is published at once and flagged as an item
        // transition only when the period uid changed and the old timeline was non-empty.
        engineHandler.handler.obtainMessage(17, new SourceListUpdate(newMediaSourceHolders, createdShuffleOrder, 0, startPositionUs)).send();

        boolean isMediaItemTransitionFlag = !exoPlayer.playbackInfo.periodId.uid.equals(modifiedPlaybackInfo.periodId.uid) && !exoPlayer.playbackInfo.timeline.isEmpty();
        exoPlayer.updatePlaybackInfo(modifiedPlaybackInfo, 0, isMediaItemTransitionFlag, 4, exoPlayer.positionUs(modifiedPlaybackInfo), -1);

        // preparedAtMs feeds getPlayerPosition's wall-clock fallback, so it is reset on every
        // prepare.
        currentPlayerSession.prepareCount++;
        // The prepare counter is bumped along with the timestamp.
        currentPlayerSession.preparedAtMs = SystemClock.elapsedRealtime();

        exoPlayer.prepare();
        exoPlayer.verifyApplicationThread();
        exoPlayer.setPlayWhenReady(1, true);

        // Publishing the player lets observers of playerFlow attach to it.
        this.player.setValue(currentPlayerSession.player);

        // Polling restarts on every successful prepare, so it always follows the latest load.
        Job activeJob = this.pollingJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }

        PollingCoroutine newPollingJob = new PollingCoroutine(this, null);
        this.pollingJob = CoroutineScopes.launch(this.scope, null, newPollingJob, 3);
        return true;
    }

    /**
     * Returns at once while suspended; otherwise the update loop is restarted first. Only a
     * timeshift mode other than Live resumes by position: the current position is prepared again
     * and recorded as a pending seek. In Live mode, when there is no position, or when prepare
     * finds no URI, the existing player seeks to the default position of its current item and is
     * prepared and played again.
     */
    public final void resume(ChannelItem channel) {
        if (this.suspended) return;
        startUpdates();

        MutableStateFlow uiStateFlow = this.uiState;
        Object stateValue = uiStateFlow.getValue();
        PlayerState state = (PlayerState) stateValue;
        PlaybackState mode = state.timeshift.mode;

        Long resumePositionPrimary = null;
        if (mode != PlaybackState.Live) {
            resumePositionPrimary = currentPosition();
        }

        // For example, with a mode other than Live, a currentPosition of 5000 and a clock reading
        // of 5030, this stores PendingSeek(5000, 5030) and an elapsed time of 30 in the timeshift.
        if (resumePositionPrimary != null && prepare(channel, resumePositionPrimary)) {
            this.pendingSeek = new PendingSeek(resumePositionPrimary, ((Number) this.clock.invoke()).longValue());

            MutableStateFlow primaryState = this.uiState;
            PlayerState primary = (PlayerState) primaryState.getValue();
            Timeshift currentTimeshift = ((PlayerState) this.uiState.getValue()).timeshift;

            Timeshift updatedTimeshift = Timeshift.copyWith(currentTimeshift, null, resumePositionPrimary, elapsedSince(resumePositionPrimary), 9);

            PlayerState updatedPrimaryState = PlayerState.copy(primary, false, null, null, null, null, updatedTimeshift, 63);

            primaryState.updateState(null, updatedPrimaryState);
            return;
        }

        // Fallback path. It does nothing when no tracker or player exists yet.
        PlaybackTracker player = this.session;

        if (player != null) {
            ExoPlayerImpl exo = player.player;
            if (exo != null) {
                int focusIndexBeforeSeek = exo.getCurrentMediaItemIndex();
                exo.verifyApplicationThread();

                // Seeks only when an item index exists and lies inside the timeline, or when the
                // timeline is empty.
                if (focusIndexBeforeSeek != -1) {
                    KeyEventUtils.check(focusIndexBeforeSeek >= 0);
                    Timeline focusTimeline = exo.playbackInfo.timeline;

                    if (focusTimeline.isEmpty() || focusIndexBeforeSeek < focusTimeline.getWindowCount()) {
                        ListenerSupport listenerSupport = exo.analyticsCollector;
                        // The seek-start analytics event is sent only while seekStarted is false,
                        // and the flag is then set.
                        if (!listenerSupport.seekStarted) {
                            EventInfo eventInfo = listenerSupport.createEventTime();
                            listenerSupport.seekStarted = true;
                            listenerSupport.sendEvent(eventInfo, -1, new EventCallback(eventInfo, (byte) 17));
                        }
                        exo.pendingOperationAcks++;

                        // While an ad plays, the seek is skipped with a warning and a
                        // playback-info command carrying one operation is posted instead.
                        if (exo.isPlayingAd()) {
                            Log.w("ExoPlayerImpl", "seekTo ignored because an ad is playing");
                            Command illegalSeekCommand = new Command(exo.playbackInfo);
                            illegalSeekCommand.addOperations(1);

                            ExoPlayerImpl illegalSeekInternal = exo.playbackInfoUpdateListener.player;
                            PlayerRunnable invalidSeek = new PlayerRunnable(illegalSeekInternal, illegalSeekCommand, (byte) 11);
                            illegalSeekInternal.playbackInfoUpdateHandler.post(invalidSeek);
                        } else {
                            PlaybackInfo workingPlaybackInfo = exo.playbackInfo;
                            int workingState = workingPlaybackInfo.playbackState;

                            // State 3, or state 4 with a non-empty timeline, is masked to 2 while
                            // the seek runs; any other state is kept.
                            PlaybackInfo stableWorkingPlaybackInfo = workingState == 3 || workingState == 4 && !focusTimeline.isEmpty() ? exo.playbackInfo.copyWithPlaybackState(2) : workingPlaybackInfo;

                            int oldPendingInfoIndex = exo.getCurrentMediaItemIndex();
                            PlaybackInfo playbackInfo = exo.maskTimelineAndPosition(stableWorkingPlaybackInfo, focusTimeline, exo.periodPosition(focusTimeline, focusIndexBeforeSeek, ExoPlayerImpl.TIME_UNSET));

                            PlayerEngine playerEngine = exo.engine;
                            // A TIME_UNSET target asks for the item's default position; engine
                            // message 3 carries the seek.
                            long seekPositionUs = LanguageUtils.msToUs(ExoPlayerImpl.TIME_UNSET);
                            playerEngine.handler.obtainMessage(3, new SeekTarget(focusTimeline, focusIndexBeforeSeek, seekPositionUs)).send();

                            exo.updatePlaybackInfo(playbackInfo, 0, true, 1, exo.positionUs(playbackInfo), oldPendingInfoIndex);
                        }
                    }
                }

                // The counter and timestamp are reset even when the seek was skipped, so the
                // fallback in getPlayerPosition measures from this point.
                player.prepareCount++;
                player.preparedAtMs = SystemClock.elapsedRealtime();

                exo.prepare();
                exo.verifyApplicationThread();
                exo.setPlayWhenReady(1, true);
            }
        }
    }

    /**
     * Starts the channel at position, clamped into the catch-up window, or at the live edge when
     * position is null. The UI is marked pending with a matching timeshift before prepare runs. If
     * a positioned prepare fails, the call tries once more at live. If the live prepare fails, the
     * UI shows NO_SOURCE.
     */
    public final void startPlayback(ChannelItem channel, Long position) {
        if (this.suspended) return;

        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }

        Job tickJob = this.tickJob;
        if (tickJob != null) {
            tickJob.cancel(null);
        }

        Job retryJob = this.retryJob;
        if (retryJob != null) {
            retryJob.cancel(null);
        }

        // Fresh counters for the new playback; a retryCount of 0 gives retry its five attempts
        // again.
        this.retryCount = 0;
        this.stalledAt = 0L;
        this.stalled = false;
        this.lastPosition = null;
        Long safePosition = null;

        if (position != null) {
            long clampedPosition = clampPosition(channel, position.longValue());
            safePosition = clampedPosition;
        }

        PendingSeek pendingSeek = null;

        if (safePosition != null) {
            long safePositionLong = safePosition.longValue();
            long latencyDetail = ((Number) this.clock.invoke()).longValue();
            pendingSeek = new PendingSeek(safePositionLong, latencyDetail);
        }

        // Null for live starts, so currentPosition has no earlier seek to carry forward.
        this.pendingSeek = pendingSeek;

        MutableStateFlow uiStateFlow = this.uiState;
        Object uiValue = uiStateFlow.getValue();
        PlayerState state = (PlayerState) uiValue;

        Timeshift updatedTimeshift;
        // Positioned: the timeshift holds the clamped position and the time elapsed since it.
        // Live: no position and 0 elapsed.
        if (safePosition != null) {
            updatedTimeshift = new Timeshift(safePosition, elapsedSince(safePosition.longValue()), 8);
        } else {
            updatedTimeshift = new Timeshift(null, 0L, 15);
        }

        PlayerState updatedState = PlayerState.copy(state, true, null, null, null, null, updatedTimeshift, 13);

        uiStateFlow.updateState(null, updatedState);

        boolean preparedSuccessfully = prepare(channel, safePosition);

        if (!preparedSuccessfully) {
            // The recursion goes at most one level deep, because the nested call passes null and
            // cannot reach this branch.
            if (safePosition != null) {
                startPlayback(channel, null);
                return;
            }

            // Nothing is playing, so any scheduled update is cancelled before the error is shown.
            cancelUpdate();

            MutableStateFlow playbackStateFlow = this.uiState;
            Object playbackUiValue = playbackStateFlow.getValue();
            PlayerState playbackState = (PlayerState) playbackUiValue;

            PlayerState updatedPlaybackState = PlayerState.copy(playbackState, false, null, null, null, Strings.NO_SOURCE, null, 93);

            playbackStateFlow.updateState(null, updatedPlaybackState);
            return;
        }

        // A live start cancels any scheduled update, and a positioned start schedules one. The
        // regular update loop restarts in both cases.
        if (safePosition == null) {
            cancelUpdate();
        } else {
            scheduleUpdate();
        }

        startUpdates();
    }

    /**
     * Does nothing unless suspended. A Paused timeshift restarts at its stored positionUtc, and
     * any other mode restarts at live. With no channel loaded, only the flag is cleared.
     */
    public final void restore() {
        if (!this.suspended) return;

        this.suspended = false;

        MutableStateFlow uiStateFlow = this.uiState;
        Object uiValue = uiStateFlow.getValue();
        PlayerState state = (PlayerState) uiValue;
        ChannelItem channel = state.channel;

        if (channel != null) {
            Timeshift currentTimeshift = ((PlayerState) uiStateFlow.getValue()).timeshift;
            Long startingSeekPositionOrNull = null;

            if (currentTimeshift.mode == PlaybackState.Paused) {
                startingSeekPositionOrNull = currentTimeshift.positionUtc;
            }

            startPlayback(channel, startingSeekPositionOrNull);
        }
    }

    /**
     * Suspends rather than tears down. The load, tick, retry, update and schedule jobs are
     * cancelled, the position is saved into the timeshift, and the player is stopped and emptied.
     * The tracker, its player and the session and polling jobs are left in place so restore can
     * prepare them again.
     */
    public final void release() {
        this.suspended = true;

        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }

        Job tickJob = this.tickJob;
        if (tickJob != null) {
            tickJob.cancel(null);
        }

        Job retryJob = this.retryJob;
        if (retryJob != null) {
            retryJob.cancel(null);
        }

        Job updateJob = this.updateJob;
        if (updateJob != null) {
            updateJob.cancel(null);
        }

        cancelUpdate();

        PlayerState uiState = (PlayerState) this.uiState.getValue();
        Timeshift currentTimeshift = uiState.timeshift;

        // Branches on the timeshift mode's ordinal: 0 drops the pending seek, 1 freezes the
        // current position as Paused, 2 keeps whatever is stored, and any other value fails an
        // assertion.
        int mode = currentTimeshift.mode.ordinal();

        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    Assertions.fail();
                    return;
                }
            } else {
                // Uses currentPosition when it gives a value, otherwise the timeshift's stored
                // positionUtc.
                Long livePauseSeekPos = currentPosition();

                Long syntheticLivePositionOrOriginalPause;
                if (livePauseSeekPos == null) {
                    syntheticLivePositionOrOriginalPause = currentTimeshift.positionUtc;
                } else {
                    syntheticLivePositionOrOriginalPause = livePauseSeekPos;
                }

                PendingSeek postPauseEarlyReturn = null;

                if (syntheticLivePositionOrOriginalPause != null) {
                    long pauseSeekTarget = syntheticLivePositionOrOriginalPause.longValue();
                    long pauseSeekLatency = ((Number) this.clock.invoke()).longValue();
                    postPauseEarlyReturn = new PendingSeek(pauseSeekTarget, pauseSeekLatency);
                }

                this.pendingSeek = postPauseEarlyReturn;

                MutableStateFlow uiStateFlowEarly = this.uiState;
                PlayerState uiStateEarly = (PlayerState) uiStateFlowEarly.getValue();
                // The mode becomes Paused with 0 elapsed; restore checks for Paused to restart at
                // a stored position instead of live.
                Timeshift copyingTimeshift = Timeshift.copyWith(currentTimeshift, PlaybackState.Paused, syntheticLivePositionOrOriginalPause, 0L, 12);
                PlayerState updatedPlayerPostPause = PlayerState.copy(uiStateEarly, false, null, null, null, null, copyingTimeshift, 63);

                uiStateFlowEarly.updateState(null, updatedPlayerPostPause);
            }
        } else {
            this.pendingSeek = null;
        }

        // The tracker and its player outlive release; in this class only stop releases them.
        PlaybackTracker player = this.session;
        if (player != null) {
            ExoPlayerImpl exo = player.player;
            if (exo != null) {
                exo.verifyApplicationThread();
                // The player is stopped first, so the item removal below works on a stopped
                // player.
                exo.stop(null);
                Object emptyCues = CueGroup.EMPTY_CUES;
                ObjectList emptyVideoEffects = StringList.EMPTY;
                RegularImmutableList emptyMetadata = RegularImmutableList.EMPTY;
                long timestamp = exo.playbackInfo.positionUpdateTimeMs;
                new CueGroup(emptyMetadata);
            }

            ExoPlayerImpl exoCleanup = player.player;
            if (exoCleanup != null) {
                // Removes every item: the upper bound is the list size, and capping it at
                // Integer.MAX_VALUE leaves it unchanged.
                ArrayList removingTimeline = exoCleanup.sourceSnapshots;
                exoCleanup.verifyApplicationThread();

                int timelineSize = removingTimeline.size();
                int indexLowerBound = Math.min(Integer.MAX_VALUE, timelineSize);
                if (timelineSize > 0 && indexLowerBound != 0) {
                    PlaybackInfo playbackInfo = exoCleanup.playbackInfo;
                    int windowIndex = exoCleanup.windowIndexOf(playbackInfo);

                    long windowPositionMs = exoCleanup.contentPosition(playbackInfo);
                    Timeline oldTimeline = playbackInfo.timeline;

                    exoCleanup.pendingOperationAcks++;
                    // Removal runs from the end, so the lower indexes stay valid while the list
                    // shrinks.
                    for (int j = indexLowerBound - 1; j >= 0; j--) {
                        removingTimeline.remove(j);
                    }

                    ShuffleOrder oldOrder = exoCleanup.shuffleOrder;
                    int[] oldShuffledIndices = oldOrder.shuffled;
                    int[] newShuffledIndices = new int[oldShuffledIndices.length - indexLowerBound];

                    // Drops the removed indexes from the shuffle order and shifts the rest down by
                    // the removed count. For example, removing 2 items from shuffled [3,0,2,1]
                    // drops 0 and 1 and lowers 3 and 2 by 2, which gives [1,0].
                    int otherRemovedPositions = 0;
                    for (int k = 0; k < oldShuffledIndices.length; k++) {
                        int shuffledIndex = oldShuffledIndices[k];
                        if (shuffledIndex >= 0 && shuffledIndex < indexLowerBound) {
                            otherRemovedPositions++;
                        } else {
                            int finishedRemovalIndex = k - otherRemovedPositions;
                            if (shuffledIndex >= 0) {
                                shuffledIndex -= indexLowerBound;
                            }
                            newShuffledIndices[finishedRemovalIndex] = shuffledIndex;
                        }
                    }

                    long previousSeed = oldOrder.random.nextLong();
                    Random randomEngine = new Random(previousSeed);
                    exoCleanup.shuffleOrder = new ShuffleOrder(newShuffledIndices, randomEngine);

                    ArrayList updatedRemovingTimeline = exoCleanup.sourceSnapshots;
                    ShuffleOrder updatedRemoveShuffle = exoCleanup.shuffleOrder;
                    ConcatenatedTimeline disposingTimeline = new ConcatenatedTimeline(updatedRemovingTimeline, updatedRemoveShuffle);

                    // Picks where playback continues. When both timelines are non-empty, it keeps
                    // the old period if it survives; otherwise it takes the next window that
                    // resolveSubsequentWindow finds, at that window's default position, or an
                    // unset position if there is none. When either timeline is empty, the window
                    // index and position are kept unless the timeline has just become empty.
                    Pair startRemovalPolicy;
                    if (!oldTimeline.isEmpty() && !disposingTimeline.isEmpty()) {
                        startRemovalPolicy = oldTimeline.getPeriodPositionUs(exoCleanup.window, exoCleanup.period, windowIndex, LanguageUtils.msToUs(windowPositionMs));
                        Object oldIndexedWindowObj = startRemovalPolicy.first;

                        if (disposingTimeline.getIndexOfPeriod(oldIndexedWindowObj) == -1) {
                            int updatedRemovePeriod = PlayerEngine.resolveSubsequentWindow(exoCleanup.window, exoCleanup.period, 0, false, oldIndexedWindowObj, oldTimeline, disposingTimeline);

                            if (updatedRemovePeriod != -1) {
                                Window releasingPlayedWindow = exoCleanup.window;
                                disposingTimeline.getWindow(updatedRemovePeriod, releasingPlayedWindow, 0L);
                                startRemovalPolicy = exoCleanup.periodPosition(disposingTimeline, updatedRemovePeriod, LanguageUtils.toPeriodUs(releasingPlayedWindow.defaultPositionUs));
                            } else {
                                startRemovalPolicy = exoCleanup.periodPosition(disposingTimeline, -1, ExoPlayerImpl.TIME_UNSET);
                            }
                        }
                    } else {
                        boolean becameEmpty = !oldTimeline.isEmpty() && disposingTimeline.isEmpty();
                        startRemovalPolicy = exoCleanup.periodPosition(disposingTimeline, becameEmpty ? -1 : windowIndex, becameEmpty ? ExoPlayerImpl.TIME_UNSET : windowPositionMs);
                    }

                    PlaybackInfo afterTimelineEmits = exoCleanup.maskTimelineAndPosition(playbackInfo, disposingTimeline, startRemovalPolicy);

                    int afterTimelineEmitsState = afterTimelineEmits.playbackState;
                    // If the current item was among those removed and no later window exists, the
                    // state is masked to 4, unless it was already 1 or 4.
                    if (afterTimelineEmitsState != 1 && afterTimelineEmitsState != 4 && windowIndex >= 0 && windowIndex < indexLowerBound) {
                        Object oldPeriodUid = playbackInfo.periodId.uid;
                        if (PlayerEngine.resolveSubsequentWindow(exoCleanup.window, exoCleanup.period, 0, false, oldPeriodUid, oldTimeline, disposingTimeline) == -1) {
                            afterTimelineEmits = ExoPlayerImpl.maskPlaybackState(afterTimelineEmits, 4);
                        }
                    }

                    PlayerEngine removingEngineForTimeline = exoCleanup.engine;
                    ShuffleOrder swapShuffle = exoCleanup.shuffleOrder;
                    HandlerWrapper handlerWrapper = removingEngineForTimeline.handler;
                    handlerWrapper.getClass();

                    // Engine message 20 carries the removed range, from 0 up to the count,
                    // together with the new shuffle order.
                    HandlerMessage cachingRemovingMessageForTimeline = HandlerWrapper.obtainSystemMessage();
                    cachingRemovingMessageForTimeline.message = handlerWrapper.handler.obtainMessage(20, 0, indexLowerBound, swapShuffle);
                    cachingRemovingMessageForTimeline.send();

                    // Flagged as an item transition when the period uid changed.
                    boolean isMediaItemTransition = !afterTimelineEmits.periodId.uid.equals(exoCleanup.playbackInfo.periodId.uid);
                    exoCleanup.updatePlaybackInfo(afterTimelineEmits, 0, isMediaItemTransition, 4, exoCleanup.positionUs(afterTimelineEmits), -1);
                }
            }
        }
    }

    /**
     * Full teardown: every job handle is cancelled, the tracker is released and dropped, and the
     * player flow is cleared. All counters and flags, suspended included, are reset and the UI
     * gets a fresh PlayerState. The next prepare builds a new tracker and player.
     */
    public final void stop() {
        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }

        Job retryJob = this.retryJob;
        if (retryJob != null) {
            retryJob.cancel(null);
        }

        Job updateJob = this.updateJob;
        if (updateJob != null) {
            updateJob.cancel(null);
        }

        Job tickJob = this.tickJob;
        if (tickJob != null) {
            tickJob.cancel(null);
        }

        cancelUpdate();

        Job initJob = this.sessionJob;
        if (initJob != null) {
            initJob.cancel(null);
        }

        Job pollingJob = this.pollingJob;
        if (pollingJob != null) {
            pollingJob.cancel(null);
        }

        PlaybackTracker player = this.session;
        if (player != null) {
            player.release();
        }

        this.session = null;
        // Clearing the flow tells observers to drop the released player.
        this.player.setValue(null);

        this.retryCount = 0;
        this.suspended = false;
        this.pendingSeek = null;
        this.lastPosition = null;
        this.playbackMode = PlaybackState.Live;
        this.stalled = false;
        this.stalledAt = 0L;

        PlayerState freshUiState = new PlayerState();
        MutableStateFlow uiStateFlow = this.uiState;
        uiStateFlow.updateState(null, freshUiState);
    }

    /**
     * Cancels load, retry, tick and schedule jobs, but not the update job, session or polling. The
     * UI starts over pending, with the new channel and an empty timeshift.
     */
    public final void handleCommandReset(ChannelItem channel) {
        Job loadJob = this.loadJob;
        if (loadJob != null) {
            loadJob.cancel(null);
        }

        Job retryJob = this.retryJob;
        if (retryJob != null) {
            retryJob.cancel(null);
        }

        Job tickJob = this.tickJob;
        if (tickJob != null) {
            tickJob.cancel(null);
        }

        cancelUpdate();

        this.retryCount = 0;
        this.pendingSeek = null;
        this.lastPosition = null;
        this.playbackMode = PlaybackState.Live;
        this.stalled = false;
        this.stalledAt = 0L;

        MutableStateFlow uiStateFlow = this.uiState;
        Object uiStateValue = uiStateFlow.getValue();
        PlayerState baseState = (PlayerState) uiStateValue;
        Timeshift initialTimeshift = new Timeshift(null, 0L, 15);
        // Throws on a null current state; none of its fields carry over into the reset state.
        baseState.getClass();

        PlayerState resetState = new PlayerState(channel, true, null, EmptyLists.EMPTY, null, null, initialTimeshift);
        uiStateFlow.updateState(null, resetState);
    }

    /**
     * Returns how far playback trails the live edge in ms, never negative. The first choice is the
     * window's epoch-derived time minus its start time, minus the content position: 1060000 minus
     * 1000000 minus 50000 gives 10000. Only when that value is unknown does it use the time since
     * preparedAtMs minus the current position: 20000 minus 18500 gives 1500. A negative result
     * from either source, or having no player, returns 0.
     */
    public final long getPlayerPosition() {
        PlaybackTracker player = this.session;
        if (player != null) {
            ExoPlayerImpl exo = player.player;
            if (exo != null) {
                Window window = exo.window;
                Timeline timeline = exo.getCurrentTimeline();
                long liveOffsetMs;

                if (timeline.isEmpty() || timeline.getWindow(exo.getCurrentMediaItemIndex(), window, 0L).windowStartTimeMs == ExoPlayerImpl.TIME_UNSET) {
                    liveOffsetMs = ExoPlayerImpl.TIME_UNSET;
                } else {
                    long windowOffsetMs = LanguageUtils.unixTimeMs(window.elapsedRealtimeEpochOffsetMs) - window.windowStartTimeMs;
                    exo.verifyApplicationThread();
                    liveOffsetMs = windowOffsetMs - exo.contentPosition(exo.playbackInfo);
                }

                long wallClockPositionMs;
                // A preparedAtMs of 0 means the tracker was never prepared; the resulting -1
                // switches the fallback off.
                if (player.preparedAtMs == 0L) {
                    wallClockPositionMs = -1L;
                } else {
                    wallClockPositionMs = SystemClock.elapsedRealtime() - player.preparedAtMs;
                }

                long contentPositionMs = exo.getCurrentPosition();

                if (liveOffsetMs != ExoPlayerImpl.TIME_UNSET) {
                    if (liveOffsetMs >= 0L) {
                        return liveOffsetMs;
                    }
                } else if (wallClockPositionMs >= 0L) {
                    long behindMs = wallClockPositionMs - contentPositionMs;
                    if (behindMs >= 0L) {
                        return behindMs;
                    }
                }
            }
        }
        return 0L;
    }

    /**
     * The clock reading minus position, floored at 0. With a clock reading of 1000, position 1200
     * gives 0 and position 900 gives 100.
     */
    public final long elapsedSince(long position) {
        long now = ((Number) this.clock.invoke()).longValue();
        long elapsed = now - position;
        if (elapsed < 0L) {
            return 0L;
        }
        return elapsed;
    }

    /**
     * Prefers the tracker's position, but only while the UI is not pending. Otherwise it uses
     * pendingSeek by timeshift mode ordinal: 0 gives null, 1 carries the position forward with the
     * clock, and 2 returns the stored position. Returns null when neither source applies.
     */
    public final Long currentPosition() {
        PlaybackTracker player = this.session;
        MutableStateFlow uiStateFlow = this.uiState;

        if (player != null) {
            Long playerPosition = player.currentPositionSeconds();
            if (playerPosition != null) {
                Object pendingValue = uiStateFlow.getValue();
                PlayerState state = (PlayerState) pendingValue;

                if (!state.pending) {
                    return playerPosition;
                }
            }
        }

        PendingSeek pendingPosition = this.pendingSeek;
        if (pendingPosition != null) {
            long pendingPositionMs = pendingPosition.position;

            Object stateValue = uiStateFlow.getValue();

            int statePlaybackStateOrdinal = ((PlayerState) stateValue).timeshift.mode.ordinal();

            if (statePlaybackStateOrdinal == 0) {
                return null;
            }

            // For example, a seek to 1000 set at clock 500 and read at clock 530 gives 1030.
            if (statePlaybackStateOrdinal == 1) {
                long nowMs = ((Number) this.clock.invoke()).longValue();
                Long recalculatedPendingPositionMs = nowMs - pendingPosition.startedAt + pendingPositionMs;
                return recalculatedPendingPositionMs;
            }

            if (statePlaybackStateOrdinal != 2) {
                Assertions.fail();
                return null;
            }

            return pendingPositionMs;
        }

        return null;
    }

    /**
     * Allowed range is from now minus catchupDays days plus a 300 margin, up to now minus 30, in
     * clock units treated as seconds. Example: now 1000000 and catchupDays 1 give 913900 to 999970.
     * With catchupDays 0 the lower bound passes the upper one, so the upper bound is returned.
     */
    public final long clampPosition(ChannelItem channel, long base) {
        long now = ((Number) this.clock.invoke()).longValue();

        long maxSeekSeconds = now - 30L;
        long minWallClockSeconds = now - channel.catchupDays * 86400L + 300L;

        if (minWallClockSeconds >= maxSeekSeconds) {
            return maxSeekSeconds;
        }

        long clamped = RangesKt.coerceIn(base, minWallClockSeconds, maxSeekSeconds);
        return clamped;
    }

    /**
     * Rebuilds the history as the list that PlaybackError.errorFor returns for channel, followed
     * by the earlier entries whose id differs from channel.id. The result is passed through
     * CollectionUtils.limit with a count of 10 and then published.
     */
    public final void removeFromHistory(ChannelItem channel) {
        List placeholder = PlaybackError.errorFor(channel);
        MutableStateFlow historyStateFlow = this.history;
        Object historyValue = historyStateFlow.getValue();

        Iterable historyList = (Iterable) historyValue;
        ArrayList filterList = new ArrayList<>();

        // The filter keeps the old order and removes every entry with a matching id, not only the
        // first.
        for (Object input : historyList) {
            boolean outputTestPredicate = ((ChannelItem) input).id.equals(channel.id);

            if (outputTestPredicate) {
                continue;
            }

            filterList.add(input);
        }

        List merged = CollectionUtils.plus(placeholder, filterList);

        int maxCount = 10;
        List dropLast = CollectionUtils.limit(merged, maxCount);
        historyStateFlow.updateState(null, dropLast);
    }
}
