/*
 * Builds and holds the player screen's state and services in one constructor. It creates a
 * supervisor scope with an error handler, a JSON codec and an HTTP client, and hands the client,
 * codec and one session store to the catalog, program and guide services. Data-store flows become
 * eagerly shared states with defaults, and settings are mapped into list, flag and group states
 * that feed the GuideRepository. The PlaybackController gets a player factory that reads the
 * current settings, the repository's stream lookup and a catch-up resolver, all on a separate
 * main-dispatcher scope. The remaining methods read lock state, launch the coroutine that clears
 * the stored channel, and forward to the stores.
 */
package unnamed;

import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.StateFlow;
import tv.onyx.player.App;

public final class PlayerViewModel {
    /**
     * Set to true only by markAutoResumed; nothing in this class resets it.
     */
    public boolean autoResumeHandled;
    public final Scope scope;
    public final SessionStore sessionStore;
    public final DeviceInfo deviceInfo;
    public final StateCell refreshing;
    public final CatalogService catalogService;
    public final ProgramService programService;
    public final UpdateService updateService;
    public final DataStoreHolder dataStore;
    public final GuideService guideService;
    public final LocalStorage localStorage;
    public final AppPreferences appPreferences;
    /* Pending: the player factories PlayerLambda kinds 0 and 1 (no body anywhere; nothing reads them).
    public final LazyValue primaryLazy;
    public final LazyValue secondaryLazy;
    */
    public final ReadonlyState text;
    public final ReadonlyState textFlag;
    public final ReadonlyState settings;
    public final ReadonlyState settingsFlag;
    public final StateCell playerVisible;
    public final StateCell unlocked;
    public final ReadonlyState unlockedState;
    public final ReadonlyState position;
    public final GuideRepository guideRepository;
    public final PlaybackController playbackController;
    public final NetworkClient networkClient;
    public final SetupStore setupStore;
    public final SetupRemote liveSource;
    public final PlaylistRepository portalStore;
    public final GateConfig gateConfig;
    public final GateConfig licenseStore;
    public final AppCache appCache;
    public final StateCell entitlementCache;
    public final StateCell gatePassed;
    public final App app;

    public PlayerViewModel(App app) {
        this.app = app;
        HandlerKeys key = HandlerKeys.DEFAULT;
        ScopeErrorHandler errorHandler = new ScopeErrorHandler(key, (byte) 0);
        // The scope combines a new supervisor handle with the error handler; the same handler is
        // added again to the player scope.
        this.scope = CoroutineScopes.create(Contexts.combine(SupervisorJobs.create(), errorHandler));
        // JSON codec derived from the default configuration
        JsonFormat json = JsonFormat.DEFAULT;
        JsonConfig baseConfig = json.configuration;
        DiscriminatorMode discriminatorMode = baseConfig.discriminatorMode;
        SerializerModule module = json.module;
        boolean inheritedFlag = baseConfig.inheritedFlag;
        // Copies the discriminator mode and inherited flag from the default configuration, sets
        // the first two flags to true and the third to false, and keeps the default module.
        JsonConfig config = new JsonConfig(true, true, false, discriminatorMode, inheritedFlag);
        JsonCodec codec = new JsonCodec(config, Objects.requireNonNull(module));
        // The module is validated against the new configuration only when it is not the empty
        // module.
        if (module != EmptyModule.INSTANCE) {
            module.collect(new ModuleValidator(config));
        }
        HttpConfig httpConfig = new HttpConfig();
        // The connect and read timeouts pass only a number (10 and 30), while the call timeout
        // states 60 seconds explicitly.
        httpConfig.connectTimeout(10L);
        httpConfig.readTimeout(30L);
        httpConfig.callTimeout(60L, TimeUnit.SECONDS);
        httpConfig.retryOnFailure = true;
        NetworkClient client = new NetworkClient(httpConfig);
        this.networkClient = client;
        // gateConfig and licenseStore refer to one shared GateConfig instance.
        this.gateConfig = this.licenseStore = new GateConfig(app);
        this.appCache = new AppCache(app);
        this.entitlementCache = new StateCell(OfflineState.INSTANCE);
        this.gatePassed = new StateCell(Boolean.FALSE);
        this.sessionStore = new SessionStore();
        this.deviceInfo = new DeviceInfo(app);
        Boolean falseValue = Boolean.FALSE;
        this.refreshing = States.mutable(falseValue);
        // The read-only view goes to the guide repository, while the refreshing field stays
        // writable here.
        ReadonlyState refreshingState = StateUtils.readOnly(this.refreshing);
        // Each service gets its own ResponseDecoder over the shared codec, with a different kind
        // byte: catalog 1, program 2, guide 0.
        this.catalogService = new CatalogService(client, codec, this.sessionStore, new ResponseDecoder(codec, (byte) 1));
        this.programService = new ProgramService(client, codec, this.sessionStore, new ResponseDecoder(codec, (byte) 2));
        this.updateService = new UpdateService(app, client);
        DataStoreHolder store = new DataStoreHolder(app);
        ValueFlow settingsSource = (ValueFlow) store.settingsFlow;
        ValueFlow textSource = (ValueFlow) store.textFlow;
        dataStore = store;
        guideService = new GuideService(client, codec, this.sessionStore, new ResponseDecoder(codec, (byte) 0));
        localStorage = new LocalStorage(app);
        appPreferences = new AppPreferences(app);
        /* Pending: the player factories PlayerLambda kinds 0 and 1 (no body anywhere; nothing reads them).
        PlayerLambda primaryFactory = new PlayerLambda(this, (byte) 0);
        this.primaryLazy = new LazyValue(primaryFactory);
        PlayerLambda secondaryFactory = new PlayerLambda(this, (byte) 1);
        secondaryLazy = new LazyValue(secondaryFactory);
        */
        Credentials emptyText = new Credentials("");
        SharingMode eagerly = SharingModes.EAGERLY;
        // Every stateIn here shares eagerly in the view model's scope, so collection starts during
        // construction and the state holds its default until the source emits: empty Credentials
        // for text, false for the flags.
        this.text = StateUtils.stateIn(textSource, this.scope, eagerly, emptyText);
        // textFlag and settingsFlag derive from the same source flows through MappedFlow kinds 3
        // and 4.
        this.textFlag = StateUtils.stateIn(new MappedFlow(textSource, (byte) 3), this.scope, eagerly, falseValue);
        Set noIds = EmptySets.INSTANCE;
        ThemeMode theme = ThemeMode.System;
        ListOption listOption = ListOption.DEFAULT;
        GroupOption groupOption = GroupOption.DEFAULT;
        DisplayMode detailLevel = DisplayMode.Full;
        LayoutDensity density = LayoutDensity.Compact;
        PerformanceMode bufferMode = PerformanceMode.Balanced;
        FeatureState featureState = FeatureState.Off;
        ResizeMode resizeMode = ResizeMode.Fit;
        DecoderMode decoderMode = DecoderMode.Auto;
        // Until the store emits, the default Settings use listOption in both list slots, no
        // selected ids, empty strings, 4 for the numeric slot, false for every boolean slot, and
        // the System theme.
        this.settings = StateUtils.stateIn(settingsSource, this.scope, eagerly,
                new Settings(listOption, listOption, groupOption, noIds, "", detailLevel, null, density, 4, "", "", false, bufferMode, featureState, false, resizeMode, decoderMode, false, theme));
        this.settingsFlag = StateUtils.stateIn(new MappedFlow(settingsSource, (byte) 4), this.scope, eagerly, falseValue);
        playerVisible = States.mutable(falseValue);
        StateUtils.readOnly(playerVisible);
        unlocked = States.mutable(falseValue);
        unlockedState = StateUtils.readOnly(unlocked);
        // Position defaults to zero in both fields until the data store emits.
        this.position = StateUtils.stateIn((ValueFlow) dataStore.positionFlow, this.scope, eagerly, new PlaybackPosition(0, 0L));
        // This clock and the shared clock below both return the current time in whole seconds; for
        // example, 123456 ms becomes 123.
        PlaylistData portalClient = new PlaylistData(app, () -> System.currentTimeMillis() / 1000L);
        ServerConfig repositoryFactory = new ServerConfig(app);
        ReadonlyState settingsState = this.settings;
        EpochSecondsClock clock = () -> System.currentTimeMillis() / 1000L;
        // The supplier builds a new SignerKey from the app's entitlement signer each time it is
        // called.
        EpgHandshakeClient authClient = new EpgHandshakeClient(client, codec.json, repositoryFactory, () -> new SignerKey(EntitlementKeys.INSTANCE.signer(app)), this.scope, clock);
        // The refresh callback given to the repository always returns null.
        EpgRepository gateway = new EpgRepository(client, repositoryFactory, new EpgParser(codec.json), (refresh, done) -> null, authClient);
        PlaylistRepository portalStore = this.portalStore = new PlaylistRepository(client, "Onyx/1 (Android TV)", portalClient, clock);
        this.setupStore = new SetupStore(app);
        this.liveSource = new SetupRemote(client, this.setupStore);
        // SettingsMapping kinds 1 to 4 derive the first list option, a flag, the second list
        // option and the group option from settings, each starting at the matching default.
        ReadonlyState listOptionState = StateUtils.stateIn(new SettingsMapping(settingsState, (byte) 1), this.scope, eagerly, listOption);
        ReadonlyState flagState = StateUtils.stateIn(new SettingsMapping(settingsState, (byte) 2), this.scope, eagerly, falseValue);
        ReadonlyState secondListOptionState = StateUtils.stateIn(new SettingsMapping(settingsState, (byte) 3), this.scope, eagerly, listOption);
        ReadonlyState groupOptionState = StateUtils.stateIn(new SettingsMapping(settingsState, (byte) 4), this.scope, eagerly, groupOption);
        Scope mainScope = this.scope;
        GuideRepository repository;
        // The guide is on with the settings' flag; the list settings only re-sort the groups.
        guideRepository = repository = new GuideRepository(portalClient, portalStore, gateway, (StateFlow) this.text, (StateFlow) flagState, (StateFlow) refreshingState, mainScope, (StateFlow) listOptionState, (StateFlow) secondListOptionState, (StateFlow) groupOptionState);
        // The player settings a session is built with.
        Function0 playerFactory = () -> new TrackState(((Settings) settings.getValue()).bufferProfile, ((Settings) settings.getValue()).trackOption, ((Settings) settings.getValue()).decoderMode, ((Settings) settings.getValue()).matchFrameRate);
        // The factory reads settings.getValue() each time a session is built, so a player created
        // later gets the current buffer profile, track option, decoder mode and frame-rate
        // matching.
        LivePlayerHolder playerHolder = new LivePlayerHolder(app, playerFactory);
        PlayerFactory createReference = playerHolder;
        SourceResolver urlReference = repository::streamUrl;
        // Looks up the channel's live URL and returns null if there is none; otherwise it passes
        // the live URL, the requested utc and the current time in seconds to UriResolver.catchup.
        UriResolver callback = (channel, utc) -> {
            String live = repository.streamUrl(channel);
            return live == null ? null : UriResolver.catchup(live, utc, System.currentTimeMillis() / 1000L);
        };
        SupervisorHandle supervisor = SupervisorJobs.create();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The player scope has its own supervisor and the main dispatcher, so it is not a child of
        // the view model's scope.
        Scope playerScope = CoroutineScopes.create(Contexts.combine(supervisor, Dispatchers.getMain()).plus(errorHandler));
        this.playbackController = new PlaybackController(createReference, urlReference, callback, playerScope);
        /* Pending: StartupTask kinds 0 and 1 of the container (no body anywhere).
        CoroutineScopes.launch(mainScope, null, new StartupTask(this, null, (byte) 0), 3);
        */
        CoroutineScopes.launch(mainScope, null, new ChannelLoadCoroutine(this, null, (byte) 0), 3);
        /* Pending: as above.
        CoroutineScopes.launch(mainScope, null, new StartupTask(this, null, (byte) 1), 3);
        */
    }

    // True when locking is enabled, the item's id is selected and the session is not unlocked.
    public final boolean isLocked(ChannelItem item) {
        // Each call reads settings through the state's source, so the result reflects the latest
        // stored selection.
        ReadonlyState settingsState = this.settings;
        Set selectedIds = ((Settings) settingsState.source.getValue()).lockedIds;
        boolean booleanValue = (Boolean) unlocked.getValue();
        boolean enabled = ((Settings) settingsState.source.getValue()).isEnabled();
        Set noIds = EmptySets.INSTANCE;
        // Example: with locking enabled, ids {5}, item id 5 and unlocked false, the item is
        // locked; once unlocked becomes true, the same item is not.
        return enabled && selectedIds.contains(item.id) && !booleanValue;
    }

    // The start's resume of the last channel (ChannelLoadCoroutine kind 2) tuned it.
    public final void markAutoResumed() {
        autoResumeHandled = true;
    }

    // The last channel is locked: its stored selection is cleared (ChannelLoadCoroutine kind 1).
    public final void channelLocked() {
        // Launches kind 1 in the view model's scope and returns at once, without waiting for the
        // selection to clear.
        CoroutineScopes.launch(scope, null, new ChannelLoadCoroutine(this, null, (byte) 1), 3);
    }

    public final void setGatePassed(boolean passed) {
        // Only updates the state cell; observers of gatePassed see the new value.
        gatePassed.setValue(passed);
    }

    public final void markUpdateChecked(long time) {
        // The time is stored as given in the app cache.
        appCache.setLastUpdateCheck(time);
    }

    /**
     * The continuation is never used: this and the next two methods call EntitlementKeys directly
     * and return its result at once.
     */
    public final Object entitlementSigner(Continuation completion) {
        return EntitlementKeys.INSTANCE.signer(app);
    }

    public final Object entitlementAnchors(Continuation completion) {
        return EntitlementKeys.INSTANCE.anchors();
    }

    public final Object entitlementFacts(Continuation completion) {
        return EntitlementKeys.INSTANCE.facts(app);
    }

    /* Pending: EventHandler and HandlerCoroutine come with the screen that calls this.
    public final void launchHandler(EventHandler handler) {
        HandlerCoroutine coroutine = new HandlerCoroutine(handler, this, null, (byte) 0);
        CoroutineScopes.launch(scope, null, coroutine, 3);
    }
    */
}
