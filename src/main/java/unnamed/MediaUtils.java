/*
 * Builds the main playback screen as one composable function. It gets the Client view model for
 * the current ViewModelStoreOwner, turns its flows into readable state, and keeps screen-local UI
 * state in remembered slots: mode, sub-mode, banner, list index, page sizes and flags. It then
 * launches keyed effect tasks that react to that state and emits a single box node. The box holds
 * the video surface, an error banner or control bar, a toast, the channel list or guide, the
 * screen for the current mode, a progress overlay and several dialogs. The remembered slots are
 * shared by reference between the effect tasks, the remote key handler and the click callbacks, so
 * any of them can change what the next pass draws. The accessors at the end unwrap state values
 * with plain casts.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import java.util.Objects;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Abstract and made only of static members, so it is used through its methods and never
 * instantiated directly.
 */
public abstract class MediaUtils {
    /**
     * Composable entry for the main screen. onBack and filterMode end up in the settings
     * callbacks. vt2Pid goes to the error banner, the back action and the exit action. listState,
     * isPlaying and selectedItem are used only to build SettingsState, sourceMetadata only by the
     * preference, reset and confirm actions, and showOverlay only to decide overlay and welcome
     * visibility. changed carries the caller's change bits, which are merged into dirty before any
     * decision is made.
     */
    public static final void renderMainContent(String screenTitle, ActionBlock onBack, long listState, boolean isPlaying, AppRelease selectedItem, ActionBlock filterMode, PlaylistAddress sourceMetadata, boolean showOverlay, ActionBlock vt2Pid, UiModifier modifier, ComposerHandle composer, int changed) {
        // Default alignment for the compact list and the info screen. It is a variable because the
        // menu branch may swap it for the fallback alignment later in the same pass.
        AlignmentValue alignment = Keys.defaultAlignment;
        // getClass throws NullPointerException on null, so these six reference inputs must be
        // non-null. modifier is not checked and is only handed back as the result of a skipped
        // pass.
        screenTitle.getClass();
        onBack.getClass();
        selectedItem.getClass();
        filterMode.getClass();
        sourceMetadata.getClass();
        vt2Pid.getClass();
        // Opens the restart group that endRestartGroup closes at the bottom. The group key is a
        // fixed constant and must stay the same on every pass.
        composer.startRestartGroup(100886250);
        // Each input gets its own three-bit slot in dirty, starting at bit 1. The lower bit of a
        // slot means the composer saw no change and the middle bit means it did. For example,
        // screenTitle adds 4 when changed and 2 when not, onBack 32 or 16, and vt2Pid 67108864 or
        // 33554432 in bits 25 to 27. The modifier slot is forced to 0x30000000, bits 28 and 29.
        // The caller's bits from changed are OR'ed in as well.
        int dirty = changed | (composer.changed(screenTitle) ? 4 : 2) | (composer.changedInstance(onBack) ? 32 : 16) | (composer.changedLong(listState) ? 256 : 128) | (composer.changedBoolean(isPlaying) ? 2048 : 1024)
                | (composer.changed(selectedItem) ? 16384 : 8192) | (composer.changedInstance(filterMode) ? 131072 : 65536) | (composer.changed(sourceMetadata) ? 1048576 : 524288)
                | (composer.changedBoolean(showOverlay) ? 8388608 : 4194304) | (composer.changedInstance(vt2Pid) ? 67108864 : 33554432) | 0x30000000;
        // Handed to the restart block at the end: the root modifier when the body runs, the
        // incoming modifier when the body is skipped.
        UiModifier resultModifier;
        // 306783378 is 0x12492492: one bit per slot at the 'unchanged' position, bits 1, 4, 7 and
        // so on up to 28. The masked value equals it only when every slot reports no change and
        // bit 0 is clear. With screenTitle changed, its slot yields 4 instead of 2, the comparison
        // differs and the second argument is true. Bit 0 of dirty is passed separately as the
        // first argument.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            // Reads the ViewModelStoreOwner from the composition locals. Null means no owner was
            // provided above this screen.
            androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) composer.consume(ViewModelLocals.owner);
            if (storeOwner == null) {
                // Reports the missing owner through Errors.illegalState and leaves the function
                // before any state, effect or node is set up.
                Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            // Default extras are taken from the same owner that the view model is created for, so
            // both calls must use this one storeOwner.
            ViewModelExtras extras = ExtrasFactory.defaultExtras(storeOwner);
            // Client is obtained through ViewModelFactory for this owner. Every flow, task and
            // callback below reads or calls this single instance, and many of them are rebuilt
            // when changedInstance reports a different one.
            Client viewModel = (Client) ViewModelFactory.create(ClassRefs.kotlinClass(Client.class), storeOwner, extras, composer);
            // Each flow becomes state that the body reads with getValue. The accessor methods at
            // the end cast those values, so a flow emitting another type fails with
            // ClassCastException at the read.
            StateHolder playback = ComposeFlows.collectAsState(viewModel.playback, composer);
            StateHolder player = ComposeFlows.collectAsState(viewModel.player.flow, composer);
            ReadableState channelLoad = ComposeFlows.collectAsState(viewModel.channelLoad, composer);
            // Channels are taken only from a Loaded state. Any other load state, or a Loaded value
            // whose channel list is null, falls back to the shared empty list, so later code
            // iterates channels without null checks.
            LoadState loadState = (LoadState) channelLoad.getValue();
            Loaded loaded;
            if (loadState instanceof Loaded) {
                loaded = (Loaded) loadState;
            } else {
                loaded = null;
            }
            List channels;
            if (loaded != null) {
                channels = loaded.getValue().getChannels();
            } else {
                channels = null;
            }
            EmptyList emptyList = EmptyList.INSTANCE;
            if (channels == null) {
                channels = emptyList;
            }
            // The load state is read a second time for groups, with the same empty-list fallback.
            // An empty group list keeps the Groups section out of the list menu and makes the
            // selected group index 0.
            LoadState loadState2 = (LoadState) channelLoad.getValue();
            Loaded loaded2;
            if (loadState2 instanceof Loaded) {
                loaded2 = (Loaded) loadState2;
            } else {
                loaded2 = null;
            }
            List groups;
            if (loaded2 != null) {
                groups = loaded2.getValue().getGroups();
            } else {
                groups = null;
            }
            if (groups == null) {
                groups = emptyList;
            }
            // guide is read as a Map from channel id to NowNext when the programme info for the
            // playing channel is looked up further down.
            ReadableState selectedGroupId = ComposeFlows.collectAsState(viewModel.selectedGroupId, composer);
            ReadableState guide = ComposeFlows.collectAsState(viewModel.guide, composer);
            StateHolder selectedProgramme = ComposeFlows.collectAsState(viewModel.selectedProgramme, composer);
            StateHolder recentChannels = ComposeFlows.collectAsState(viewModel.recentChannels, composer);
            StateHolder settings = ComposeFlows.collectAsState(viewModel.settings, composer);
            StateHolder firstLaunch = ComposeFlows.collectAsState(viewModel.firstLaunch, composer);
            // 1 only when the settings UI mode is exactly Full. A null UI mode counts as not full,
            // so both section lists come out empty before a mode is chosen.
            int isFullScreen;
            if (settingsOf(settings).uiMode == WindowSize.Full) {
                isFullScreen = 1;
            } else {
                isFullScreen = 0;
            }
            // In Full mode the control bar menu gets Sound, Guide and Settings in that order. In
            // any other mode it is empty.
            ArrayList menuBuilder = PlaybackError.createListBuilder();
            if (isFullScreen != 0) {
                menuBuilder.add(Section.Sound);
                menuBuilder.add(Section.Guide);
                menuBuilder.add(Section.Settings);
            }
            ArrayList menuSections = PlaybackError.build(menuBuilder);
            // In Full mode the list menu gets ListStyle, EditLists and Favourites, plus Groups
            // only when at least one group was loaded. The recent list later removes Groups again.
            ArrayList listBuilder = PlaybackError.createListBuilder();
            if (isFullScreen != 0) {
                listBuilder.add(Section.ListStyle);
                listBuilder.add(Section.EditLists);
                listBuilder.add(Section.Favourites);
                if (!groups.isEmpty()) {
                    listBuilder.add(Section.Groups);
                }
            }
            ArrayList listSections = PlaybackError.build(listBuilder);
            WindowSize uiMode = settingsOf(settings).uiMode;
            // A UI mode that is not yet chosen (null) is treated as Compact for the section layout
            // passed to the control bar and the channel list.
            WindowSize effectiveUiMode = uiMode == null ? WindowSize.Compact : uiMode;
            SystemBarStyle systemBars = settingsOf(settings).systemBars;
            VideoFormat videoInfo = playbackOf(playback).videoInfo;
            // The system bar style uses the video's aspect ratio, or 0.0 while no video format is
            // known.
            CoreUtils.applySystemBars(systemBars, videoInfo != null ? videoInfo.aspectRatio : 0.0F, composer, 0);
            // These four flows feed the guide panel, the channel list and the settings screen.
            // They are collected here on every pass, whatever mode is showing.
            StateHolder epgEntries = ComposeFlows.collectAsState(viewModel.epgEntries, composer);
            StateHolder favouriteCount = ComposeFlows.collectAsState(viewModel.favouriteCount, composer);
            StateHolder cacheSize = ComposeFlows.collectAsState(viewModel.cacheSize, composer);
            StateHolder debugMode = ComposeFlows.collectAsState(viewModel.debugMode, composer);
            // rememberedValue takes no key, so each remembered slot is matched by its position in
            // the call order. The Empty sentinel means the slot is new and must be filled. The
            // blocks below must keep their order across passes, and conditional ones sit inside
            // replace groups.
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (remembered == empty) {
                remembered = new LongState(0L);
                composer.updateRememberedValue(remembered);
            }
            // Last interaction time, starting at 0. The position poller is given this slot, and
            // the control bar reads it as interactionTime.
            LongState lastInteraction = (LongState) remembered;
            int showWelcome;
            // The welcome dialog appears only on first launch, while no UI mode is set, once a
            // channel is playing, and when the caller is not already showing an overlay. For
            // example, first launch with uiMode null and a channel present, but showOverlay true,
            // gives 0.
            if (firstLaunchOf(firstLaunch) && settingsOf(settings).uiMode == null && playbackOf(playback).channel != null && !showOverlay) {
                showWelcome = 1;
            } else {
                showWelcome = 0;
            }
            boolean overlayVisible;
            // True when the caller shows an overlay or the welcome dialog is up. This flag
            // disables the back handler and is passed to the focus tasks and the key handler.
            if (!showOverlay && showWelcome == 0) {
                overlayVisible = false;
            } else {
                overlayVisible = true;
            }
            // mode is the main screen mode, starting at None. subMode and previousMode below also
            // start at None. The key handler, the menu actions and the mode setters switch screens
            // by writing these slots, so the switch on mode later picks what to draw.
            Object rememberedMode = composer.rememberedValue();
            Mode none = Mode.None;
            if (rememberedMode == empty) {
                rememberedMode = StateHelper.mutableStateOf(none);
                composer.updateRememberedValue(rememberedMode);
            }
            StateHolder mode = (StateHolder) rememberedMode;
            Object rememberedFocus = composer.rememberedValue();
            if (rememberedFocus == empty) {
                rememberedFocus = new FocusCoordinator();
                composer.updateRememberedValue(rememberedFocus);
            }
            FocusCoordinator focus = (FocusCoordinator) rememberedFocus;
            Object rememberedSubMode = composer.rememberedValue();
            if (rememberedSubMode == empty) {
                rememberedSubMode = StateHelper.mutableStateOf(none);
                composer.updateRememberedValue(rememberedSubMode);
            }
            StateHolder subMode = (StateHolder) rememberedSubMode;
            Object rememberedPrevious = composer.rememberedValue();
            if (rememberedPrevious == empty) {
                rememberedPrevious = StateHelper.mutableStateOf(none);
                composer.updateRememberedValue(rememberedPrevious);
            }
            StateHolder previousMode = (StateHolder) rememberedPrevious;
            Object rememberedProgress = composer.rememberedValue();
            if (rememberedProgress == empty) {
                // Holds the current ProgressInfo or null. A non-null value draws the progress
                // overlay and turns off the flag passed to the settings screen and the channel
                // editor.
                rememberedProgress = StateHelper.mutableStateOf(null);
                composer.updateRememberedValue(rememberedProgress);
            }
            StateHolder progress = (StateHolder) rememberedProgress;
            Object rememberedConfirm = composer.rememberedValue();
            if (rememberedConfirm == empty) {
                // When true, the exit confirmation dialog is drawn. The key handler, the surface
                // click, the focus task and the exit actions all receive this slot.
                rememberedConfirm = StateHelper.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedConfirm);
            }
            StateHolder confirmExit = (StateHolder) rememberedConfirm;
            // The task effect is rebuilt when the tracker state or the view model instance
            // changes. It is launched keyed on the tracker value, so a new tracker restarts it,
            // and it is given the progress slot.
            StateHolder taskState = ComposeFlows.collectAsState(viewModel.taskTracker, composer);
            Tracker tracker = trackerOf(taskState);
            boolean taskChanged = composer.changed(taskState) | composer.changedInstance(viewModel);
            Object taskEffect = composer.rememberedValue();
            if (taskChanged || taskEffect == empty) {
                taskEffect = new StateUpdateAction(taskState, viewModel, progress, null);
                composer.updateRememberedValue(taskEffect);
            }
            PlaybackError.launchedEffect((SuspendFunction2) taskEffect, composer, tracker);
            Object rememberedBanner = composer.rememberedValue();
            if (rememberedBanner == empty) {
                // The banner starts as BannerState.Banner, not Hidden, so the control bar is drawn
                // on the first pass when no mode and no playback error are active.
                rememberedBanner = StateHelper.mutableStateOf(BannerState.Banner);
                composer.updateRememberedValue(rememberedBanner);
            }
            StateHolder banner = (StateHolder) rememberedBanner;
            Object rememberedToast = composer.rememberedValue();
            if (rememberedToast == empty) {
                // The toast starts as the empty string. Any non-empty text is drawn as a white
                // caption further down.
                rememberedToast = StateHelper.mutableStateOf("");
                composer.updateRememberedValue(rememberedToast);
            }
            StateHolder toast = (StateHolder) rememberedToast;
            Object rememberedBannerTime = composer.rememberedValue();
            if (rememberedBannerTime == empty) {
                // bannerTime is one of the visibility task's keys, so writing a new time into it
                // restarts that task. The key handler receives this slot.
                rememberedBannerTime = new LongState(0L);
                composer.updateRememberedValue(rememberedBannerTime);
            }
            LongState bannerTime = (LongState) rememberedBannerTime;
            Object rememberedListIndex = composer.rememberedValue();
            if (rememberedListIndex == empty) {
                // Index of the focused row in the open list. It is shared by the list effects, the
                // key handler and the list's focus callback, and is also used to pick the focused
                // channel.
                rememberedListIndex = new IntState(0);
                composer.updateRememberedValue(rememberedListIndex);
            }
            IntState listIndex = (IntState) rememberedListIndex;
            Object rememberedCompactSize = composer.rememberedValue();
            if (rememberedCompactSize == empty) {
                // Page sizes start at 9 rows for the compact list and 8 for the full guide. The
                // panels receive PageSizeSetter callbacks that write these slots.
                rememberedCompactSize = new IntState(9);
                composer.updateRememberedValue(rememberedCompactSize);
            }
            IntState compactPageSize = (IntState) rememberedCompactSize;
            Object rememberedFullSize = composer.rememberedValue();
            if (rememberedFullSize == empty) {
                rememberedFullSize = new IntState(8);
                composer.updateRememberedValue(rememberedFullSize);
            }
            IntState fullPageSize = (IntState) rememberedFullSize;
            // The list to draw is derived from mode. Ordinals 1 and 2 use the mode itself; ordinal
            // 7 uses subMode only when it is Channels or Recent; any other mode gives no list. For
            // example, ordinal 7 with subMode None gives null, and the menu then uses the fallback
            // alignment.
            int modeOrdinal = modeOf(mode).ordinal();
            Mode recent = Mode.Recent;
            Mode listMode;
            if (modeOrdinal != 1 && modeOrdinal != 2) {
                if (modeOrdinal == 7) {
                    listMode = (Mode) subMode.getValue();
                    if (listMode != Mode.Channels && listMode != recent) {
                        listMode = null;
                    }
                } else {
                    listMode = null;
                }
            } else {
                listMode = modeOf(mode);
            }
            DisplayMode compactStyle = DisplayMode.Compact;
            DisplayMode listStyle;
            // The recent list is always drawn in compact style. Other lists take their style from
            // settings.
            if (listMode == recent) {
                listStyle = compactStyle;
            } else {
                listStyle = settingsOf(settings).listStyle;
            }
            DisplayMode fullStyle = DisplayMode.Full;
            // Rows per page follow the style: the full slot (8 by default) for Full, otherwise the
            // compact slot (9 by default). This value keys the page and key-handler tasks.
            int pageSize = listStyle == fullStyle ? fullPageSizeOf(fullPageSize) : compactPageSizeOf(compactPageSize);
            // Passed to the video surface. It is true in Guide mode, or whenever a list is open in
            // Full style; && binds tighter than ||.
            boolean showGuide = modeOf(mode) == Mode.Guide || listStyle == fullStyle && listMode != null;
            Timeshift timeshift = playbackOf(playback).timeshift;
            // Derived from the timeshift mode. paused is true only for Paused, and notLive for
            // anything other than Live, so a paused stream also counts as not live.
            PlaybackState playerState = timeshift.mode;
            boolean paused;
            if (playerState == PlaybackState.Paused) {
                paused = true;
            } else {
                paused = false;
            }
            boolean notLive;
            if (playerState != PlaybackState.Live) {
                notLive = true;
            } else {
                notLive = false;
            }
            ChannelItem current = playbackOf(playback).channel;
            boolean canSeek;
            // Seeking is allowed only for a channel with at least one catchup day. With no channel
            // the count is 0 and canSeek is false.
            if ((current != null ? current.catchupDays : 0) > 0) {
                canSeek = true;
            } else {
                canSeek = false;
            }
            // Programme info prefers the selected programme. Otherwise it is the guide entry for
            // the playing channel's id, which is null when nothing plays or the map has no entry
            // for that id.
            NowNext programmeInfo = programmeOf(selectedProgramme);
            if (programmeInfo == null) {
                ChannelItem playingChannel = playbackOf(playback).channel;
                if (playingChannel != null) {
                    programmeInfo = (NowNext) ((Map) guide.getValue()).get(playingChannel.id);
                } else {
                    programmeInfo = null;
                }
            }
            ChannelItem catchupChannel = playbackOf(playback).channel;
            Programme programme;
            Number catchupTime;
            // The condition also assigns programme. A catchup start is asked of the view model
            // only when a channel, programme info and a current programme all exist; otherwise it
            // stays null and the control bar gets no catchup action.
            if (catchupChannel != null && programmeInfo != null && (programme = programmeInfo.now) != null) {
                catchupTime = viewModel.catchupStartFor(catchupChannel, programme);
            } else {
                catchupTime = null;
            }
            Object rememberedScrub = composer.rememberedValue();
            // scrubMode starts at Scrub. The seek banner is shown only while it still holds Scrub.
            ScrubMode scrub = ScrubMode.Scrub;
            if (rememberedScrub == empty) {
                rememberedScrub = StateHelper.mutableStateOf(scrub);
                composer.updateRememberedValue(rememberedScrub);
            }
            StateHolder scrubMode = (StateHolder) rememberedScrub;
            Object rememberedMenuOpen = composer.rememberedValue();
            if (rememberedMenuOpen == empty) {
                rememberedMenuOpen = StateHelper.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedMenuOpen);
            }
            StateHolder menuOpen = (StateHolder) rememberedMenuOpen;
            Object rememberedInfoOpen = composer.rememberedValue();
            if (rememberedInfoOpen == empty) {
                rememberedInfoOpen = StateHelper.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedInfoOpen);
            }
            StateHolder infoOpen = (StateHolder) rememberedInfoOpen;
            // These flags start false and pendingMode starts at None. They are written through the
            // key handler and the effect tasks that receive them; the channel list reads
            // showNumbers.
            Object rememberedNumbers = composer.rememberedValue();
            if (rememberedNumbers == empty) {
                rememberedNumbers = StateHelper.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedNumbers);
            }
            StateHolder showNumbers = (StateHolder) rememberedNumbers;
            Object rememberedEditing = composer.rememberedValue();
            if (rememberedEditing == empty) {
                rememberedEditing = StateHelper.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedEditing);
            }
            StateHolder editing = (StateHolder) rememberedEditing;
            Object rememberedPending = composer.rememberedValue();
            if (rememberedPending == empty) {
                rememberedPending = StateHelper.mutableStateOf(none);
                composer.updateRememberedValue(rememberedPending);
            }
            StateHolder pendingMode = (StateHolder) rememberedPending;
            BannerState bannerState = bannerOf(banner);
            ChannelItem bannerChannel = playbackOf(playback).channel;
            // The seek task is rebuilt when canSeek flips. It is launched keyed on the banner
            // state and the playing channel, so a change in either restarts it.
            boolean seekChanged = composer.changedBoolean(canSeek);
            Object seekTask = composer.rememberedValue();
            if (seekChanged || seekTask == empty) {
                seekTask = new EffectTask(canSeek, banner, scrubMode, null);
                composer.updateRememberedValue(seekTask);
            }
            PlaybackError.launchedEffect2(bannerState, bannerChannel, (SuspendFunction2) seekTask, composer);
            BannerState currentBanner = bannerOf(banner);
            BannerState menuBanner = BannerState.Menu;
            // The seek banner shows when the banner is in Menu state, scrubbing is still Scrub and
            // the playing channel has catchup.
            boolean showSeekBanner = currentBanner == menuBanner && (ScrubMode) scrubMode.getValue() == scrub && canSeek;
            // (dirty & 0xe) == 4 means the screenTitle slot reported a change. Together with
            // playback or view model changes, this rebuilds the title task, which is launched
            // keyed on screenTitle itself.
            boolean titleChanged = (dirty & 0xe) == 4 | composer.changed(playback) | composer.changedInstance(viewModel);
            Object titleTask = composer.rememberedValue();
            if (titleChanged || titleTask == empty) {
                titleTask = new StateUpdateAction(screenTitle, viewModel, playback, null);
                composer.updateRememberedValue(titleTask);
            }
            PlaybackError.launchedEffect((SuspendFunction2) titleTask, composer, screenTitle);
            // The activity comes from a composition local. The disposable effect is keyed on it
            // and on paused, so a change in either disposes the effect and runs it again, with the
            // action rebuilt for the new pair.
            Activity activity = (Activity) composer.consume(LocalActivityHolder.activity);
            Boolean pausedKey = paused;
            boolean activityChanged = composer.changedBoolean(paused) | composer.changedInstance(activity);
            Object activityAction = composer.rememberedValue();
            if (activityChanged || activityAction == empty) {
                activityAction = new KeepScreenOn(paused, activity, (byte) 1);
                composer.updateRememberedValue(activityAction);
            }
            PlaybackError.disposableEffect(activity, pausedKey, (Action1) activityAction, composer);
            // The visibility task restarts when the banner time, the mode, the hide delay setting
            // or paused changes. It is rebuilt only when settings or paused change, because it
            // reads mode and banner through their slots.
            Object[] visibilityKeys = {bannerTimeOf(bannerTime), modeOf(mode), settingsOf(settings).hideDelay, paused};
            boolean visibilityChanged = composer.changed(settings) | composer.changedBoolean(paused);
            Object visibilityTask = composer.rememberedValue();
            if (visibilityChanged || visibilityTask == empty) {
                visibilityTask = new VisibilityTask(paused, mode, banner, settings, null);
                composer.updateRememberedValue(visibilityTask);
            }
            PlaybackError.launchedEffectKeys(visibilityKeys, (SuspendFunction2) visibilityTask, composer);
            // The position poller restarts on a new banner state, mode, playing channel or live
            // flag. It is rebuilt when notLive flips or the view model changes, and it also
            // receives the lastInteraction slot.
            Object[] playlistKeys = {bannerOf(banner), modeOf(mode), playbackOf(playback).channel, notLive};
            boolean playlistChanged = composer.changedBoolean(notLive) | composer.changedInstance(viewModel);
            Object playlistTask = composer.rememberedValue();
            if (playlistChanged || playlistTask == empty) {
                playlistTask = new PositionPoller(notLive, viewModel, banner, mode, lastInteraction, null);
                composer.updateRememberedValue(playlistTask);
            }
            PlaybackError.launchedEffectKeys(playlistKeys, (SuspendFunction2) playlistTask, composer);
            // The toast task is keyed on the toast text, so each new text restarts it. It is given
            // the toast slot, the only place the text is set besides the key handler.
            String toastText = (String) toast.getValue();
            boolean toastChanged = composer.changedInstance(viewModel);
            Object toastTask = composer.rememberedValue();
            if (toastChanged || toastTask == empty) {
                toastTask = new EffectTask(viewModel, toast, null, (byte) 20);
                composer.updateRememberedValue(toastTask);
            }
            PlaybackError.launchedEffect((SuspendFunction2) toastTask, composer, toastText);
            // The back handler is enabled only when no mode is open, the banner is not in Menu
            // state and no overlay is showing.
            boolean autoHide = modeOf(mode) == none && bannerOf(banner) != menuBanner && !overlayVisible;
            boolean backChanged = composer.changedBoolean(paused) | composer.changedInstance(viewModel);
            // pidDirty isolates the vt2Pid slot, bits 25 to 27, and 67108864 is that slot's
            // 'changed' bit. The back action is therefore rebuilt when vt2Pid changed, as well as
            // when paused or the view model changed.
            int pidDirty = dirty & 0xe000000;
            boolean backKeyChanged = backChanged | pidDirty == 67108864;
            Object backAction = composer.rememberedValue();
            if (backKeyChanged || backAction == empty) {
                backAction = new GestureBlock(paused, viewModel, vt2Pid, (byte) 1);
                composer.updateRememberedValue(backAction);
            }
            ComposeFlows.backHandler(autoHide, (ActionBlock) backAction, composer, 0);
            Mode modeKey = modeOf(mode);
            // The list update task restarts on every mode change. It is rebuilt when channels,
            // playback or the recent list change, and it gets the mode, numbers, index,
            // pending-mode and editing slots.
            boolean listUpdateChanged = composer.changedInstance(channels) | composer.changed(playback) | composer.changed(recentChannels);
            Object listUpdateTask = composer.rememberedValue();
            if (listUpdateChanged || listUpdateTask == empty) {
                listUpdateTask = new ListUpdateAction(channels, mode, showNumbers, playback, listIndex, recentChannels, pendingMode, editing, null);
                composer.updateRememberedValue(listUpdateTask);
            }
            PlaybackError.launchedEffect((SuspendFunction2) listUpdateTask, composer, modeKey);
            // The edit task is keyed on mode, the editing flag and the recent list together.
            // getClass throws if the editing slot ever holds null.
            Mode editMode = modeOf(mode);
            Boolean editingValue = (Boolean) editing.getValue();
            editingValue.getClass();
            List recentValue = (List) recentChannels.getValue();
            boolean editChanged = composer.changed(recentChannels) | composer.changedInstance(viewModel);
            Object editTask = composer.rememberedValue();
            if (editChanged || editTask == empty) {
                editTask = new SendWithRetry(viewModel, editing, mode, recentChannels, listIndex, null);
                composer.updateRememberedValue(editTask);
            }
            PlaybackError.launchedEffect3(editMode, editingValue, recentValue, (SuspendFunction2) editTask, composer);
            // The focused-channel sync restarts when the channel list, recent list, playing
            // channel, list index, mode or page size changes. It is rebuilt when the view model,
            // lists, playback or page size change.
            Object[] pageKeys = {channels, (List) recentChannels.getValue(), playbackOf(playback).channel, listIndex.getValue(), modeOf(mode), pageSize};
            boolean pageChanged = composer.changedInstance(viewModel) | composer.changed(recentChannels) | composer.changed(playback) | composer.changedInstance(channels) | composer.changedInt(pageSize);
            Object pageTask = composer.rememberedValue();
            if (pageChanged || pageTask == empty) {
                pageTask = new FocusedChannelSync(viewModel, channels, pageSize, mode, recentChannels, listIndex, playback, null);
                composer.updateRememberedValue(pageTask);
            }
            PlaybackError.launchedEffectKeys(pageKeys, (SuspendFunction2) pageTask, composer);
            // The scroll task is keyed on the list mode, style, index and channel list. A null
            // list mode is passed to changedInt as -1, so it stays distinct from any ordinal.
            Object[] scrollKeys = {listMode, listStyle, listIndex.getValue(), channels};
            boolean scrollChanged = composer.changedInt(listMode == null ? -1 : listMode.ordinal()) | composer.changedInt(listStyle.ordinal()) | composer.changedInstance(viewModel) | composer.changedInstance(channels);
            Object scrollTask = composer.rememberedValue();
            if (scrollChanged || scrollTask == empty) {
                scrollTask = new ListScrollTask(listMode, listStyle, viewModel, channels, listIndex, null);
                composer.updateRememberedValue(scrollTask);
            }
            PlaybackError.launchedEffectKeys(scrollKeys, (SuspendFunction2) scrollTask, composer);
            // ModeWatcher is launched keyed on the current mode, so every mode change restarts it.
            // It reads the mode through the slot.
            Mode watchedMode = modeOf(mode);
            boolean watcherChanged = composer.changedInstance(viewModel);
            Object watcherTask = composer.rememberedValue();
            if (watcherChanged || watcherTask == empty) {
                watcherTask = new ModeWatcher(viewModel, mode, null, (byte) 3);
                composer.updateRememberedValue(watcherTask);
            }
            PlaybackError.launchedEffect((SuspendFunction2) watcherTask, composer, watchedMode);
            // Keyed on the selected group id, so choosing another group restarts this task. The
            // task is given channels, playback and listIndex.
            String groupIdValue = (String) selectedGroupId.getValue();
            boolean groupChanged = composer.changedInstance(channels) | composer.changed(playback);
            Object groupTask = composer.rememberedValue();
            if (groupChanged || groupTask == empty) {
                groupTask = new StateUpdateAction(channels, playback, listIndex, null);
                composer.updateRememberedValue(groupTask);
            }
            PlaybackError.launchedEffect((SuspendFunction2) groupTask, composer, groupIdValue);
            // rootFocus is attached to the root box; barFocus is handed to the control bar. Both
            // are created once and kept across passes.
            Object rememberedRootFocus = composer.rememberedValue();
            if (rememberedRootFocus == empty) {
                rememberedRootFocus = new FocusRequesterRef();
                composer.updateRememberedValue(rememberedRootFocus);
            }
            FocusRequesterRef rootFocus = (FocusRequesterRef) rememberedRootFocus;
            Object rememberedBarFocus = composer.rememberedValue();
            if (rememberedBarFocus == empty) {
                rememberedBarFocus = new FocusRequesterRef();
                composer.updateRememberedValue(rememberedBarFocus);
            }
            FocusRequesterRef barFocus = (FocusRequesterRef) rememberedBarFocus;
            // Keyed on Unit, so the key never changes. The task object itself is rebuilt when
            // overlayVisible flips, and it receives rootFocus.
            boolean overlayChanged = composer.changedBoolean(overlayVisible);
            Object overlayTask = composer.rememberedValue();
            if (overlayChanged || overlayTask == empty) {
                overlayTask = new EffectTask(overlayVisible, rootFocus, null);
                composer.updateRememberedValue(overlayTask);
            }
            PlaybackError.launchedEffect((SuspendFunction2) overlayTask, composer, UnitValue.INSTANCE);
            BannerState focusBanner = bannerOf(banner);
            Mode focusMode = modeOf(mode);
            PlaybackError playbackError = playbackOf(playback).error;
            ScrubMode scrubValue = (ScrubMode) scrubMode.getValue();
            Boolean overlayKey = overlayVisible;
            // getClass throws if the confirmExit slot ever holds null; the unboxed value is then
            // one of the focus task's keys.
            Boolean confirmValue = (Boolean) confirmExit.getValue();
            confirmValue.getClass();
            // The focus task restarts when the banner, mode, playback error, scrub mode, overlay
            // flag, exit confirmation or timeshift mode changes. It receives both focus
            // requesters.
            Object[] focusKeys = {focusBanner, focusMode, playbackError, scrubValue, overlayKey, confirmValue, timeshift.mode};
            boolean focusChanged = composer.changedBoolean(overlayVisible) | composer.changed(playback) | composer.changedBoolean(canSeek);
            Object focusTask = composer.rememberedValue();
            if (focusChanged || focusTask == empty) {
                focusTask = new KeyFocusTask(overlayVisible, canSeek, barFocus, confirmExit, mode, playback, banner, scrubMode, rootFocus, null);
                composer.updateRememberedValue(focusTask);
            }
            PlaybackError.launchedEffectKeys(focusKeys, (SuspendFunction2) focusTask, composer);
            FocusManagerRef focusManager = ComposeNodes.currentFocusManager(composer);
            // The favourite id list is turned into a set, rebuilt only when that list changes. The
            // channel list gets the set.
            boolean favouritesChanged = composer.changed(settingsOf(settings).favouriteIds);
            Object rememberedFavourites = composer.rememberedValue();
            if (favouritesChanged || rememberedFavourites == empty) {
                rememberedFavourites = CollectionUtils.toSet(settingsOf(settings).favouriteIds);
                composer.updateRememberedValue(rememberedFavourites);
            }
            Set favouriteIds = (Set) rememberedFavourites;
            boolean groupsChanged = composer.changed(groups);
            Object rememberedNames = composer.rememberedValue();
            if (groupsChanged || rememberedNames == empty) {
                // Group labels are mapped in group order, with the initial capacity taken from
                // CollectionUtils.collectionSizeOrDefault with 10 as the default. They are
                // recomputed only when groups change.
                ArrayList names = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(groups, 10));
                rememberedNames = names;
                Iterator iterator = groups.iterator();
                while (iterator.hasNext()) {
                    names.add(((GroupInfo) iterator.next()).getLabel());
                }
                composer.updateRememberedValue(rememberedNames);
            }
            List groupNames = (List) rememberedNames;
            ModifierCompanion root = ModifierCompanion.INSTANCE;
            UiModifier filled = SizeModifiers.fillMaxSize(root);
            long black = Colors.black;
            // The root modifier fills the box, paints it black, attaches rootFocus and makes the
            // box focusable. onKeyEvent is added last, so the key handler is outermost in the
            // chain.
            UiModifier focusable = DrawStyleBase.focusable(UiKit.focusRequester(ModifierExt.background(filled, black), rootFocus));
            // The key handler captures plain values (overlay, live, paused, canSeek, page size and
            // style) when it is built, so it is rebuilt whenever any of them, the lists, playback
            // or the view model change. The state slots it also receives are passed by reference
            // and stay current without a rebuild.
            boolean keyChanged = composer.changedBoolean(overlayVisible) | composer.changed(playback) | composer.changedInstance(channels) | composer.changed(recentChannels) | composer.changedBoolean(notLive) | composer.changedBoolean(paused) | composer.changedBoolean(canSeek) | composer.changedInt(pageSize);
            boolean keyHandlerChanged = composer.changedInt(listStyle.ordinal()) | keyChanged | composer.changedInstance(viewModel);
            Object keyHandler = composer.rememberedValue();
            if (keyHandlerChanged || keyHandler == empty) {
                keyHandler = new RemoteKeyHandler(overlayVisible, channels, notLive, paused, canSeek, pageSize, listStyle, viewModel, mode, editing, banner, scrubMode, listIndex,
                        toast, menuOpen, infoOpen, showNumbers, subMode, previousMode, progress, confirmExit, playback, recentChannels, bannerTime);
                composer.updateRememberedValue(keyHandler);
            }
            UiModifier rootModifier = ModifierExt.onKeyEvent(focusable, (Action1) keyHandler);
            LayoutPolicy boxPolicy = BoxPolicies.box(Keys.boxAlignment, false);
            // The composite key hash, the current local map and the materialized modifier are all
            // read before the node opens, then set on the node below.
            int keyHash = ApplierChecks.toHash(DrawStyleBase.currentKeyHash(composer));
            LocalMap localMap = composer.currentLocalMap();
            UiModifier materialized = ScreenParts.materialize(composer, rootModifier);
            UiNodeSupport.companion.getClass();
            // The node can only be emitted into a valid applier. Otherwise invalidApplier is
            // called and execution does not continue.
            if (!ApplierChecks.isValid(composer.getApplier())) {
                DrawStyleBase.invalidApplier();
                throw null;
            }
            // On the first pass a new layout node is created from the factory; later passes reuse
            // the existing node. endNode near the end closes it, so everything emitted in between
            // becomes its content.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(LayoutNode.FACTORY);
            } else {
                composer.useNode();
            }
            // The measure policy, local map and key hash are set first. The modifier is set only
            // after applyPending.
            ComposeNodes.set(Keys.setMeasurePolicy, composer, boxPolicy);
            ComposeNodes.set(Keys.setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            ComposeNodes.set(Keys.setCompositeKeyHash, composer, keyHashValue);
            ComposeNodes.applyPending(composer);
            ComposeNodes.set(Keys.setModifier, composer, materialized);
            PlayerState playbackState = playbackOf(playback);
            PlayerHandle playerHandle = playerOf(player);
            // The status text shows the no-channel message only when nothing plays and nothing is
            // pending. Otherwise it shows the loading message.
            String statusText = playbackOf(playback).channel == null && !playbackOf(playback).pending ? Strings.current().noChannelMessage() : Strings.current().loadingMessage();
            AspectMode aspectMode = settingsOf(settings).aspectMode;
            UiModifier surfaceModifier = SizeModifiers.fillMaxSize(root);
            boolean guideChanged = composer.changedBoolean(showGuide);
            Object surfaceClick = composer.rememberedValue();
            // The surface click action is rebuilt when showGuide flips. It also receives the
            // confirmExit, progress and mode slots.
            if (guideChanged || surfaceClick == empty) {
                surfaceClick = new ToggleAction(showGuide, confirmExit, progress, mode);
                composer.updateRememberedValue(surfaceClick);
            }
            // The video surface is emitted first in the box, ahead of the bars, panels and dialogs
            // that follow it.
            VideoSurface.content(playbackState, playerHandle, statusText, aspectMode, focus, showGuide, Gestures.clickable(surfaceModifier, focusManager, (ActionBlock) surfaceClick, composer), composer, 24584);
            PlaybackError error = playbackOf(playback).error;
            // A playback error takes precedence over the control bar, but only while no mode is
            // open. Each of the three outcomes has its own replace group, so switching between
            // them does not disturb the other remembered slots.
            if (error != null && modeOf(mode) == none) {
                composer.startReplaceGroup(-1810682842);
                String errorMessage = error.describe();
                boolean retryChanged = composer.changedInstance(viewModel);
                Object retryAction = composer.rememberedValue();
                if (retryChanged || retryAction == empty) {
                    retryAction = new ViewModelAction(viewModel, (byte) 4);
                    composer.updateRememberedValue(retryAction);
                }
                FunctionBase retry = (FunctionBase) retryAction;
                String retryLabel = Strings.current().retryLabel();
                // dirty >> 12 & 0xe000 moves the vt2Pid slot from bits 25 to 27 down to bits 13 to
                // 15, the slot of the fifth argument. The banner thus receives vt2Pid's change
                // state. Its background is black at 0.92 alpha.
                ScreenParts.errorBanner(errorMessage, ModifierExt.background(root, ColorUtils.withAlpha(black, 0.92F)), (ActionBlock) retry, retryLabel, vt2Pid, composer, dirty >> 12 & 0xe000, 0);
                composer.endReplaceGroup();
            } else if (bannerOf(banner) != BannerState.Hidden && modeOf(mode) == none) {
                composer.startReplaceGroup(-1810287623);
                PlayerState barState = playbackOf(playback);
                TimeFormat timeFormat = settingsOf(settings).timeFormat;
                long interactionTime = lastInteractionOf(lastInteraction);
                ChannelItem barChannel = playbackOf(playback).channel;
                boolean isFavourite;
                // isFavourite is false with no playing channel; otherwise settings decide by the
                // channel's id.
                if (barChannel != null && settingsOf(settings).isFavourite(barChannel.id)) {
                    isFavourite = true;
                } else {
                    isFavourite = false;
                }
                boolean favouriteChanged = composer.changed(playback) | composer.changedInstance(viewModel);
                Object favouriteAction = composer.rememberedValue();
                if (favouriteChanged || favouriteAction == empty) {
                    favouriteAction = new ScreenAction(viewModel, playback, (byte) 1);
                    composer.updateRememberedValue(favouriteAction);
                }
                ActionBlock onFavourite = (ActionBlock) favouriteAction;
                boolean previousChanged = composer.changedInstance(viewModel);
                Object previousAction = composer.rememberedValue();
                if (previousChanged || previousAction == empty) {
                    previousAction = new ViewModelAction(viewModel, (byte) 5);
                    composer.updateRememberedValue(previousAction);
                }
                ActionBlock onPrevious = (ActionBlock) (FunctionBase) previousAction;
                boolean nextChanged = composer.changedInstance(viewModel);
                Object nextAction = composer.rememberedValue();
                if (nextChanged || nextAction == empty) {
                    nextAction = new ViewModelAction(viewModel, (byte) 6);
                    composer.updateRememberedValue(nextAction);
                }
                ActionBlock onNext = (ActionBlock) (FunctionBase) nextAction;
                ActionBlock onCatchup;
                // Without a catchup start there is no catchup action. The empty group keeps the
                // slot layout in step with the branch that remembers one.
                if (catchupTime == null) {
                    composer.startReplaceGroup(-1809625216);
                    composer.endReplaceGroup();
                    onCatchup = null;
                } else {
                    composer.startReplaceGroup(-1809625215);
                    long longValue = catchupTime.longValue();
                    // The seek action is rebuilt when the catchup start changes, so it always
                    // holds the current value rather than the one from its first build.
                    boolean catchupChanged = composer.changedInstance(viewModel) | composer.changedLong(longValue);
                    Object catchupAction = composer.rememberedValue();
                    if (catchupChanged || catchupAction == empty) {
                        catchupAction = new SeekAction((byte) 1, longValue, viewModel);
                        composer.updateRememberedValue(catchupAction);
                    }
                    onCatchup = (ActionBlock) catchupAction;
                    composer.endReplaceGroup();
                }
                boolean seekChangedKey = composer.changedInstance(viewModel);
                Object seekCallback = composer.rememberedValue();
                if (seekChangedKey || seekCallback == empty) {
                    seekCallback = new ViewModelCallback(viewModel, (byte) 21);
                    composer.updateRememberedValue(seekCallback);
                }
                Action1 onSeek = (Action1) (FunctionBase) seekCallback;
                // True while the banner is in Menu state.
                boolean menuShown = bannerOf(banner) == menuBanner;
                // ModeSetter actions depend only on the mode slot, which never changes identity,
                // so they are remembered with no change check.
                Object openList = composer.rememberedValue();
                if (openList == empty) {
                    openList = new ModeSetter(mode, (byte) 13);
                    composer.updateRememberedValue(openList);
                }
                ActionBlock onOpenList = (ActionBlock) openList;
                Object openMenu = composer.rememberedValue();
                if (openMenu == empty) {
                    openMenu = new ModeSetter(mode, (byte) 14);
                    composer.updateRememberedValue(openMenu);
                }
                ScreenParts.controlBar(barState, barFocus, programmeInfo, timeFormat, interactionTime, isFavourite, onFavourite, onPrevious, onNext, onCatchup, onSeek, menuShown, showSeekBanner, onOpenList, (ActionBlock) openMenu, menuSections, effectiveUiMode, SizeModifiers.fillMaxSize(root),
                        composer, 56);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1809002766);
                composer.endReplaceGroup();
            }
            // The toast is drawn only while its text is non-empty. It is a white caption aligned
            // with the caption alignment inside the box.
            int toastLength = ((String) toast.getValue()).length();
            BoxScope boxScope = BoxScope.INSTANCE;
            if (toastLength > 0) {
                composer.startReplaceGroup(-1808940053);
                String toastValue = (String) toast.getValue();
                TextStyleSpec caption = TextStyles.caption;
                long white = Colors.white;
                Label.draw(toastValue, Layouts.paddingExcept(boxScope.align(root, Keys.captionAlignment), 0.0F, 24.0F, 32.0F, 0.0F, 9), white, 0L, 0L, null, 0L, 0, false, 0,
                        0, null, caption, composer, 0, 0, 65528);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1808646638);
                composer.endReplaceGroup();
            }
            // The list or guide panel is drawn only when a list mode was derived above.
            if (listMode != null) {
                composer.startReplaceGroup(-1808523506);
                int isRecent;
                if (listMode == recent) {
                    isRecent = 1;
                } else {
                    isRecent = 0;
                }
                // For the recent list, both the visible list and channels switch to the recent
                // channels. focusedChannel is the entry CollectionUtils.getOrNull returns for
                // listIndex.
                List visibleChannels = isRecent != 0 ? (List) recentChannels.getValue() : channels;
                ChannelItem focusedChannel = (ChannelItem) CollectionUtils.getOrNull(listIndex.getValue(), visibleChannels);
                StringTable titles = Strings.current();
                String listTitle = isRecent != 0 ? titles.recentTitle() : titles.channelsTitle();
                if (isRecent != 0) {
                    channels = (List) recentChannels.getValue();
                }
                int selectedIndex = listIndex.getValue();
                ChannelItem playingChannel = playbackOf(playback).channel;
                String playingId = playingChannel != null ? playingChannel.id : null;
                // The recent list drops the Groups section and shows no group labels.
                AbstractList sections = isRecent != 0 ? CollectionUtils.minus(listSections, Section.Groups) : listSections;
                Map guideValue = (Map) guide.getValue();
                Long position = timeshift.positionUtc;
                List groupLabels = isRecent != 0 ? emptyList : groupNames;
                // The loop finds the position of the selected group id. With no match it sets -1,
                // which is then clamped to 0. For groups with ids A, B and C and B selected, the
                // index is 1; with no match, or no groups at all, it is 0.
                Iterator iterator = groups.iterator();
                int groupIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        groupIndex = -1;
                        break;
                    }
                    if (CoreUtils.areEqual(((GroupInfo) iterator.next()).getId(), (String) selectedGroupId.getValue())) {
                        break;
                    }
                    groupIndex++;
                }
                int selectedGroup = groupIndex < 0 ? 0 : groupIndex;
                StringTable hints = Strings.current();
                String hint = isRecent != 0 ? hints.recentHint() : hints.channelsHint();
                int favourites = intOf(favouriteCount);
                boolean numbersShown = (Boolean) showNumbers.getValue();
                // Bundles everything the panel draws. It includes the page size for the current
                // style and the recent or channel title and hint.
                ChannelListState listStateData = new ChannelListState(listTitle, channels, selectedIndex, playingId, favouriteIds, guideValue, programmeInfo, position, groupLabels, sections, effectiveUiMode, selectedGroup, hint, pageSize, favourites, numbersShown);
                // The focus-change callback is rebuilt only when the focus manager changes. It
                // receives the manager and the listIndex slot.
                boolean focusManagerChanged = composer.changed(focusManager);
                Object listCallback = composer.rememberedValue();
                if (focusManagerChanged || listCallback == empty) {
                    listCallback = new ListCallback(focusManager, listIndex, (byte) 18);
                    composer.updateRememberedValue(listCallback);
                }
                Action1 onFocusChange = (Action1) listCallback;
                // Full style draws the guide panel, with the EPG entries, the clock and the full
                // page-size setter. Compact style draws the plain list with the compact page-size
                // setter, aligned with the default alignment.
                if (listStyle == fullStyle) {
                    composer.startReplaceGroup(-1806693390);
                    ChannelItem guideChannel = playbackOf(playback).channel;
                    List entries = epgOf(epgEntries);
                    // The clock string is formatted from the current time in whole seconds:
                    // milliseconds divided by 1000.
                    String clock = ModifierExt.formatClock(System.currentTimeMillis() / 1000L);
                    boolean selectChanged = composer.changedInstance(viewModel);
                    Object selectCallback = composer.rememberedValue();
                    if (selectChanged || selectCallback == empty) {
                        selectCallback = new ViewModelCallback(viewModel, (byte) 4);
                        composer.updateRememberedValue(selectCallback);
                    }
                    Action1 onSelect = (Action1) (FunctionBase) selectCallback;
                    Object closeList = composer.rememberedValue();
                    if (closeList == empty) {
                        closeList = new ModeSetter(mode, (byte) 15);
                        composer.updateRememberedValue(closeList);
                    }
                    ActionBlock onClose = (ActionBlock) closeList;
                    Object pageSizeSetter = composer.rememberedValue();
                    if (pageSizeSetter == empty) {
                        pageSizeSetter = new PageSizeSetter(fullPageSize, (byte) 0);
                        composer.updateRememberedValue(pageSizeSetter);
                    }
                    ChannelPanels.guide(listStateData, guideChannel, focus, focusedChannel, entries, clock, onFocusChange, onSelect, onClose, (Action1) pageSizeSetter, SizeModifiers.fillMaxSize(root), composer, 905970048);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1806093447);
                    boolean selectChanged = composer.changedInstance(viewModel);
                    Object selectCallback = composer.rememberedValue();
                    if (selectChanged || selectCallback == empty) {
                        selectCallback = new ViewModelCallback(viewModel, (byte) 5);
                        composer.updateRememberedValue(selectCallback);
                    }
                    Action1 onSelect = (Action1) (FunctionBase) selectCallback;
                    Object pageSizeSetter = composer.rememberedValue();
                    if (pageSizeSetter == empty) {
                        pageSizeSetter = new PageSizeSetter(compactPageSize, (byte) 1);
                        composer.updateRememberedValue(pageSizeSetter);
                    }
                    ChannelPanels.list(listStateData, onFocusChange, onSelect, (Action1) pageSizeSetter, boxScope.align(root, alignment), composer, 3072);
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1805782734);
                composer.endReplaceGroup();
            }
            ReadableState progressState;
            boolean confirmFlag;
            // One screen per mode ordinal. Ordinals 0, 1 and 2 add nothing here, since the list
            // for 1 and 2 was drawn above. Every case sets progressState to progress and
            // confirmFlag to true. An ordinal outside 0 to 8 is reported through noWhenBranch and
            // the function returns.
            switch (modeOf(mode).ordinal()) {
                case 0:
                    progressState = progress;
                    confirmFlag = true;
                    composer.startReplaceGroup(-58249292);
                    composer.endReplaceGroup();
                    break;
                case 1:
                case 2:
                    progressState = progress;
                    confirmFlag = true;
                    composer.startReplaceGroup(-58233420);
                    composer.endReplaceGroup();
                    break;
                // Group editor: it receives the view model, the focus coordinator, an edit action
                // given the mode slot, and a mode setter to close it.
                case 3:
                    {
                        progressState = progress;
                        confirmFlag = true;
                        composer.startReplaceGroup(-58217863);
                        boolean editChangedKey = composer.changedInstance(viewModel);
                        Object editAction = composer.rememberedValue();
                        if (editChangedKey || editAction == empty) {
                            editAction = new EditAction(viewModel, mode, (byte) 14);
                            composer.updateRememberedValue(editAction);
                        }
                        SuspendFunction2 onEdit = (SuspendFunction2) editAction;
                        Object closeEditor = composer.rememberedValue();
                        if (closeEditor == empty) {
                            closeEditor = new ModeSetter(mode, (byte) 16);
                            composer.updateRememberedValue(closeEditor);
                        }
                        Layouts.groupEditor(viewModel, focus, onEdit, (ActionBlock) closeEditor, Layouts.padding(SizeModifiers.fillMaxSize(root), 26.0F, 18.0F, 26.0F, 16.0F), composer, 3128);
                        composer.endReplaceGroup();
                        break;
                    }
                // Info screen: playback state plus a navigate action built with the view model and
                // the mode slot, aligned with the default alignment.
                case 4:
                    {
                        progressState = progress;
                        confirmFlag = true;
                        composer.startReplaceGroup(-57885577);
                        PlayerState infoState = playbackOf(playback);
                        boolean navigateChanged = composer.changedInstance(viewModel);
                        Object navigateAction = composer.rememberedValue();
                        if (navigateChanged || navigateAction == empty) {
                            navigateAction = new NavigateAction(viewModel, mode, (byte) 0);
                            composer.updateRememberedValue(navigateAction);
                        }
                        Layouts.infoScreen(infoState, (Action1) navigateAction, boxScope.align(root, alignment), composer, 8);
                        composer.endReplaceGroup();
                        break;
                    }
                // Settings screen, which gathers callbacks from the view model, the settings slot,
                // the caller and sourceMetadata.
                case 5:
                    {
                        composer.startReplaceGroup(-58193495);
                        LoadState settingsLoad;
                        Loaded settingsLoaded;
                        // The channel count is the size of the loaded channel list, or 0 while
                        // channels are not Loaded. The cache size, debug flag and the caller's
                        // listState, isPlaying and selectedItem go in alongside the settings.
                        SettingsState settingsState = new SettingsState(settingsOf(settings), longOf(cacheSize),
                                (settingsLoaded = (settingsLoad = (LoadState) channelLoad.getValue()) instanceof Loaded ? (Loaded) settingsLoad : null) != null
                                ? settingsLoaded.getValue().getChannels().size() : 0, booleanOf(debugMode), listState, isPlaying, selectedItem);
                        // Callbacks 6 to 16 follow one pattern: each ViewModelCallback variant is
                        // rebuilt only when the view model instance changes.
                        boolean changed6 = composer.changedInstance(viewModel);
                        Object callback6 = composer.rememberedValue();
                        if (changed6 || callback6 == empty) {
                            callback6 = new ViewModelCallback(viewModel, (byte) 6);
                            composer.updateRememberedValue(callback6);
                        }
                        FunctionBase function6 = (FunctionBase) callback6;
                        boolean changed7 = composer.changedInstance(viewModel);
                        Object callback7 = composer.rememberedValue();
                        if (changed7 || callback7 == empty) {
                            callback7 = new ViewModelCallback(viewModel, (byte) 7);
                            composer.updateRememberedValue(callback7);
                        }
                        FunctionBase function7 = (FunctionBase) callback7;
                        boolean changed8 = composer.changedInstance(viewModel);
                        Object callback8 = composer.rememberedValue();
                        if (changed8 || callback8 == empty) {
                            callback8 = new ViewModelCallback(viewModel, (byte) 8);
                            composer.updateRememberedValue(callback8);
                        }
                        FunctionBase function8 = (FunctionBase) callback8;
                        boolean changed9 = composer.changedInstance(viewModel);
                        Object callback9 = composer.rememberedValue();
                        if (changed9 || callback9 == empty) {
                            callback9 = new ViewModelCallback(viewModel, (byte) 9);
                            composer.updateRememberedValue(callback9);
                        }
                        FunctionBase function9 = (FunctionBase) callback9;
                        boolean changed10 = composer.changedInstance(viewModel);
                        Object callback10 = composer.rememberedValue();
                        if (changed10 || callback10 == empty) {
                            callback10 = new ViewModelCallback(viewModel, (byte) 10);
                            composer.updateRememberedValue(callback10);
                        }
                        FunctionBase function10 = (FunctionBase) callback10;
                        boolean changed11 = composer.changedInstance(viewModel);
                        Object callback11 = composer.rememberedValue();
                        if (changed11 || callback11 == empty) {
                            callback11 = new ViewModelCallback(viewModel, (byte) 11);
                            composer.updateRememberedValue(callback11);
                        }
                        FunctionBase function11 = (FunctionBase) callback11;
                        boolean changed12 = composer.changedInstance(viewModel);
                        Object callback12 = composer.rememberedValue();
                        if (changed12 || callback12 == empty) {
                            callback12 = new ViewModelCallback(viewModel, (byte) 12);
                            composer.updateRememberedValue(callback12);
                        }
                        FunctionBase function12 = (FunctionBase) callback12;
                        boolean changed13 = composer.changedInstance(viewModel);
                        Object callback13 = composer.rememberedValue();
                        if (changed13 || callback13 == empty) {
                            callback13 = new ViewModelCallback(viewModel, (byte) 13);
                            composer.updateRememberedValue(callback13);
                        }
                        FunctionBase function13 = (FunctionBase) callback13;
                        boolean changed14 = composer.changedInstance(viewModel);
                        Object callback14 = composer.rememberedValue();
                        if (changed14 || callback14 == empty) {
                            callback14 = new ViewModelCallback(viewModel, (byte) 14);
                            composer.updateRememberedValue(callback14);
                        }
                        FunctionBase function14 = (FunctionBase) callback14;
                        boolean changed15 = composer.changedInstance(viewModel);
                        Object callback15 = composer.rememberedValue();
                        if (changed15 || callback15 == empty) {
                            callback15 = new ViewModelCallback(viewModel, (byte) 15);
                            composer.updateRememberedValue(callback15);
                        }
                        FunctionBase function15 = (FunctionBase) callback15;
                        boolean changed16 = composer.changedInstance(viewModel);
                        Object callback16 = composer.rememberedValue();
                        if (changed16 || callback16 == empty) {
                            callback16 = new ViewModelCallback(viewModel, (byte) 16);
                            composer.updateRememberedValue(callback16);
                        }
                        FunctionBase function16 = (FunctionBase) callback16;
                        Action1 onAction6 = (Action1) function6;
                        Action1 onAction7 = (Action1) function7;
                        Action1 onAction10 = (Action1) function10;
                        Action1 onAction8 = (Action1) function8;
                        Action1 onAction9 = (Action1) function9;
                        boolean settingsChanged = composer.changed(settings) | composer.changedInstance(viewModel);
                        Object settingsAction = composer.rememberedValue();
                        if (settingsChanged || settingsAction == empty) {
                            settingsAction = new SettingsAction(viewModel, settings, progress, (byte) 1);
                            composer.updateRememberedValue(settingsAction);
                        }
                        Action1 onSettings = (Action1) settingsAction;
                        Action1 onAction11 = (Action1) function11;
                        Action1 onAction12 = (Action1) function12;
                        Action1 onAction13 = (Action1) function13;
                        Action1 onAction14 = (Action1) function14;
                        Action1 onAction15 = (Action1) function15;
                        Action1 onAction16 = (Action1) function16;
                        // metadataDirty is the sourceMetadata slot, bits 19 to 21, and 1048576 is
                        // its 'changed' bit. Each preference action is therefore rebuilt when the
                        // metadata changed as well as when the view model did.
                        boolean instanceChanged = composer.changedInstance(viewModel);
                        int metadataDirty = dirty & 0x380000;
                        boolean preference3Changed = instanceChanged | metadataDirty == 1048576;
                        Object preference3 = composer.rememberedValue();
                        if (preference3Changed || preference3 == empty) {
                            preference3 = new PreferenceAction(viewModel, sourceMetadata, (byte) 3);
                            composer.updateRememberedValue(preference3);
                        }
                        ActionBlock onPreference3 = (ActionBlock) preference3;
                        boolean preference4Changed = composer.changedInstance(viewModel) | metadataDirty == 1048576;
                        Object preference4 = composer.rememberedValue();
                        if (preference4Changed || preference4 == empty) {
                            preference4 = new PreferenceAction(viewModel, sourceMetadata, (byte) 4);
                            composer.updateRememberedValue(preference4);
                        }
                        ActionBlock onPreference4 = (ActionBlock) preference4;
                        // The reset action also captures the settings slot and progress, so a
                        // settings change rebuilds it too.
                        boolean resetChanged = composer.changed(settings) | composer.changedInstance(viewModel) | metadataDirty == 1048576;
                        Object resetAction = composer.rememberedValue();
                        progressState = progress;
                        confirmFlag = true;
                        if (resetChanged || resetAction == empty) {
                            resetAction = new ResetAction(settings, viewModel, sourceMetadata, progress, (byte) 3);
                            composer.updateRememberedValue(resetAction);
                        }
                        ActionBlock onReset = (ActionBlock) resetAction;
                        boolean confirmChanged = composer.changedInstance(viewModel) | metadataDirty == 1048576;
                        Object confirmAction = composer.rememberedValue();
                        if (confirmChanged || confirmAction == empty) {
                            confirmAction = new ConfirmAction(viewModel, sourceMetadata, progressState, (byte) 5);
                            composer.updateRememberedValue(confirmAction);
                        }
                        ActionBlock onConfirm = (ActionBlock) confirmAction;
                        // ModeSwitch touches only the previousMode and mode slots, so it is
                        // created once.
                        Object modeSwitch = composer.rememberedValue();
                        if (modeSwitch == empty) {
                            modeSwitch = new ModeSwitch(previousMode, mode, (byte) 0);
                            composer.updateRememberedValue(modeSwitch);
                        }
                        ActionBlock onSwitch = (ActionBlock) modeSwitch;
                        boolean preference0Changed = composer.changedInstance(viewModel) | metadataDirty == 1048576;
                        Object preference0 = composer.rememberedValue();
                        if (preference0Changed || preference0 == empty) {
                            preference0 = new PreferenceAction(viewModel, sourceMetadata, (byte) 0);
                            composer.updateRememberedValue(preference0);
                        }
                        ActionBlock onPreference0 = (ActionBlock) preference0;
                        Object closeSettings = composer.rememberedValue();
                        if (closeSettings == empty) {
                            closeSettings = new ModeSetter(mode, (byte) 8);
                            composer.updateRememberedValue(closeSettings);
                        }
                        ActionBlock onCloseSettings = (ActionBlock) closeSettings;
                        // SettingsCallbacks receives the actions in a fixed, non-numeric order: 6,
                        // 7, 10, 8 and 9 come before the settings action, and the caller's onBack
                        // and filterMode sit among the later ones. The boolean argument is true
                        // only while no progress info is set.
                        DrawStyleBase.settingsScreen(settingsState,
                                new SettingsCallbacks(onAction6, onAction7, onAction10, onAction8, onAction9, onSettings, onAction11, onAction12, onAction13, onAction14, onAction15, onAction16, onPreference3, onPreference4, onBack, onReset,
                                onConfirm, onSwitch, onPreference0, filterMode, onCloseSettings), null, (ProgressInfo) progressState.getValue() == null, composer, 384);
                        composer.endReplaceGroup();
                        break;
                    }
                // Groups screen: the loaded groups, the selected group id and a navigate action
                // that receives the mode slot.
                case 6:
                    {
                        progressState = progress;
                        composer.startReplaceGroup(-58247902);
                        String groupValue = (String) selectedGroupId.getValue();
                        boolean navigateChanged = composer.changedInstance(viewModel);
                        Object navigateAction = composer.rememberedValue();
                        if (navigateChanged || navigateAction == empty) {
                            navigateAction = new NavigateAction(viewModel, mode, (byte) 2);
                            composer.updateRememberedValue(navigateAction);
                        }
                        Helpers.groupsScreen(groups, groupValue, (Action1) navigateAction, null, composer, 0);
                        composer.endReplaceGroup();
                        confirmFlag = true;
                        break;
                    }
                case 7:
                    {
                        progressState = progress;
                        composer.startReplaceGroup(-1796674221);
                        // The menu keeps the default alignment only while a compact-style list is
                        // open. Otherwise it uses the fallback alignment.
                        if (listMode == null || listStyle != compactStyle) {
                            alignment = Keys.fallbackAlignment;
                        }
                        List menuItems;
                        // With no sub-mode, the menu lists three mode setters and a MenuAction
                        // given the subMode, previousMode and mode slots, in that order.
                        if ((Mode) subMode.getValue() == none) {
                            composer.startReplaceGroup(-1796024926);
                            Object item9 = composer.rememberedValue();
                            if (item9 == empty) {
                                item9 = new ModeSetter(mode, (byte) 9);
                                composer.updateRememberedValue(item9);
                            }
                            ActionBlock firstItem = (ActionBlock) item9;
                            Object item10 = composer.rememberedValue();
                            if (item10 == empty) {
                                item10 = new ModeSetter(mode, (byte) 10);
                                composer.updateRememberedValue(item10);
                            }
                            ActionBlock secondItem = (ActionBlock) item10;
                            Object item11 = composer.rememberedValue();
                            if (item11 == empty) {
                                item11 = new ModeSetter(mode, (byte) 11);
                                composer.updateRememberedValue(item11);
                            }
                            ActionBlock thirdItem = (ActionBlock) item11;
                            Object menuAction = composer.rememberedValue();
                            if (menuAction == empty) {
                                menuAction = new MenuAction(subMode, previousMode, mode, (byte) 0);
                                composer.updateRememberedValue(menuAction);
                            }
                            menuItems = PlaybackError.listOf(firstItem, secondItem, thirdItem, (ActionBlock) menuAction);
                            composer.endReplaceGroup();
                        } else {
                            // Inside a sub-mode, menuItems gets a mode setter, a confirm action
                            // built with the view model and subMode, a MenuAction built with
                            // showNumbers, and a final MenuAction, plus whether the list style is
                            // compact.
                            composer.startReplaceGroup(-1795390790);
                            boolean compact = listStyle == compactStyle;
                            Object item12 = composer.rememberedValue();
                            if (item12 == empty) {
                                item12 = new ModeSetter(mode, (byte) 12);
                                composer.updateRememberedValue(item12);
                            }
                            ActionBlock firstItem = (ActionBlock) item12;
                            boolean confirmChanged = composer.changedInstance(viewModel);
                            Object confirmAction = composer.rememberedValue();
                            if (confirmChanged || confirmAction == empty) {
                                confirmAction = new ConfirmAction(viewModel, subMode, mode, (byte) 6);
                                composer.updateRememberedValue(confirmAction);
                            }
                            ActionBlock secondItem = (ActionBlock) confirmAction;
                            Object numbersAction = composer.rememberedValue();
                            if (numbersAction == empty) {
                                numbersAction = new MenuAction(showNumbers, subMode, mode, (byte) 1);
                                composer.updateRememberedValue(numbersAction);
                            }
                            ActionBlock thirdItem = (ActionBlock) numbersAction;
                            Object menuAction = composer.rememberedValue();
                            if (menuAction == empty) {
                                menuAction = new MenuAction(subMode, previousMode, mode, (byte) 2);
                                composer.updateRememberedValue(menuAction);
                            }
                            menuItems = PlaybackError.menuItems(compact, firstItem, secondItem, thirdItem, (ActionBlock) menuAction);
                            composer.endReplaceGroup();
                        }
                        PlaybackError.menuColumn(menuItems, alignment, null, composer, 0);
                        composer.endReplaceGroup();
                        confirmFlag = true;
                        break;
                    }
                // Channel editor, which combines view model callbacks, editor callbacks,
                // preference actions, a settings action and a mode switch.
                case 8:
                    {
                        composer.startReplaceGroup(-58050295);
                        // The editor state is collected inside this branch's group, so it is read
                        // only while this mode shows.
                        EditorState editorState = (EditorState) ComposeFlows.collectAsState(viewModel.editorState, composer).getValue();
                        boolean changed17 = composer.changedInstance(viewModel);
                        Object callback17 = composer.rememberedValue();
                        if (changed17 || callback17 == empty) {
                            callback17 = new ViewModelCallback(viewModel, (byte) 17);
                            composer.updateRememberedValue(callback17);
                        }
                        Action1 onAction17 = (Action1) (FunctionBase) callback17;
                        boolean editor5Changed = composer.changedInstance(viewModel);
                        Object editor5 = composer.rememberedValue();
                        if (editor5Changed || editor5 == empty) {
                            editor5 = new EditorCallback(viewModel, (byte) 5);
                            composer.updateRememberedValue(editor5);
                        }
                        SuspendFunction2 onEditor5 = (SuspendFunction2) (FunctionBase) editor5;
                        boolean changed18 = composer.changedInstance(viewModel);
                        Object callback18 = composer.rememberedValue();
                        if (changed18 || callback18 == empty) {
                            callback18 = new ViewModelCallback(viewModel, (byte) 18);
                            composer.updateRememberedValue(callback18);
                        }
                        Action1 onAction18 = (Action1) (FunctionBase) callback18;
                        // Same sourceMetadata 'changed' test as in the settings branch, so
                        // preference actions 1 and 2 are rebuilt when the metadata changed.
                        boolean instanceChanged = composer.changedInstance(viewModel);
                        int metadataDirty = dirty & 0x380000;
                        boolean preference1Changed = instanceChanged | metadataDirty == 1048576;
                        Object preference1 = composer.rememberedValue();
                        if (preference1Changed || preference1 == empty) {
                            preference1 = new PreferenceAction(viewModel, sourceMetadata, (byte) 1);
                            composer.updateRememberedValue(preference1);
                        }
                        ActionBlock onPreference1 = (ActionBlock) preference1;
                        boolean changed19 = composer.changedInstance(viewModel);
                        Object callback19 = composer.rememberedValue();
                        if (changed19 || callback19 == empty) {
                            callback19 = new ViewModelCallback(viewModel, (byte) 19);
                            composer.updateRememberedValue(callback19);
                        }
                        Action1 onAction19 = (Action1) (FunctionBase) callback19;
                        boolean settingsChanged = composer.changed(settings) | composer.changedInstance(viewModel);
                        Object settingsAction = composer.rememberedValue();
                        if (settingsChanged || settingsAction == empty) {
                            settingsAction = new SettingsAction(viewModel, settings, progress, (byte) 0);
                            composer.updateRememberedValue(settingsAction);
                        }
                        Action1 onSettings = (Action1) settingsAction;
                        boolean editor6Changed = composer.changedInstance(viewModel);
                        Object editor6 = composer.rememberedValue();
                        if (editor6Changed || editor6 == empty) {
                            editor6 = new EditorCallback(viewModel, (byte) 6);
                            composer.updateRememberedValue(editor6);
                        }
                        SuspendFunction2 onEditor6 = (SuspendFunction2) (FunctionBase) editor6;
                        boolean preference2Changed = metadataDirty == 1048576 | composer.changedInstance(viewModel);
                        Object preference2 = composer.rememberedValue();
                        if (preference2Changed || preference2 == empty) {
                            preference2 = new PreferenceAction(viewModel, sourceMetadata, (byte) 2);
                            composer.updateRememberedValue(preference2);
                        }
                        ActionBlock onPreference2 = (ActionBlock) preference2;
                        Object modeSwitch = composer.rememberedValue();
                        if (modeSwitch == empty) {
                            modeSwitch = new ModeSwitch(previousMode, mode, (byte) 1);
                            composer.updateRememberedValue(modeSwitch);
                        }
                        ActionBlock onSwitch = (ActionBlock) modeSwitch;
                        // canEdit comes from settings. The last boolean is true only while no
                        // progress info is set.
                        UiKit.channelEditor(editorState, new EditorCallbacks(onAction17, onEditor5, onAction18, onPreference1, onAction19, onSettings, onEditor6, onPreference2, onSwitch), settingsOf(settings).canEdit(), null,
                                (ProgressInfo) progress.getValue() == null, composer, 0);
                        composer.endReplaceGroup();
                        progressState = progress;
                        confirmFlag = true;
                        break;
                    }
                default:
                    composer.startReplaceGroup(-58239060);
                    composer.endReplaceGroup();
                    Failures.noWhenBranch();
                    return;
            }
            // The progress overlay is emitted after every mode screen and uses the accent colour
            // from settings. Null progress leaves an empty group.
            ProgressInfo progressInfo = (ProgressInfo) progressState.getValue();
            if (progressInfo == null) {
                composer.startReplaceGroup(-1793917609);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1793917608);
                ProgressOverlay.show(progressInfo, settingsOf(settings).accentColor, null, composer, 0);
                composer.endReplaceGroup();
            }
            // Exit confirmation dialog. Dismiss is rebuilt when the view model changes; confirm is
            // rebuilt on a paused or view model change, or a vt2Pid change.
            if ((Boolean) confirmExit.getValue()) {
                composer.startReplaceGroup(-1793541547);
                String dialogTitle = Strings.current().dialogTitle();
                String dialogMessage = Strings.current().dialogMessage();
                String cancelLabel = Strings.current().cancelLabel();
                boolean dismissChanged = composer.changedInstance(viewModel);
                Object dismissAction = composer.rememberedValue();
                if (dismissChanged || dismissAction == empty) {
                    dismissAction = new ScreenAction(viewModel, confirmExit, (byte) 0);
                    composer.updateRememberedValue(dismissAction);
                }
                ActionBlock onDismiss = (ActionBlock) dismissAction;
                String confirmLabel = Strings.current().confirmLabel();
                // confirmFlag is true on every branch that reaches here, so the last term reduces
                // to pidDirty == 67108864, the vt2Pid 'changed' bit.
                boolean exitChanged = composer.changedBoolean(paused) | composer.changedInstance(viewModel) | (pidDirty != 67108864 ? false : confirmFlag);
                Object exitAction = composer.rememberedValue();
                if (exitChanged || exitAction == empty) {
                    exitAction = new ToggleAction(paused, viewModel, vt2Pid, confirmExit);
                    composer.updateRememberedValue(exitAction);
                }
                ScreenParts.confirmDialog(dialogTitle, dialogMessage, cancelLabel, onDismiss, confirmLabel, (ActionBlock) exitAction, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1792837134);
                composer.endReplaceGroup();
            }
            // The welcome dialog's only action is view model callback 20, rebuilt when the view
            // model changes.
            if (showWelcome != 0) {
                composer.startReplaceGroup(-1792629589);
                boolean welcomeChanged = composer.changedInstance(viewModel);
                Object welcomeAction = composer.rememberedValue();
                if (welcomeChanged || welcomeAction == empty) {
                    welcomeAction = new ViewModelCallback(viewModel, (byte) 20);
                    composer.updateRememberedValue(welcomeAction);
                }
                DrawStyleBase.welcomeDialog((Action1) (FunctionBase) welcomeAction, null, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1792561358);
                composer.endReplaceGroup();
            }
            // The PIN overlay, while the view model asks for the PIN (a locked channel, the PIN lock).
            PinRequest pinRequest = (PinRequest) ComposeFlows.collectAsState(viewModel.pinRequest, composer).getValue();
            // The PIN entry receives the request and the PIN stored in settings, and is drawn
            // above everything emitted before it in the box.
            if (pinRequest != null) {
                composer.startReplaceGroup(-1792561357);
                PinEntryKt.PinEntry(pinRequest, settingsOf(settings).pin, ModifierCompanion.INSTANCE, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1792561356);
                composer.endReplaceGroup();
            }
            // Once the PIN overlay closes, the screen takes focus back, so its keys reach the remote's handler.
            PlaybackError.launchedEffect(new EffectTask(pinRequest != null, rootFocus, null), composer, pinRequest);
            // Closes the box node opened at startReusableNode. Every emission since then is its
            // content.
            composer.endNode();
            resultModifier = root;
        } else {
            // No input changed and skipping was allowed: the whole body is skipped and the
            // incoming modifier is kept.
            composer.skipToGroupEnd();
            resultModifier = modifier;
        }
        // The scope's block gets every input except the composer, with resultModifier in place of
        // modifier and the caller's original changed bits rather than dirty.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new MainContentRestart(screenTitle, onBack, listState, isPlaying, selectedItem, filterMode, sourceMetadata, showOverlay, vt2Pid, resultModifier, changed);
        }
    }

    /**
     * Casts the playback state's value to PlayerState. Any other type throws ClassCastException;
     * the body calls this many times per pass and each call reads the current value.
     */
    public static final PlayerState playbackOf(StateHolder state) {
        return (PlayerState) state.getValue();
    }

    /**
     * Casts the player flow's value to PlayerHandle for the video surface.
     */
    public static final PlayerHandle playerOf(StateHolder state) {
        return (PlayerHandle) state.getValue();
    }

    /**
     * Returns the EPG entries as a raw List for the guide panel.
     */
    public static final List epgOf(StateHolder state) {
        return (List) state.getValue();
    }

    /**
     * Accepts any Number and converts it with intValue. A null value throws NullPointerException.
     */
    public static final int intOf(StateHolder state) {
        return ((Number) state.getValue()).intValue();
    }

    /**
     * Like intOf, but converts with longValue; used for the cache size.
     */
    public static final long longOf(StateHolder state) {
        return ((Number) state.getValue()).longValue();
    }

    /**
     * Unboxes the Boolean; a null value throws NullPointerException.
     */
    public static final boolean booleanOf(StateHolder state) {
        return (Boolean) state.getValue();
    }

    /**
     * Reads the remembered long directly, with no cast or unboxing; it is 0 until something writes
     * to it.
     */
    public static final long lastInteractionOf(LongState state) {
        return state.getValue();
    }

    /**
     * Casts to Mode. Callers compare the result by identity and by ordinal.
     */
    public static final Mode modeOf(StateHolder state) {
        return (Mode) state.getValue();
    }

    /**
     * Casts to Tracker; the result keys the task effect.
     */
    public static final Tracker trackerOf(StateHolder state) {
        return (Tracker) state.getValue();
    }

    /**
     * Casts to BannerState; callers compare it with Menu and Hidden by identity.
     */
    public static final BannerState bannerOf(StateHolder state) {
        return (BannerState) state.getValue();
    }

    /**
     * Reads the banner time slot, one of the visibility task's keys.
     */
    public static final long bannerTimeOf(LongState state) {
        return state.getValue();
    }

    /**
     * Reads the compact page size, 9 until a page-size setter writes another value.
     */
    public static final int compactPageSizeOf(IntState state) {
        return state.getValue();
    }

    /**
     * Returns the selected programme, or null when none is set; renderMainContent then falls back
     * to the guide entry.
     */
    public static final NowNext programmeOf(StateHolder state) {
        return (NowNext) state.getValue();
    }

    /**
     * Reads the full-style page size, 8 until a page-size setter writes another value.
     */
    public static final int fullPageSizeOf(IntState state) {
        return state.getValue();
    }

    /**
     * Casts the settings value. Every settings read in the body goes through here, so each read
     * sees the current value.
     */
    public static final Settings settingsOf(StateHolder state) {
        return (Settings) state.getValue();
    }

    /**
     * Unboxes the first-launch flag; a null value throws NullPointerException.
     */
    public static final boolean firstLaunchOf(StateHolder state) {
        return (Boolean) state.getValue();
    }
}
