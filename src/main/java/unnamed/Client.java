package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The player screen's view model and controller: what the key reducer uses, and (below) what the
 * screen reads and its effects, on the playback controller.
 */
public class Client extends ViewModel {
    public final DataSource dataSource;
    public final Browser channelBrowser;
    public final Player player;
    public final StateFlow fallbackChannel;
    public ChannelItem pendingChannel;

    // ---- The TV screen's view model (issue 11: MediaUtils.renderMainContent reads these). ----

    public final PlaybackController playbackController;
    public final StateFlow playback;
    public final StateFlow channelLoad;
    public final MutableStateFlow selectedGroupId = StateFlowKt.MutableStateFlow("");
    public final StateFlow guide;
    public final MutableStateFlow selectedProgramme = StateFlowKt.MutableStateFlow(null);
    public final StateFlow recentChannels;
    public final MutableStateFlow settings;
    public final MutableStateFlow firstLaunch = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final StateFlow epgEntries;
    public final StateFlow favouriteCount;
    public final MutableStateFlow cacheSize = StateFlowKt.MutableStateFlow(0L);
    public final MutableStateFlow debugMode = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow lifecycleEvents = StateFlowKt.MutableStateFlow(new Tracker(null));
    public final StateFlow editorState;
    /** Messages the screen shows as a toast. */
    public final MutableStateFlow toasts = StateFlowKt.MutableStateFlow("");

    /** Built by ModuleFactory (kind 6) from the container: the guide repository, the playback controller and the container's settings. */
    public Client(GuideRepository repository, PlaybackController controller, PlayerViewModel container) {
        this.repository = repository;
        this.container = container;
        this.playbackController = controller;
        this.playback = controller.uiStateFlow;
        this.channelLoad = repository.getStatus();
        this.settings = StateFlowKt.MutableStateFlow(new PlayerSettings());
        this.recentChannels = controller.historyFlow;
        this.dataSource = new DataSource(null);
        this.channelBrowser = new Browser(new Channels(ClientFlows.groupChannels(channelLoad, selectedGroupId, settings, ViewModelKt.getViewModelScope(this))));
        this.player = new Player(new Playback(controller.uiStateFlow), controller.playerFlow);
        this.fallbackChannel = ClientFlows.firstChannel(channelLoad, ViewModelKt.getViewModelScope(this));
        // ---- Channel list, guide and favourites (issue 12). ----
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        ClientFlows.followSettings(container.settings, settings, scope);
        this.guide = ClientFlows.nowNext(repository, channelLoad, scope);
        this.epgEntries = ClientFlows.daySchedule(repository, selectedChannel, playback, scope);
        this.favouriteCount = ClientFlows.favouriteCount(settings, scope);
        this.editorState = ClientFlows.editorState(channelLoad, settings, scope);
        // ---- end of issue 12's part. ----
    }

    private PlayerState state() {
        return (PlayerState) playback.getValue();
    }

    /** A zap waits a moment before the stream starts, so quick steps start only the last. */
    public void tune(ChannelItem channel, boolean zap) {
        playbackController.loadMedia(channel, !zap);
    }

    /** A locked (adult) channel asks for the PIN first, so it is not kept as the zap position. */
    public boolean isPlayable(ChannelItem channel) {
        return !channel.adult;
    }

    /** Moves the position by offsetSeconds, from the live edge when live; at the live edge playback goes live. */
    public void seek(long offsetSeconds) {
        ChannelItem channel = state().channel;
        if (channel == null || channel.catchupDays <= 0) return;
        long now = System.currentTimeMillis() / 1000L;
        Long position = state().timeshift.mode == PlaybackState.Live ? null : playbackController.currentPosition();
        long target = (position != null ? position : now) + offsetSeconds;
        playbackController.startPlayback(channel, target > now - 30L ? null : Long.valueOf(target));
    }

    /** Pauses, or resumes where it was paused. */
    public void back() {
        if (state().channel == null) return;
        if (playbackController.suspended) {
            playbackController.restore();
        } else {
            playbackController.release();
        }
    }

    /** Starts the channel again (the error banner's retry). */
    public void refresh() {
        ChannelItem channel = state().channel;
        if (channel != null) playbackController.loadMedia(channel, true);
    }

    /** Left and right on the channel list switch its group. */
    public void scrub(int direction) {
        List groups = ClientFlows.groupIds(channelLoad.getValue());
        if (groups.isEmpty()) return;
        int at = groups.indexOf(selectedGroupId.getValue());
        int size = groups.size();
        selectedGroupId.setValue(groups.get(((at + direction) % size + size) % size));
    }

    /** The info key shows or hides the video info. */
    public void overlay() {
        debugMode.setValue(!(Boolean) debugMode.getValue());
    }

    /** In edit mode a list's OK adds the channel to the favourites or removes it (stored in the settings). */
    public void select(ChannelItem item) {
        ClientFlows.storeFavourites(container.dataStore, ((PlayerSettings) settings.getValue()).favouriteIds, item.id, ViewModelKt.getViewModelScope(this));
    }

    /** Steps to the channel before (-1) or after (1) the playing one in the list. */
    public void step(int delta) {
        List list = (List) channelBrowser.recents.list.getValue();
        if (list.isEmpty()) return;
        ChannelItem current = pendingChannel != null ? pendingChannel : state().channel;
        int at = current == null ? -1 : list.indexOf(current);
        int size = list.size();
        ChannelItem next = (ChannelItem) list.get(at < 0 ? 0 : ((at + delta) % size + size) % size);
        pendingChannel = isPlayable(next) ? next : null;
        tune(next, true);
    }

    /** Plays the channel from utc (a catch-up start). */
    public void playFrom(long utc) {
        ChannelItem channel = state().channel;
        if (channel != null) playbackController.startPlayback(channel, utc);
    }

    /** A programme can be replayed from its start when it has begun and lies within the channel's catch-up days. */
    public Long catchupStartFor(ChannelItem channel, Programme programme) {
        long now = System.currentTimeMillis() / 1000L;
        if (channel.catchupDays <= 0 || programme.start >= now || programme.start < now - channel.catchupDays * 86400L) return null;
        return programme.start;
    }

    /**
     * The settings screen's and the favourites editor's actions by their callback kind. Those
     * screens and the settings store join here with their issues; until then nothing calls this.
     */
    public void screenAction(int kind, Object value) {
    }

    /** The first-launch welcome's choice. */
    public void chooseUiMode(WindowSize mode) {
        settings.setValue(ClientFlows.withUiMode((PlayerSettings) settings.getValue(), mode));
        firstLaunch.setValue(Boolean.FALSE);
    }

    // ---- Channel list, guide and favourites (issue 12). ----

    public final GuideRepository repository;
    public final PlayerViewModel container;
    /** The channel whose day the guide shows (the list's focused one); null: the playing one. */
    public final MutableStateFlow selectedChannel = StateFlowKt.MutableStateFlow(null);
    /** The programme whose details the guide shows, with its description once read (Pair of Programme and String). */
    public final MutableStateFlow programmeDetail = StateFlowKt.MutableStateFlow(null);

    /** The chip strip's choice: the group at index in the loaded groups. */
    public void selectGroup(int index) {
        LoadState load = (LoadState) channelLoad.getValue();
        List groups = load instanceof Loaded ? ((Loaded) load).getValue().getGroups() : java.util.Collections.emptyList();
        if (index >= 0 && index < groups.size()) selectedGroupId.setValue(((GroupInfo) groups.get(index)).getId());
    }

    /** Shows a programme's details in the guide, its description read from the guide repository. */
    public void showDetails(Programme programme) {
        ClientFlows.loadDetail(repository, programme, programmeDetail, ViewModelKt.getViewModelScope(this));
    }

    // ---- end of issue 12's part. ----

    public static final class Browser {
        public final Channels recents;

        Browser(Channels recents) {
            this.recents = recents;
        }
    }

    public static final class Channels {
        public final StateFlow list;

        Channels(StateFlow list) {
            this.list = list;
        }
    }

    public static final class Player {
        public final Playback playback;
        /** The Media3 player, while one is prepared. */
        public final StateFlow flow;

        Player(Playback playback, StateFlow flow) {
            this.playback = playback;
            this.flow = flow != null ? flow : StateFlowKt.MutableStateFlow(null);
        }

        /** The player's position in ms; 0 without a player. */
        public long getCurrentPosition() {
            PlayerHandle handle = (PlayerHandle) flow.getValue();
            return handle != null ? handle.getCurrentPosition() : 0L;
        }
    }

    public static final class Playback {
        public final StateFlow state;

        Playback(StateFlow state) {
            this.state = state;
        }
    }
}
