package unnamed;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The player screen's view model and controller: what the key reducer uses, and (below) what the
 * screen reads and its effects, on the playback controller.
 */
public class Client extends ViewModel {
    public final DataSource pendingRequest;
    public final Browser channelBrowser;
    public final Player player;
    public final StateFlow fallbackChannel;
    public ChannelItem pendingChannel;

    // ---- The TV screen's view model: MediaUtils.renderMainContent reads these. ----

    public final PlaybackController playbackController;
    public final StateFlow playback;
    public final StateFlow channelLoad;
    /** The group whose channels the list shows: the guide repository's selection (its listGroupFlow). */
    public final MutableStateFlow selectedGroupId;
    public final StateFlow guide;
    public final MutableStateFlow selectedProgramme = StateFlowKt.MutableStateFlow(null);
    public final StateFlow recentChannels;
    public final MutableStateFlow settings;
    public final MutableStateFlow firstLaunch = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final StateFlow epgEntries;
    public final StateFlow favouriteCount;
    public final MutableStateFlow cacheSize = StateFlowKt.MutableStateFlow(0L);
    public final MutableStateFlow debugMode = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow taskTracker = StateFlowKt.MutableStateFlow(new Tracker(null));
    public final StateFlow editorState;
    /** Messages the screen shows as a toast. */
    public final MutableStateFlow toasts = StateFlowKt.MutableStateFlow("");

    /** Built by ModuleFactory (kind 6) from the container: the guide repository, the playback controller and the container's settings. */
    public Client(GuideRepository repository, PlaybackController controller, PlayerViewModel container) {
        this.repository = repository;
        this.playbackController = controller;
        this.playback = controller.uiStateFlow;
        this.selectedGroupId = repository.getListGroupFlow();
        this.settings = StateFlowKt.MutableStateFlow(Settings.DEFAULT);
        StateFlow status = repository.getStatus();
        this.recentChannels = controller.historyFlow;
        this.pendingRequest = new DataSource(null);
        this.channelBrowser = new Browser(new Channels(ClientFlows.groupChannels(status, selectedGroupId, settings, ViewModelKt.getViewModelScope(this))));
        this.player = new Player(new Playback(controller.uiStateFlow), controller.playerFlow);
        this.fallbackChannel = ClientFlows.firstChannel(status, ViewModelKt.getViewModelScope(this));
        // ---- Channel list, guide and favourites. ----
        kotlinx.coroutines.CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The screen's load: the selected group's channels, and the groups the guide repository shows.
        this.channelLoad = ClientFlows.groupLoad(status, selectedGroupId, settings, repository.getVisibleGroups(), scope);
        attach(container);
        this.guide = ClientFlows.nowNext(repository, status, scope);
        this.epgEntries = ClientFlows.daySchedule(repository, selectedChannel, playback, scope);
        this.favouriteCount = ClientFlows.favouriteCount(settings, scope);
        this.editorState = ClientFlows.editorState(status, settings, scope);
    }

    private PlayerState state() {
        return (PlayerState) playback.getValue();
    }

    /** The channel with the typed number, when the playlist has one. */
    public void tuneNumber(int number) {
        for (Object item : ClientFlows.channelsOf(repository.getStatus().getValue(), "", null)) {
            if (((ChannelItem) item).number == number) {
                tune((ChannelItem) item, false);
                return;
            }
        }
    }

    /** A zap waits a moment before the stream starts, so quick steps start only the last. */
    public void tune(ChannelItem channel, boolean zap) {
        if (askPinFor(channel, zap)) return;
        playbackController.loadMedia(channel, !zap);
        // The last channel played, which the next start resumes.
        if (container != null) {
            put(PrefKeys.lastChannel, channel.id);
            put(PrefKeys.lastGroup, channel.sourceId);
        }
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
    public void playPause() {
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
    public void stepGroup(int direction) {
        List groups = ClientFlows.groupIds(channelLoad.getValue());
        if (groups.isEmpty()) return;
        int at = groups.indexOf(selectedGroupId.getValue());
        int size = groups.size();
        chooseGroup(groups.get(((at + direction) % size + size) % size));
    }

    /** The info key shows or hides the video info. */
    public void toggleVideoInfo() {
        debugMode.setValue(!(Boolean) debugMode.getValue());
    }

    /** In edit mode a list's OK adds the channel to the favourites or removes it (stored in the settings). */
    public void toggleFavourite(ChannelItem item) {
        Settings changed = ClientFlows.toggleFavourite((Settings) settings.getValue(), item.id);
        settings.setValue(changed);
        if (container != null) write((byte) 14, changed.entries);
    }

    /** Steps to the channel before (-1) or after (1) the playing one in the list. */
    public void step(int delta) {
        List list = (List) channelBrowser.channels.list.getValue();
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

    // ---- Settings, PIN and about: the settings screen's and the editor's callbacks ----
    // With the container attached, the settings are the DataStore's (read back through
    // StageDispatcher's stages) and the screen's changes are written there.

    /** The app container: the settings store, the channel lock and the guide repository. */
    public PlayerViewModel container;
    /** The PIN overlay's request while one is open. */
    public final MutableStateFlow pinRequest = StateFlowKt.MutableStateFlow(null);

    /** Follows the container's settings; the welcome shows while no UI mode is stored. */
    public void attach(PlayerViewModel container) {
        this.container = container;
        FlowKt.launchIn(FlowKt.onEach(container.settings, (value, next) -> {
            settings.setValue(value);
            firstLaunch.setValue(((Settings) value).mode == null);
            return Unit.INSTANCE;
        }), ViewModelKt.getViewModelScope(this));
    }

    /** The settings screen's values by their callback kind (6 to 16); the editor's (17 to 19) are its own. */
    public void screenAction(int kind, Object value) {
        switch (kind) {
            case 6: write((byte) 12, value); break;
            case 7: chooseUiMode((WindowSize) value); break;
            case 8: write((byte) 11, value); break;
            case 9: write((byte) 13, value); break;
            case 10: write((byte) 9, value); break;
            case 11: write((byte) 16, value); break;
            case 12: stepBannerDelay(((Number) value).intValue()); break;
            case 13: write((byte) 10, value); break;
            case 14: write((byte) 15, value); break;
            case 15: put(PrefKeys.trackOption, value); break;
            case 16: put(PrefKeys.extraOption, value); break;
            default: break;
        }
    }

    /** The first-launch welcome's choice (the settings' UI mode). */
    public void chooseUiMode(WindowSize mode) {
        settings.setValue(ClientFlows.withUiMode((Settings) settings.getValue(), mode));
        firstLaunch.setValue(Boolean.FALSE);
        if (container != null) write((byte) 18, mode);
    }

    /** The banner delay's stepper: one second a step, within the delays the settings allow. */
    public void stepBannerDelay(int step) {
        int next = ((Settings) settings.getValue()).size + step;
        if (SettingsMapper.allowedSizes.contains(next)) put(PrefKeys.size, next);
    }

    /** The PIN lock: on creates a PIN; off asks for the PIN, then removes it. */
    public void pinLock(boolean on) {
        if (on) {
            requestPin(PinMode.Create, null, pin -> put(PrefKeys.pin, pin));
        } else if (((Settings) settings.getValue()).isEnabled()) {
            requestPin(PinMode.Verify, Strings.current().pinRemoveHint(), pin -> put(PrefKeys.pin, ""));
        }
    }

    /** The about rows' PIN actions: 3 turns the lock on or off, 4 changes the PIN. */
    public void preferenceAction(int kind, PlaylistAddress source) {
        boolean enabled = ((Settings) settings.getValue()).isEnabled();
        if (kind == 3) pinLock(!enabled);
        if (kind == 4 && enabled) requestPin(PinMode.Verify, Strings.current().pinChangeHint(), old -> {
            requestPin(PinMode.Create, null, pin -> put(PrefKeys.pin, pin));
            return Unit.INSTANCE;
        });
    }

    /** The about rows' reset: clears the saved lists. */
    public void resetSettings() {
        edit(prefs -> {
            prefs.remove(PrefKeys.history);
            prefs.remove(PrefKeys.favouriteGroups);
        });
    }

    /** The about rows' refresh: the playlist's re-sync, which records its check time. */
    public void refreshPlaylist() {
        GuideRepository repository = container.guideRepository;
        repository.startJob((scope, next) -> repository.sync(false, ReportLevel.Everything, next));
    }

    /** A locked channel asks for the PIN first; the right one unlocks the session and plays it. */
    boolean askPinFor(ChannelItem channel, boolean zap) {
        if (container == null || !container.isLocked(channel)) return false;
        requestPin(PinMode.Verify, null, pin -> {
            container.unlocked.setValue(Boolean.TRUE);
            tune(channel, zap);
            return Unit.INSTANCE;
        });
        return true;
    }

    /** Opens the PIN overlay, with hint in place of its default (null keeps it); then takes the entered PIN once it completes. */
    public void requestPin(PinMode mode, String hint, Function1<String, Object> then) {
        CompletableDeferred<String> done = CompletableDeferredKt.CompletableDeferred(null);
        pinRequest.setValue(new PinRequest(mode, hint, done));
        done.invokeOnCompletion(cause -> {
            pinRequest.setValue(null);
            if (cause == null) then.invoke(done.getCompleted());
            return Unit.INSTANCE;
        });
    }

    /** A DataStore edit by SettingsWrite's kind. */
    private void write(byte kind, Object value) {
        edit(prefs -> new SettingsWrite(value, null, kind).i(prefs, null));
    }

    private Object put(Preferences.Key key, Object value) {
        edit(prefs -> prefs.set(key, value));
        return Unit.INSTANCE;
    }

    private void edit(java.util.function.Consumer<MutablePreferences> change) {
        DataStore store = container.dataStore.store;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, next) -> PreferencesKt.edit(store, (prefs, step) -> {
                    change.accept(prefs);
                    return Unit.INSTANCE;
                }, (Continuation) next));
    }

    // ---- Channel list, guide and favourites. ----

    public final GuideRepository repository;
    /** The channel whose day the guide shows (the list's focused one); null: the playing one. */
    public final MutableStateFlow selectedChannel = StateFlowKt.MutableStateFlow(null);
    /** The programme whose details the guide shows, with its description once read (Pair of Programme and String). */
    public final MutableStateFlow programmeDetail = StateFlowKt.MutableStateFlow(null);

    /** The chip strip's choice: the group at index in the loaded groups. */
    public void selectGroup(int index) {
        LoadState load = (LoadState) channelLoad.getValue();
        List groups = load instanceof Loaded ? ((Loaded) load).getValue().getGroups() : java.util.Collections.emptyList();
        if (index >= 0 && index < groups.size()) chooseGroup(((GroupInfo) groups.get(index)).getId());
    }

    /** A chosen group is the guide repository's selection: its filter (events) and the list's group. */
    public void chooseGroup(Object group) {
        repository.getChosenGroupFlow().setValue((String) group);
        selectedGroupId.setValue(group);
    }

    /** Shows a programme's details in the guide, its description read from the guide repository. */
    public void showDetails(Programme programme) {
        ClientFlows.loadDetail(repository, programme, programmeDetail, ViewModelKt.getViewModelScope(this));
    }

    public static final class Browser {
        public final Channels channels;

        Browser(Channels channels) {
            this.channels = channels;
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
