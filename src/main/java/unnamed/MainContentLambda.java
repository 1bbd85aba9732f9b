/*
 * Builds the main screen's composable content from the activity, view model, navigator and state
 * holders passed in. It remembers a back stack that starts at HomeScreen, plus loading, dismissed
 * and menu flags, and launches keyed effects. It then emits one layout node that hosts navigation
 * with home and playlist routes, and adds an optional menu and an optional release card with a
 * detail view. When the composer allows skipping, the whole body is skipped.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Unit;
import tv.onyx.gate.data.ChangelogDto;
import tv.onyx.gate.data.ChangelogDto$Companion;
import tv.onyx.player.MainActivity;
import tv.onyx.player.ui.navigation.PairPlaylistKey;

public final class MainContentLambda implements SuspendFunction2 {

	public final MainActivity activity;
	public final PlayerViewModel playerViewModel;
	public final AnimationState releaseState;
	public final StateHolder gateState;
	public final AnimationState sdkState;
	public final StateHolder nameState;
	public final Navigator navigator;
	public final AnimationState scrollState;
	public final AnimationState focusState;
	public final StateHolder headerState;

	public MainContentLambda(
		MainActivity mainActivity,
		PlayerViewModel playerViewModel,
		StateHolder releaseState,
		StateHolder gateState,
		StateHolder sdkState,
		StateHolder nameState,
		Navigator navigator,
		StateHolder scrollState,
		StateHolder focusState,
		StateHolder headerState
	) {
		activity = mainActivity;
		this.playerViewModel = playerViewModel;
		this.releaseState = releaseState;
		this.gateState = gateState;
		this.sdkState = sdkState;
		this.nameState = nameState;
		this.navigator = navigator;
		this.scrollState = scrollState;
		this.focusState = focusState;
		this.headerState = headerState;
	}

	@Override
	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		int changed = (Integer) changedArg;

		int unset = MainActivity.UNSET;
		// Passes bit 0 of changed and whether its low two bits differ from 2. When this returns
		// false, the else branch jumps to the group end and nothing below runs.
		boolean runBody = composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2);
		if (runBody) {
			// The back stack is seeded with a single HomeScreen entry.
			ProvidedValue[] valueArr = {new HomeScreen()};
			Object[] argArr = new Object[0];
			Slot slot = new Slot();
			SlotReader reader = new SlotReader(slot, (byte) 0);
			boolean valuesChanged = composer.changedInstance(valueArr);
			// rememberedValue takes no key, so each remembered slot is matched purely by call
			// order. Adding, removing or reordering these blocks, or placing one under a condition
			// outside its own group, shifts every later slot.
			Object rememberedFactory = composer.rememberedValue();
			EmptyKey empty = ComposerCompanion.Empty;
			// The factory is rebuilt when the composer reports the array instance changed or when
			// the slot is still empty.
			if (valuesChanged || rememberedFactory == empty) {
				rememberedFactory = new ProviderFactory(valueArr, (byte) 25);
				composer.updateRememberedValue(rememberedFactory);
			}
			ActionBlock actionBlock = (ActionBlock) rememberedFactory;
			DispatcherHolder holder = DispatcherHolder.DEFAULT;
			ReaderAdapter adapter = new ReaderAdapter(reader, holder, (byte) 23);
			ChannelHandler handler = new ChannelHandler(reader, holder, (byte) 3);
			TypeConverter converter = new TypeConverter(adapter, handler, (byte) 11);
			NavBackStack result = (NavBackStack) StateHelper.createResult(
				Arrays.copyOf(argArr, 0),
				converter,
				actionBlock,
				composer, 0x180
			);

			Object rememberedLoading = composer.rememberedValue();
			if (rememberedLoading == empty) {
				rememberedLoading = StateHelper.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedLoading);
			}
			StateHolder loadingState = (StateHolder) rememberedLoading;
			// The loading effect is keyed by the activity's launch counter, so the effect is
			// relaunched with the same remembered block each time that count changes.
			Integer launchId = activity.launchCounter.getCount();
			Object rememberedLoadingEffect = composer.rememberedValue();
			if (rememberedLoadingEffect == empty) {
				rememberedLoadingEffect = new LoadingEffect(loadingState, null, (byte) 0);
				composer.updateRememberedValue(rememberedLoadingEffect);
			}
			Effects.launch((SuspendFunction2) rememberedLoadingEffect, composer, launchId);
			Object rememberedDismissed = composer.rememberedValue();
			if (rememberedDismissed == empty) {
				rememberedDismissed = StateHelper.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedDismissed);
			}
			StateHolder dismissedState = (StateHolder) rememberedDismissed;
			ReleaseInfo releaseInfo = (ReleaseInfo) this.releaseState.getValue();
			boolean gateOpen = ((GateState) gateState.getValue()) instanceof GateOpen;
			AnimationState animationState = sdkState;
			int level = ((AppBuild) animationState.getValue()).level;
			boolean isLoading = (Boolean) loadingState.getValue();
			if (releaseInfo != null) {
				int buildNumber = releaseInfo.buildNumber;
				// A release is kept only if all of these hold: the gate is open, nothing is
				// loading, the build number is above 2201, labels are non-empty, and the build
				// differs from the installed level. For example, build 2300 with level 2250 is
				// kept, while build 2300 with level 2300 becomes null.
				boolean active = gateOpen && !isLoading
					&& (buildNumber > 2201)
					&& !Strings.isNullOrEmpty(releaseInfo.labels)
					&& (buildNumber != level);
				if (!active) {
					releaseInfo = null;
				}
			} else {
				releaseInfo = null;
			}

			String version = ((VersionInfo) nameState.getValue()).version;
			PlayerViewModel playerViewModel = this.playerViewModel;
			boolean viewModelChanged = composer.changedInstance(playerViewModel);
			Object rememberedChannelLoad = composer.rememberedValue();
			// The channel-load coroutine is rebuilt when the view model instance changes. The
			// effect itself is keyed by the version string, so a new version relaunches it.
			if (viewModelChanged || rememberedChannelLoad == empty) {
				rememberedChannelLoad = new ChannelLoadCoroutine(playerViewModel, null, (byte) 2);
				composer.updateRememberedValue(rememberedChannelLoad);
			}
			Effects.launch((SuspendFunction2) rememberedChannelLoad, composer, version);

			// Home counts as current only when the last back-stack entry is a HomeScreen.
			boolean isCurrentHome = CollectionUtils.last(result) instanceof HomeScreen;
			Boolean isCurrHome = isCurrentHome;
			boolean activityChanged = composer.changedInstance(activity);
			// The non-short-circuit | makes every changed call run on each composition, which
			// keeps the composer's comparisons in a fixed order.
			boolean homeChanged = composer.changed(isCurrentHome) | composer.changedInstance(playerViewModel);
			Object rememberedHomeFlow = composer.rememberedValue();
			if (activityChanged | homeChanged || rememberedHomeFlow == empty) {
				rememberedHomeFlow = new ControllerJob(activity, isCurrentHome, playerViewModel, null);
				composer.updateRememberedValue(rememberedHomeFlow);
			}
			Effects.launch((SuspendFunction2) rememberedHomeFlow, composer, isCurrHome);

			Object rememberedMenu = composer.rememberedValue();
			if (rememberedMenu == empty) {
				rememberedMenu = StateHelper.mutableStateOf(Boolean.FALSE);
				composer.updateRememberedValue(rememberedMenu);
			}
			StateHolder menuOpen = (StateHolder) rememberedMenu;
			boolean menuVisible = (Boolean) menuOpen.getValue();
			boolean keyChanged = composer.changedInstance(activity);
			Object rememberedBackCallback = composer.rememberedValue();
			if (keyChanged || rememberedBackCallback == empty) {
				rememberedBackCallback = new ActivityCallback(activity, (byte) 1);
				composer.updateRememberedValue(rememberedBackCallback);
			}
			// The back handler is enabled only while the menu is open.
			ContextUtils.setBackHandler(menuVisible, (ActionBlock) rememberedBackCallback, composer, 0);

			keyChanged = composer.changedInstance(result);
			Object rememberedBackHandler = composer.rememberedValue();
			if (keyChanged || rememberedBackHandler == empty) {
				rememberedBackHandler = new ActionHandler(result, menuOpen, (byte) 23);
				composer.updateRememberedValue(rememberedBackHandler);
			}
			ActionBlock backHandler = (ActionBlock) rememberedBackHandler;

			ModifierCompanion provider = ModifierDefaults.DEFAULT;
			MeasurePolicy measureBlocks = LayoutHelper.createMeasurePolicy(LayoutNodes.DEFAULT_ALIGNMENT, false);
			long key = composer.compositeKeyHash;
			// Folds the 64-bit key hash into an int by XORing its two halves. For example,
			// 0x0000000100000002 gives 3.
			int hashCode = (int) (key ^ (key >>> 32));
			ContextHolder localScope = composer.currentCompositionLocalMap();
			Modifier modifier = DelayHelper.createModifier(composer, provider);

			UiNodeSupport.companion.getClass();
			// A reusable node is opened here and closed by end(true) near the bottom of the body.
			// The node is created on first insertion and reused afterwards.
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(NodeFactories.layoutNode);
			} else {
				composer.useNode();
			}
			ComposeNodes.set(LayoutNodes.SET_MEASURE_POLICY, composer, measureBlocks);
			ComposeNodes.set(LayoutNodes.SET_LOCALS, composer, localScope);
			ComposeNodes.set(LayoutNodes.SET_KEY_HASH, composer, hashCode);
			// Pending node updates are applied before the modifier is set, so the modifier is
			// applied after the policy, locals and key hash.
			ComposeNodes.applyPending(composer);
			ComposeNodes.set(LayoutNodes.SET_MODIFIER, composer, modifier);

			keyChanged = composer.changedInstance(result);
			Object rememberedHomeBack = composer.rememberedValue();
			if (keyChanged || rememberedHomeBack == empty) {
				rememberedHomeBack = new HomeCallback(result, (byte) 0);
				composer.updateRememberedValue(rememberedHomeBack);
			}
			ActionBlock homeBack = (ActionBlock) rememberedHomeBack;

			NavControllerState controllerState = SampleUtils.rememberNavController(composer);
			keyChanged = composer.changed(controllerState);
			Object rememberedEntry = composer.rememberedValue();
			if (keyChanged || rememberedEntry == empty) {
				NavGraphBuilderLambda builderLambda = new NavGraphBuilderLambda(controllerState, (byte) 9);
				NavCallbackLambda callbackLambda = new NavCallbackLambda(controllerState, (byte) 5);
				ComposableLambda contentLambda = new ComposableLambda(-1320822745, true, callbackLambda);
				rememberedEntry = new PlainContentHolder(builderLambda, contentLambda);
				composer.updateRememberedValue(rememberedEntry);
			}
			PlainContentHolder entry = (PlainContentHolder) rememberedEntry;

			Object local = composer.consume(ViewModelStoreLocal.LOCAL);
			ViewModelStoreOwner vmOwner = (ViewModelStoreOwner) local;
			// Without a ViewModelStoreOwner this reports an illegal state and returns before
			// building navigation.
			if (vmOwner == null) {
				Errors.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
				return null;
			}
			Bundle bundleOf = BundleFactory.bundleOf(Arrays.copyOf(new ResultPair[0], 0));

			ViewModelProviderFactory viewModelProviderFactory = ViewModelHelper.createViewModelProvider(vmOwner);

			// Extras come from the owner only when it implements HasExtras. Otherwise the empty
			// extras object is used.
			CreationExtras creationExtras = vmOwner instanceof HasExtras ? ((HasExtras) vmOwner).getDefaultExtras() : EmptyExtras.INSTANCE;

			Long keyBoxed = composer.compositeKeyHash;
			keyChanged = composer.changed(vmOwner);
			boolean keyHashChanged = composer.changed(keyBoxed);
			Object rememberedHolder = composer.rememberedValue();
			// The holder is rebuilt when the owner changes or the composite key hash changes.
			if (keyChanged | keyHashChanged || rememberedHolder == empty) {
				rememberedHolder = new ViewModelHolder(vmOwner, keyBoxed, bundleOf, viewModelProviderFactory, creationExtras);
				composer.updateRememberedValue(rememberedHolder);
			}
			ViewModelHolder vmHolder = (ViewModelHolder) rememberedHolder;
			Object savedLocal = composer.consume(SavedStateLocal.LOCAL);
			SavedStateRegistryOwner savedOwner = (SavedStateRegistryOwner) savedLocal;
			SavedStateRegistry registry = savedOwner.getSavedStateRegistry();

			boolean holderChanged = composer.changedInstance(vmHolder);
			keyChanged = composer.changedInstance(registry);
			Object rememberedObserver = composer.rememberedValue();
			if (holderChanged | keyChanged || rememberedObserver == empty) {
				rememberedObserver = new ChannelHandler(vmHolder, registry, (byte) 1);
				composer.updateRememberedValue(rememberedObserver);
			}
			// Binds the holder to the saved-state registry through the remembered observer. The
			// observer is recreated whenever the holder or registry instance changes.
			Effects.bindLifecycle(vmHolder, registry, (EventHandler) rememberedObserver, composer);

			keyChanged = composer.changed(vmHolder);
			Object rememberedFlowHolder = composer.rememberedValue();
			if (keyChanged || rememberedFlowHolder == empty) {
				NavGraphBuilderLambda builderLambda = new NavGraphBuilderLambda(vmHolder, (byte) 23);
				NavCallbackLambda callbackLambda = new NavCallbackLambda(vmHolder, (byte) 8);
				ComposableLambda contentLambda = new ComposableLambda(-1481256515, true, callbackLambda);
				rememberedFlowHolder = new ContextualFlowHolder(builderLambda, contentLambda);
				composer.updateRememberedValue(rememberedFlowHolder);
			}
			ContextualFlowHolder flowHolder = (ContextualFlowHolder) rememberedFlowHolder;

			// These two holders are the entries handed to NavHost below.
			List entries = Effects.listOf(new ContentEntry[]{entry, flowHolder});

			// Route registration runs inside its own replaceable group. HomeScreen and
			// PairPlaylistKey are each mapped to a route factory and a remembered content lambda.
			composer.startReplaceableGroup(2027149371);
			FlowWrapper flowWrapper = new FlowWrapper((byte) 13);

			Navigator navigator = this.navigator;
			AnimationState scrollState = this.scrollState;
			AnimationState focusState = this.focusState;
			// The home content receives the filtered release info, which is null unless the checks
			// above passed.
			ComposableLambda homeContent = UiHelpers.rememberGestureState(877004696, new MainScreenLambda(result, activity, navigator, playerViewModel, releaseInfo, backHandler, animationState, scrollState, focusState, loadingState, menuOpen), composer);

			RouteFactory homeRoute = RouteFactory.HOME_ROUTE;
			flowWrapper.add(ClassRefs.kotlinClass(HomeScreen.class), homeRoute, new RouteFactory((byte) 3), homeContent);

			ComposableLambda playlistContent = UiHelpers.rememberGestureState(679364082, new PlaylistContentLambda(navigator, result, playerViewModel), composer);

			RouteFactory playlistRoute = RouteFactory.PLAYLIST_ROUTE;
			flowWrapper.add(ClassRefs.kotlinClass(PairPlaylistKey.class), playlistRoute, new RouteFactory((byte) 4), playlistContent);

			LinkedHashMap map = new LinkedHashMap<>();
			DetailRequest detailRequest = new DetailRequest(flowWrapper, map, (byte) 9);

			composer.end(false);
			// Hosts the back stack with the home-back action, the two entries and the detail
			// request built from the route wrapper.
			NavHost.host(result, null, null, homeBack, entries, null, null, null, null, null, detailRequest, composer, 0);

			boolean showMenu = (Boolean) menuOpen.getValue();
			// Both branches open a group with a distinct key, so remembered slots inside the menu
			// branch do not collide with slots that follow.
			if (showMenu) {
				composer.startReplaceableGroup(-1577660769);
				Object rememberedClose = composer.rememberedValue();
				if (rememberedClose == empty) {
					rememberedClose = new StateAction(menuOpen, (byte) 18);
					composer.updateRememberedValue(rememberedClose);
				}
				ActionBlock callback = (ActionBlock) rememberedClose;

				keyChanged = composer.changedInstance(activity);
				Object rememberedMenuAction = composer.rememberedValue();
				if (keyChanged || rememberedMenuAction == empty) {
					rememberedMenuAction = new ActivityCallback(activity, (byte) 0);
					composer.updateRememberedValue(rememberedMenuAction);
				}
				ActionBlock menuCallback = (ActionBlock) rememberedMenuAction;

				DelayHelper.bindMenu(callback, menuCallback, composer, 6);
				composer.end(false);
			} else {
				composer.startReplaceableGroup(-1577543527);
				composer.end(false);
			}

			if (releaseInfo == null) {
				composer.startReplaceableGroup(-1577200079);
				composer.end(false);
			} else {
				int releaseBuild = releaseInfo.buildNumber;
				String displayName = releaseInfo.displayName;
				composer.startReplaceableGroup(-1577200078);
				// An empty or null display name falls back to SupportUtils.format applied to
				// "BUILD " and the build number.
				String displayTitle = !Strings.isNullOrEmpty(displayName) ? displayName : null;
				if (displayTitle == null) {
					displayTitle = SupportUtils.format("BUILD ", releaseBuild);
				}
				HeaderInfo headerInfo = (HeaderInfo) headerState.getValue();
				ChangelogDto changelog = releaseInfo.changelog;
				boolean isDismissed = (Boolean) dismissedState.getValue();
				keyChanged = composer.changedInstance(activity);
				boolean releaseChanged = composer.changedInstance(releaseInfo);
				Object rememberedUpdate = composer.rememberedValue();
				if (keyChanged | releaseChanged || rememberedUpdate == empty) {
					rememberedUpdate = new ActionHandler(activity, releaseInfo, (byte) 24);
					composer.updateRememberedValue(rememberedUpdate);
				}
				ActionBlock updateAction = (ActionBlock) rememberedUpdate;

				GateViewModel gateViewModel = activity.getGateViewModel();
				keyChanged = composer.changedInstance(gateViewModel);
				Object rememberedPermission = composer.rememberedValue();
				if (keyChanged || rememberedPermission == empty) {
					// A function reference to requestPermission, bound to the current gate view
					// model. It is rebuilt when that view model instance changes.
					rememberedPermission = new FunctionReferenceBase(0, gateViewModel, GateViewModel.class, "requestPermission", "requestPermission()V", 0, (byte) 10);
					composer.updateRememberedValue(rememberedPermission);
				}
				ActionBlock permissionAction = (ActionBlock) ((FunctionReferenceBase) rememberedPermission);

				Object rememberedDismiss = composer.rememberedValue();
				if (rememberedDismiss == empty) {
					rememberedDismiss = new StateAction(dismissedState, (byte) 19);
					composer.updateRememberedValue(rememberedDismiss);
				}
				ActionBlock dismissAction = (ActionBlock) rememberedDismiss;

				keyChanged = composer.changed(navigator);
				Object rememberedNav = composer.rememberedValue();
				if (keyChanged || rememberedNav == empty) {
					rememberedNav = new ActionHandler(navigator, loadingState, (byte) 26);
					composer.updateRememberedValue(rememberedNav);
				}
				ActionBlock navAction = (ActionBlock) rememberedNav;

				boolean modelChanged = composer.changedInstance(playerViewModel);
				releaseChanged = composer.changedInstance(releaseInfo);
				boolean navigatorChanged = composer.changed(navigator);
				Object rememberedRelease = composer.rememberedValue();
				// The release action is rebuilt if the view model, the release info or the
				// navigator changes.
				if (modelChanged | releaseChanged | navigatorChanged || rememberedRelease == empty) {
					rememberedRelease = new ReleaseAction(playerViewModel, releaseInfo, navigator, (byte) 9);
					composer.updateRememberedValue(rememberedRelease);
				}
				ActionBlock releaseAction = (ActionBlock) rememberedRelease;

				ChangelogDto$Companion companion = ChangelogDto.Companion;
				ReleaseCard.show(
					displayTitle,
					headerInfo,
					changelog,
					isDismissed,
					updateAction,
					permissionAction,
					dismissAction,
					navAction,
					releaseAction,
					null, composer, 1573376
				);

				boolean dismissed = (Boolean) dismissedState.getValue();
				// While the dismissed flag is set, the detail view is shown with its own title
				// fallback and a remembered hide action.
				if (dismissed) {
					composer.startReplaceableGroup(135783829);
					displayTitle = !Strings.isNullOrEmpty(displayName) ? displayName : null;
					if (displayTitle == null) {
						displayTitle = SupportUtils.format("BUILD ", releaseBuild);
					}
					int detailBuild = releaseInfo.buildNumber;
					ChangelogDto detailChangelog = releaseInfo.changelog;
					Object rememberedHide = composer.rememberedValue();
					if (rememberedHide == empty) {
						rememberedHide = new StateAction(dismissedState, (byte) 17);
						composer.updateRememberedValue(rememberedHide);
					}
					ActionBlock hideCallback = (ActionBlock) rememberedHide;

					AnimationSpecs.show(
						displayTitle,
						detailBuild,
						detailChangelog,
						hideCallback,
						null, composer, 3584
					);
					composer.end(false);
				} else {
					composer.startReplaceableGroup(136250875);
					composer.end(false);
				}
				composer.end(false);
			}
			SampleUtils.bindNavigator(navigator, null, composer, 6);
			// Closes the reusable node opened above, after every child call, including the
			// navigator binding.
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
