/*
 * Turns one remote-control key event into a new screen state and a list of side effects, then
 * applies both. invoke copies the shared StateHolder cells into an immutable UiState. It reduces
 * that state by key command, current screen, banner and flags into a StateResult, writes the
 * result back to the holders, and only then runs the queued effects in order against the Client.
 * UiState.copy with a bit mask is how every derived state is built, and stateRef carries the state
 * being built through the branches.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds configuration flags and the StateHolder cells it shares with the rest of the UI. Each
 * invoke reads these cells afresh, so the instance keeps no key state of its own between calls.
 */
public final class RemoteKeyHandler implements EventHandler {

	/**
	 * Receives every effect. Its pendingRequest gates channel steps, and its channel list, pending
	 * channel and fallback channel decide where a step lands.
	 */
	public final Client controller;
	public final StateHolder screenState;
	/**
	 * Only ever set to false, for an action-2 event on the Recent screen. It is not part of
	 * UiState and is not written back.
	 */
	public final StateHolder visibilityState;
	public final StateHolder overlayState;
	public final StateHolder scrubState;
	/**
	 * Stores UiState.index, the list selection. Every copy mask in this class keeps it, so only
	 * the ResultKt shift calls are handed a step to move it by.
	 */
	public final IntState timeTracker;
	/**
	 * Typed-character buffer. On the player at most four characters are appended, and mask 8175 is
	 * the only one that replaces it.
	 */
	public final StateHolder searchQuery;
	/**
	 * Despite its name, this stores UiState.selectDown: it is true from a recorded Select press
	 * until its release.
	 */
	public final StateHolder hasNext;
	/**
	 * Stores UiState.longPressed. It becomes true once a held Select opens Context, so the release
	 * is not also taken as a short press.
	 */
	public final StateHolder hasPrevious;
	/**
	 * Stores UiState.editing, the list edit flag that turns a list Select into a favourite toggle.
	 */
	public final StateHolder isMuted;
	/**
	 * Stores UiState.contextParent, the screen that Context returns to on Back or command type 8.
	 */
	public final StateHolder lastScreen;
	/**
	 * Stores UiState.editorParent, the screen that the Editor returns to.
	 */
	public final StateHolder pendingScreen;
	/**
	 * Only whether it is null is read. invoke only ever sets it to null, when the reduced state
	 * drops the pending target.
	 */
	public final StateHolder pendingTarget;
	/**
	 * Stores UiState.dialogOpen. While it is true, most commands are swallowed before any other
	 * handling.
	 */
	public final StateHolder isBuffering;
	/**
	 * Its PlayerState supplies the error that sets popupShown and the current channel compared on
	 * a list Select.
	 */
	public final StateHolder playerState;
	public final StateHolder recentList;
	public final LongState frameClock;
	/**
	 * When true, invoke returns FALSE before reading or writing any state.
	 */
	public final boolean disabled;
	/**
	 * Item list used to select and shift on the screen with ordinal 1 and on Channels. Recent uses
	 * recentList instead.
	 */
	public final List candidates;
	/**
	 * Changes several defaults. Back on the bare player opens the dialog, and a short Select on
	 * the player toggles play/pause instead of opening Channels. Together with scrubAllowed,
	 * left/right types seek instead of changing channel.
	 */
	public final boolean fastSeekEnabled;
	/**
	 * Decides whether command type 16 or type 17 toggles play/pause on the player.
	 */
	public final boolean centerSelectsPlay;
	/**
	 * Needed both for the scrub-bar mode and for type 4 switching an open menu to Scrub.
	 */
	public final boolean scrubAllowed;
	/**
	 * Step passed to ResultKt.shiftByStep: positive for command type 6, negative for type 7.
	 */
	public final int stepSize;
	/**
	 * Only DisplayMode.Full is tested. With it, a list Select tunes the channel while keeping the
	 * list open.
	 */
	public final DisplayMode displayMode;

	public RemoteKeyHandler(
		boolean disabled, 
		List candidates, 
		boolean fastSeekEnabled, 
		boolean centerSelectsPlay, 
		boolean scrubAllowed, 
		int stepSize, 
		DisplayMode displayMode, 
		Client controller, 
		StateHolder screenState, 
		StateHolder visibilityState, 
		StateHolder overlayState, 
		StateHolder scrubState, 
		IntState timeTracker, 
		StateHolder searchQuery, 
		StateHolder hasNext, 
		StateHolder hasPrevious, 
		StateHolder isMuted, 
		StateHolder lastScreen, 
		StateHolder pendingScreen, 
		StateHolder pendingTarget, 
		StateHolder isBuffering, 
		StateHolder playerState, 
		StateHolder recentList, 
		LongState frameClock
	) {
		this.disabled = disabled;
		this.candidates = candidates;
		this.fastSeekEnabled = fastSeekEnabled;
		this.centerSelectsPlay = centerSelectsPlay;
		this.scrubAllowed = scrubAllowed;
		this.stepSize = stepSize;
		this.displayMode = displayMode;
		this.controller = controller;
		this.screenState = screenState;
		this.visibilityState = visibilityState;
		this.overlayState = overlayState;
		this.scrubState = scrubState;
		this.timeTracker = timeTracker;
		this.searchQuery = searchQuery;
		this.hasNext = hasNext;
		this.hasPrevious = hasPrevious;
		this.isMuted = isMuted;
		this.lastScreen = lastScreen;
		this.pendingScreen = pendingScreen;
		this.pendingTarget = pendingTarget;
		this.isBuffering = isBuffering;
		this.playerState = playerState;
		this.recentList = recentList;
		this.frameClock = frameClock;
	}

	/**
	 * Returns Boolean.FALSE when disabled, otherwise the handled flag of the outcome. Returns null
	 * only if an assertion branch is reached. The event must be a KeyEvent, or the cast throws.
	 */
	@Override
	public final Object invoke(Object event) {
		KeyEvent keyEvent = (KeyEvent) event;
		// pendingRequest is captured once here. It is reused both to clear a dropped target after
		// reducing and to gate channel steps in the effect loop.
		DataSource pendingRequest = controller.pendingRequest;
		if (disabled) {
			return Boolean.FALSE;
		}

		Mode currentScreen = (Mode) screenState.getValue();
		// On the Recent screen, any action-2 event clears visibilityState first, before the
		// snapshot and whatever the command is.
		if (currentScreen == Mode.Recent && KeyEventUtils.getAction(keyEvent) == 2) {
			visibilityState.setValue(Boolean.FALSE);
		}

		// Snapshot of the holders into one UiState. Nothing is written back until an outcome
		// exists, so the impossible-case returns leave these holders untouched.
		Mode screen = (Mode) screenState.getValue();
		BannerState banner = (BannerState) overlayState.getValue();
		ScrubMode scrub = (ScrubMode) scrubState.getValue();
		int position = timeTracker.getValue();
		String query = (String) searchQuery.getValue();
		boolean selectDown = (Boolean) hasNext.getValue();
		boolean longPressed = (Boolean) hasPrevious.getValue();
		boolean editing = (Boolean) isMuted.getValue();
		Mode contextParent = (Mode) lastScreen.getValue();
		Mode editorParent = (Mode) pendingScreen.getValue();
		boolean hasPendingTarget = pendingTarget.getValue() != null;
		boolean dialogOpen = (Boolean) isBuffering.getValue();
		Object popup = ((PlayerState) playerState.getValue()).error;
		// A popup counts only when the player reports an error and no screen is open.
		boolean popupShown = popup != null && (Mode) screenState.getValue() == Mode.None;
		UiState state = new UiState(screen, banner, scrub, position, query, selectDown, longPressed, editing,
				contextParent, editorParent, hasPendingTarget, dialogOpen, popupShown);

		// The command may be null, and every switch below maps null to type -1. typedChar is null
		// when the key code has no entry in KeyCodeMap.characters.
		KeyCommand command = KeyCommandMapper.toCommand(keyEvent);
		Map keyCharacters = KeyCodeMap.characters;
		long keyId = FlowHelperE.keyId(keyEvent.getKeyCode());
		Character typedChar = (Character) keyCharacters.get(new KeyCodeKey(keyId));
		// Most command handling needs action 2: Back or a general command with another action is
		// reported unhandled, while a Select with another action completes a press. The dialog and
		// pending-target checks ignore the action.
		boolean isMultiple = KeyEventUtils.getAction(keyEvent) == 2;
		boolean repeat = keyEvent.getRepeatCount() > 0;
		int repeatCount = keyEvent.getRepeatCount();
		// seek step grows while the key is held down
		long multiplier = (repeatCount < 10 ? 1 : repeatCount < 20 ? 2 : 4) * 30L;
		List recentItems = (List) this.recentList.getValue();
		ChannelItem channelItem = ((PlayerState) playerState.getValue()).channel;
		boolean isFullScreen = displayMode == DisplayMode.Full;

		// Effects are only collected here and run after the new state is stored. stateRef holds
		// the state under construction so the ResultKt helpers can replace it.
		ArrayList effectList = new ArrayList();
		StateRef stateRef = new StateRef();
		stateRef.value = state;

		// Left/right and type 3 act on the scrub bar only when the banner menu is open in Scrub
		// mode and scrubbing is allowed.
		boolean scrubMode = state.banner == BannerState.Menu && state.scrubMode == ScrubMode.Scrub && scrubAllowed;

		StateResult outcome;
		// Back is decided on its own, by priority: pending target, then dialog, then edit mode,
		// then the open screen, then the banner menu. Only action-2 events act.
		if (command == KeyCommand.Back) {
			if (!isMultiple) {
				// Back with any other action keeps the state and reports unhandled.
				outcome = new StateResult(state, effectList, false);
			} else if (state.hasPendingTarget) {
				// Mask 7167 clears only bit 10. The target is dropped, so the clean-up after
				// reducing also nulls pendingTarget and the pending request.
				UiState updated = UiState.copy(state, null, null, null, 0, null, false, false, false, null, null, false,
						7167);
				stateRef.value = updated;
				outcome = new StateResult(updated, effectList, true);
			} else if (state.dialogOpen) {
				// Mask 6143 clears only bit 11, so dialogOpen takes the false passed here.
				UiState updated = UiState.copy(state, null, null, null, 0, null, false, false, false, null, null, false,
						6143);
				stateRef.value = updated;
				outcome = new StateResult(updated, effectList, true);
			} else if (state.editing) {
				// Mask 8063 clears only bit 7, which leaves edit mode.
				UiState updated = UiState.copy(state, null, null, null, 0, null, false, false, false, null, null, false,
						8063);
				stateRef.value = updated;
				outcome = new StateResult(updated, effectList, true);
			} else {
				Mode stateScreen = state.screen;
				if (stateScreen == Mode.Context) {
					// Mask 7934 replaces screen and contextParent: Context returns to the screen
					// it was opened from and resets its parent to None.
					UiState updated = UiState.copy(state, state.contextParent, null, null, 0, null, false, false, false,
							Mode.None, null, false, 7934);
					stateRef.value = updated;
					outcome = new StateResult(updated, effectList, true);
				} else if (stateScreen == Mode.Groups) {
					// Back from Groups always returns to Channels, whatever screen opened it.
					UiState updated = UiState.copy(state, Mode.Channels, null, null, 0, null, false, false, false, null,
							null, false, 8190);
					stateRef.value = updated;
					outcome = new StateResult(updated, effectList, true);
				} else if (stateScreen == Mode.Editor) {
					// Mask 7678 replaces screen and editorParent, returning to the screen the
					// Editor was opened from and resetting the parent.
					UiState updated = UiState.copy(state, state.editorParent, null, null, 0, null, false, false, false,
							null, Mode.None, false, 7678);
					stateRef.value = updated;
					outcome = new StateResult(updated, effectList, true);
				} else if (stateScreen == Mode.Guide) {
					// On the Guide screen, Back keeps the state and reports unhandled.
					outcome = new StateResult(state, effectList, false);
				} else if (stateScreen != Mode.None) {
					// Any other open screen closes straight to the player.
					UiState updated = UiState.copy(state, Mode.None, null, null, 0, null, false, false, false, null, null,
							false, 8190);
					stateRef.value = updated;
					outcome = new StateResult(updated, effectList, true);
				} else if (state.banner == BannerState.Menu) {
					// On the bare player, Back first hides an open banner menu.
					UiState updated = UiState.copy(state, null, BannerState.Hidden, null, 0, null, false, false, false,
							null, null, false, 8189);
					stateRef.value = updated;
					outcome = new StateResult(updated, effectList, true);
				} else if (fastSeekEnabled) {
					// With fastSeekEnabled, Back on the bare player opens the dialog, since mask
					// 6143 takes the true passed here. Otherwise it is unhandled.
					UiState updated = UiState.copy(state, null, null, null, 0, null, false, false, false, null, null,
							true, 6143);
					stateRef.value = updated;
					outcome = new StateResult(updated, effectList, true);
				} else {
					outcome = new StateResult(state, effectList, false);
				}
			}
		} else {
			// The labelled block lets the early checks leave with their outcome without reaching
			// Select or command handling.
			handled: {
				// An open dialog returns types 1, 2 and 3 unhandled and swallows everything else,
				// including keys with no command. The state is unchanged.
				if (state.dialogOpen) {
					int commandType = command == null ? -1 : KeyCommandSwitchMap.commandIndex[command.ordinal()];
					if (commandType != 1 && commandType != 2 && commandType != 3) {
						outcome = new StateResult((UiState) stateRef.value, effectList, true);
					} else {
						outcome = new StateResult((UiState) stateRef.value, effectList, false);
					}
				} else if (state.hasPendingTarget) {
					int commandType = command == null ? -1 : KeyCommandSwitchMap.commandIndex[command.ordinal()];
					if (commandType != -1) {
						if (commandType != 1 && commandType != 2 && commandType != 3 && commandType != 4
								&& commandType != 5) {
							outcome = new StateResult((UiState) stateRef.value, effectList, true);
						} else {
							outcome = new StateResult((UiState) stateRef.value, effectList, false);
						}
					} else {
						outcome = new StateResult((UiState) stateRef.value, effectList, false);
					}
				} else {
					// While the error popup shows, types 1 to 3 are left unhandled, and other
					// commands continue below.
					if (state.popupShown) {
						int commandType = command == null ? -1 : KeyCommandSwitchMap.commandIndex[command.ordinal()];
						if (commandType == 1 || commandType == 2 || commandType == 3) {
							outcome = new StateResult((UiState) stateRef.value, effectList, false);
							break handled;
						}
					}
					// Below, items is swapped for the recent list, or for null, depending on the
					// screen's ordinal.
					List items = this.candidates;
					selected: {
						// Select is a press state machine. An action-2 press records selectDown; a
						// held repeat with selectDown opens Context once and sets longPressed.
						// Another action resets both flags and acts as a short press only when
						// selectDown was set without longPressed.
						if (command == KeyCommand.Select) {
							Object current = stateRef.value;
							UiState selectState = (UiState) current;
							Mode selectScreen = selectState.screen;
							boolean wasLongPressed = selectState.longPressed;
							boolean onPlayer = selectScreen == Mode.None && selectState.banner != BannerState.Menu;
							boolean onList = selectScreen == Mode.Channels || selectScreen == Mode.Recent;
							// A first press is recorded only on the player without a menu and on
							// Channels or Recent. Elsewhere the Select falls through to general
							// command handling.
							if (isMultiple && !repeat) {
								if (onPlayer || onList) {
									// Mask 8159 replaces only selectDown, setting it to true.
									UiState updated = UiState.copy(selectState, null, null, null, 0, null, true, false,
											false, null, null, false, 8159);
									stateRef.value = updated;
									outcome = new StateResult(updated, effectList, true);
									break handled;
								}
							} else {
								boolean wasSelectDown = selectState.selectDown;
								if (isMultiple) {
									// A held Select opens Context once. Later repeats see
									// longPressed and are simply swallowed.
									if (wasSelectDown && !wasLongPressed) {
										if (onPlayer) {
											// Mask 7870 replaces screen, longPressed and
											// contextParent and keeps selectDown set.
											current = UiState.copy(selectState, Mode.Context, null, null, 0, null, false,
													true, false, Mode.None, null, false, 7870);
										} else if (onList) {
											// Mask 7742 also clears editing and records the list
											// screen as parent, so Back returns to that list.
											current = UiState.copy(selectState, Mode.Context, null, null, 0, null, false,
													true, false, selectScreen, null, false, 7742);
										} else {
											current = selectState;
										}
										stateRef.value = current;
									}
									// A repeat with no recorded press falls through to general
									// handling.
									if (((UiState) current).selectDown) {
										outcome = new StateResult((UiState) current, effectList, true);
										break handled;
									}
								} else {
									// Mask 8095 resets selectDown and longPressed on every
									// release, so the next press starts clean.
									stateRef.value = UiState.copy(selectState, null, null, null, 0, null, false, false,
											false, null, null, false, 8095);
									// onPlayer and onList were computed before this release
									// changed anything, so opening Channels below does not also
									// run the list branch.
									if (wasSelectDown && !wasLongPressed && onPlayer) {
										effectList.add(ActionBannerTime.INSTANCE);
										// A short press on the player queues ActionBannerTime, then
										// either Back or opening the channel list.
										if (fastSeekEnabled) {
											effectList.add(ActionPlayPause.INSTANCE);
										} else {
											// Mask 8190 replaces only the screen.
											stateRef.value = UiState.copy((UiState) stateRef.value, Mode.Channels, null,
													null, 0, null, false, false, false, null, null, false, 8190);
										}
									}
									if (wasSelectDown && !wasLongPressed && onList) {
										UiState listState = (UiState) stateRef.value;
										// The item is taken at the stored index from the current
										// screen's list. When that lookup yields null, the state
										// is kept and no effect is queued.
										List candidatesToUse = listState.screen == Mode.Recent ? recentItems : items;
										ChannelItem item = (ChannelItem) CollectionUtils.getOrNull(listState.index,
												candidatesToUse);
										StateAndEffect transition;
										if (item == null) {
											transition = new StateAndEffect(listState, null);
										} else if (listState.editing) {
											ItemEffect itemEffect = new ItemEffect(item);
											transition = new StateAndEffect(listState, itemEffect);
										} else if (item.id.equals(channelItem != null ? channelItem.id : null)) {
											UiState closed = UiState.copy(listState, Mode.None, null, null, 0, null,
													false, false, false, null, null, false, 8190);
											transition = new StateAndEffect(closed, null);
										} else if (isFullScreen) {
											Tune tune = new Tune(item);
											transition = new StateAndEffect(listState, tune);
										} else {
											UiState closed = UiState.copy(listState, Mode.None, null, null, 0, null,
													false, false, false, null, null, false, 8190);
											Tune tune = new Tune(item);
											transition = new StateAndEffect(closed, tune);
										}
										UiState nextState = (UiState) transition.state;
										Effect effect = (Effect) transition.effect;
										stateRef.value = nextState;
										if (effect != null) {
											effectList.add(effect);
										}
									}
									// A release with no recorded press falls through and is
									// reported unhandled, keeping the reset flags.
									if (wasSelectDown) {
										outcome = new StateResult((UiState) stateRef.value, effectList, true);
										break selected;
									}
								}
							}
						}
						// Everything except the handled Select paths arrives here. Events that are
						// not action 2 stop here unhandled, keeping any state already changed.
						Object current = stateRef.value;
						if (!isMultiple) {
							outcome = new StateResult((UiState) current, effectList, false);
						} else {
							// Screen ordinal 1 keeps the candidates, ordinal 2 uses the recent
							// list, and any other ordinal leaves items null, which picks the
							// non-list branch.
							int mode = ((UiState) current).screen.ordinal();
							if (mode != 1) {
								if (mode != 2) {
									items = null;
								} else {
									items = recentItems;
								}
							}
							// On a list screen, ActionBannerTime is queued before the command's own
							// effects, so the frame clock runs first.
							if (items != null) {
								effectList.add(ActionBannerTime.INSTANCE);
								int commandType = command == null ? -1 : KeyCommandSwitchMap.commandIndex[command.ordinal()];
								// List screens: types 1 and 2 step the channel group, but only on
								// Channels. Types 4 and 5 move the selection by one, and 6 and 7
								// by stepSize. Type 8 opens Context and 11 the Editor, both
								// remembering this screen. Type 12 flips edit mode, 13 opens
								// Groups, and 9 and 14 toggle video info.
								switch (commandType) {
									case -1:
										outcome = ResultKt.finish(stateRef, effectList, false);
										break;
									case 1:
										if (((UiState) stateRef.value).screen == Mode.Channels) {
											effectList.add(new GroupStepEffect(-1));
										}
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 2:
										if (((UiState) stateRef.value).screen == Mode.Channels) {
											effectList.add(new GroupStepEffect(1));
										}
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 3:
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 4:
										ResultKt.shift(items, stateRef, -1);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 5:
										ResultKt.shift(items, stateRef, 1);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 6:
										ResultKt.shiftByStep(items, stateRef, stepSize);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 7:
										ResultKt.shiftByStep(items, stateRef, -stepSize);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 8: {
										UiState before = (UiState) stateRef.value;
										// Mask 7806 replaces screen, editing and contextParent.
										stateRef.value = UiState.copy(before, Mode.Context, null, null, 0, null, false,
												false, false, before.screen, null, false, 7806);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 9:
										effectList.add(ActionOverlay.INSTANCE);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 10:
										stateRef.value = UiState.copy((UiState) stateRef.value, Mode.Guide, null, null, 0,
												null, false, false, false, null, null, false, 8190);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 11: {
										UiState before = (UiState) stateRef.value;
										// Mask 7550 replaces screen, editing and editorParent.
										stateRef.value = UiState.copy(before, Mode.Editor, null, null, 0, null, false,
												false, false, null, before.screen, false, 7550);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 12: {
										UiState before = (UiState) stateRef.value;
										// Mask 8063 takes the negated flag, so each type-12 press
										// flips edit mode.
										stateRef.value = UiState.copy(before, null, null, null, 0, null, false, false,
												!before.editing, null, null, false, 8063);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 13:
										stateRef.value = UiState.copy((UiState) stateRef.value, Mode.Groups, null, null, 0,
												null, false, false, false, null, null, false, 8062);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 14:
										effectList.add(ActionOverlay.INSTANCE);
										outcome = new StateResult((UiState) stateRef.value, effectList, true);
										break;
									case 15:
									case 16:
									case 17:
									case 18:
									case 19:
									case 20:
										outcome = new StateResult((UiState) stateRef.value, effectList, true);
										break;
									default:
										// An unmapped command type is treated as impossible. null
										// is returned without writing the snapshot back.
										Assertions.fail();
										return null;
								}
							} else if (((UiState) stateRef.value).screen != Mode.None) {
								int commandType = command == null ? -1 : KeyCommandSwitchMap.commandIndex[command.ordinal()];
								switch (commandType) {
									// Types 6 and 7 are swallowed without a change.
									case 6:
									case 7:
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 8: {
										UiState before = (UiState) stateRef.value;
										if (before.screen == Mode.Context) {
											stateRef.value = UiState.copy(before, before.contextParent, null, null, 0,
													null, false, false, false, Mode.None, null, false, 7934);
										}
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 9:
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 10: {
										UiState before = (UiState) stateRef.value;
										// Type 10 toggles the Guide: from Guide to the player,
										// from anywhere else to Guide.
										stateRef.value = UiState.copy(before,
												before.screen == Mode.Guide ? Mode.None : Mode.Guide, null, null, 0,
												null, false, false, false, null, null, false, 8190);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 11: {
										UiState before = (UiState) stateRef.value;
										Mode beforeScreen = before.screen;
										// Type 11 returns from the Editor to its parent. On any
										// other screen it toggles the Guide like type 10.
										stateRef.value = beforeScreen == Mode.Editor
												? UiState.copy(before, before.editorParent, null, null, 0, null, false,
												false, false, null, Mode.None, false, 7678)
												: UiState.copy(before, beforeScreen == Mode.Guide ? Mode.None : Mode.Guide,
												null, null, 0, null, false, false, false, null, null, false, 8190);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 12: {
										UiState before = (UiState) stateRef.value;
										Mode beforeScreen = before.screen;
										if (beforeScreen == Mode.Channels || beforeScreen == Mode.Recent) {
											stateRef.value = UiState.copy(before, null, null, null, 0, null, false, false,
													!before.editing, null, null, false, 8063);
										}
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 13: {
										// Type 13 sends Channels or Recent to Groups and Groups
										// back to Channels. Other screens stay as they are.
										UiState toggled = (UiState) stateRef.value;
										Mode beforeScreen = toggled.screen;
										if (beforeScreen != Mode.Channels && beforeScreen != Mode.Recent) {
											if (beforeScreen == Mode.Groups) {
												toggled = UiState.copy(toggled, Mode.Channels, null, null, 0, null, false,
														false, false, null, null, false, 8190);
											}
										} else {
											toggled = UiState.copy(toggled, Mode.Groups, null, null, 0, null, false,
													false, false, null, null, false, 8062);
										}
										stateRef.value = toggled;
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 14: {
										UiState before = (UiState) stateRef.value;
										// Type 14 toggles the Audio screen in the same way.
										stateRef.value = UiState.copy(before,
												before.screen == Mode.Audio ? Mode.None : Mode.Audio, null, null, 0,
												null, false, false, false, null, null, false, 8190);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 15:
									case 16:
									case 17:
									case 18:
									case 19:
									case 20:
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									default:
										outcome = ResultKt.finish(stateRef, effectList, false);
										break;
								}
							} else {
								// On the player, ActionBannerTime is queued first. Only the banner cycle
								// below removes it again.
								effectList.add(ActionBannerTime.INSTANCE);
								// On the player, a key with no command appends its mapped
								// character, if any, to the query.
								int commandType = command == null ? -1 : KeyCommandSwitchMap.commandIndex[command.ordinal()];
								switch (commandType) {
									case -1:
										if (typedChar != null) {
											// The query holds at most four characters: "12" plus
											// '3' gives "123". A fifth character is dropped, yet
											// the key still counts as handled.
											if (((UiState) stateRef.value).query.length() < 4) {
												UiState before = (UiState) stateRef.value;
												stateRef.value = UiState.copy(before, null, null, null, 0,
														before.query + typedChar, false, false, false, null, null, false, 8175);
											}
											outcome = ResultKt.finish(stateRef, effectList, true);
											break;
										}
										outcome = ResultKt.finish(stateRef, effectList, false);
										break;
									case 1:
										// Type 1 scrubs back on the active scrub bar, is unhandled
										// with any other open menu, seeks back when fast seek and
										// scrubbing are both allowed, and otherwise steps one
										// channel down.
										if (scrubMode) {
											effectList.add(new ScrubEffect(-multiplier));
											outcome = ResultKt.finish(stateRef, effectList, true);
											break;
										}
										if (((UiState) stateRef.value).banner == BannerState.Menu) {
											outcome = ResultKt.finish(stateRef, effectList, false);
											break;
										}
										if (fastSeekEnabled && scrubAllowed) {
											effectList.add(new ScrubEffect(-multiplier));
											outcome = ResultKt.finish(stateRef, effectList, true);
											break;
										}
										effectList.add(new ChannelEffect(-1));
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 2:
										// Type 2 mirrors type 1 with a positive offset and channel
										// step.
										if (scrubMode) {
											effectList.add(new ScrubEffect(multiplier));
											outcome = ResultKt.finish(stateRef, effectList, true);
											break;
										}
										if (((UiState) stateRef.value).banner == BannerState.Menu) {
											outcome = ResultKt.finish(stateRef, effectList, false);
											break;
										}
										if (fastSeekEnabled && scrubAllowed) {
											effectList.add(new ScrubEffect(multiplier));
											outcome = ResultKt.finish(stateRef, effectList, true);
											break;
										}
										effectList.add(new ChannelEffect(1));
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 3:
										// Type 3 toggles play/pause only on the scrub bar. On the
										// bare player it is swallowed.
										if (scrubMode) {
											effectList.add(ActionPlayPause.INSTANCE);
											outcome = ResultKt.finish(stateRef, effectList, true);
											break;
										}
										if (((UiState) stateRef.value).banner == BannerState.Menu) {
											outcome = ResultKt.finish(stateRef, effectList, false);
											break;
										}
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 4: {
										UiState before = (UiState) stateRef.value;
										// Type 4 opens the menu first. A second press with the
										// menu open switches it to Scrub when allowed, and
										// otherwise changes nothing.
										if (before.banner != BannerState.Menu) {
											stateRef.value = UiState.copy(before, null, BannerState.Menu, null, 0, null,
													false, false, false, null, null, false, 8189);
										} else if (scrubAllowed) {
											stateRef.value = UiState.copy(before, null, null, ScrubMode.Scrub, 0, null,
													false, false, false, null, null, false, 8187);
										}
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 5: {
										UiState before = (UiState) stateRef.value;
										UiState updated;
										// Type 5 opens Recent from the player without a menu, or
										// switches an open menu to Buttons.
										if (before.banner != BannerState.Menu) {
											updated = UiState.copy(before, Mode.Recent, null, null, 0, null, false, false,
													false, null, null, false, 8190);
										} else {
											updated = UiState.copy(before, null, null, ScrubMode.Buttons, 0, null, false,
													false, false, null, null, false, 8187);
										}
										stateRef.value = updated;
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 6:
										// Types 6 and 7 step one channel up or down, whatever the
										// banner shows.
										effectList.add(new ChannelEffect(1));
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 7:
										effectList.add(new ChannelEffect(-1));
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 8:
										stateRef.value = UiState.copy((UiState) stateRef.value, Mode.Context, null, null, 0,
												null, false, false, false, Mode.None, null, false, 7934);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 9: {
										// Type 9 cycles the banner by ordinal: 0 goes to Banner, 1
										// to Menu, and 2 to Hidden. Any other ordinal is treated
										// as impossible.
										int bannerOrdinal = ((UiState) stateRef.value).banner.ordinal();
										UiState updated;
										if (bannerOrdinal != 0) {
											if (bannerOrdinal != 1) {
												if (bannerOrdinal != 2) {
													Assertions.fail();
													return null;
												}
												// ActionBannerTime is removed so that hiding the banner
												// does not drive the frame clock.
												effectList.remove(ActionBannerTime.INSTANCE);
												updated = UiState.copy((UiState) stateRef.value, null, BannerState.Hidden,
														null, 0, null, false, false, false, null, null, false, 8189);
											} else {
												updated = UiState.copy((UiState) stateRef.value, null, BannerState.Menu,
														null, 0, null, false, false, false, null, null, false, 8189);
											}
										} else {
											updated = UiState.copy((UiState) stateRef.value, null, BannerState.Banner, null,
													0, null, false, false, false, null, null, false, 8189);
										}
										stateRef.value = updated;
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									}
									case 10:
									case 11:
										stateRef.value = UiState.copy((UiState) stateRef.value, Mode.Guide, null, null, 0,
												null, false, false, false, null, null, false, 8190);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 12:
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 13:
										stateRef.value = UiState.copy((UiState) stateRef.value, Mode.Settings, null, null,
												0, null, false, false, false, null, null, false, 8190);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 14:
										stateRef.value = UiState.copy((UiState) stateRef.value, Mode.Audio, null, null, 0,
												null, false, false, false, null, null, false, 8190);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 15:
										// Type 15 always toggles play/pause and opens the menu.
										effectList.add(ActionPlayPause.INSTANCE);
										stateRef.value = UiState.copy((UiState) stateRef.value, null, BannerState.Menu,
												null, 0, null, false, false, false, null, null, false, 8189);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 16:
										// Types 16 and 17 split play/pause by centerSelectsPlay,
										// so exactly one of them toggles it. Type 17 also opens
										// the menu.
										if (centerSelectsPlay) {
											effectList.add(ActionPlayPause.INSTANCE);
										}
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 17:
										if (!centerSelectsPlay) {
											effectList.add(ActionPlayPause.INSTANCE);
										}
										stateRef.value = UiState.copy((UiState) stateRef.value, null, BannerState.Menu,
												null, 0, null, false, false, false, null, null, false, 8189);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 18:
										// Types 18 and 19 seek by the repeat-scaled offset without
										// checking the banner or scrub mode.
										effectList.add(new ScrubEffect(-multiplier));
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 19:
										effectList.add(new ScrubEffect(multiplier));
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									case 20:
										// Type 20 queues a refresh of the controller.
										effectList.add(ActionRefresh.INSTANCE);
										outcome = ResultKt.finish(stateRef, effectList, true);
										break;
									default:
										Assertions.fail();
										return null;
								}
							}
						}
					}
				}
			}
		}

		// The outcome's state is written back even when the key is unhandled, so a Select release
		// still clears the press flags.
		UiState newState = outcome.state;
		screenState.setValue(newState.screen);
		overlayState.setValue(newState.banner);
		scrubState.setValue(newState.scrubMode);
		timeTracker.setValue(newState.index);
		searchQuery.setValue(newState.query);
		hasNext.setValue(newState.selectDown);
		hasPrevious.setValue(newState.longPressed);
		isMuted.setValue(newState.editing);
		lastScreen.setValue(newState.contextParent);
		pendingScreen.setValue(newState.editorParent);
		// The pending target and the pending request are cleared only when the new state dropped the
		// target. This method never sets a target.
		if (pendingTarget.getValue() != null && !newState.hasPendingTarget) {
			pendingTarget.setValue(null);
			pendingRequest.set(null);
		}
		isBuffering.setValue(newState.dialogOpen);

		// Effects run in queue order. Once all have run, the loop returns the outcome's handled
		// flag.
		ArrayList effects = outcome.effects;
		int size = effects.size();
		int effectIndex = 0;
		while (true) {
			if (effectIndex >= size) {
				return outcome.result;
			}
			Object next = effects.get(effectIndex);
			effectIndex++;
			Effect effect = (Effect) next;
			// ActionBannerTime only stamps the banner time with the current nanosecond time.
			if (ObjectUtils.areEqual(effect, ActionBannerTime.INSTANCE)) {
				frameClock.setLongValue(System.nanoTime());
				continue;
			}
			// Tune from a list Select passes false, and channel stepping below passes true.
			if (effect instanceof Tune) {
				controller.tune(((Tune) effect).channel, false);
				continue;
			}
			if (effect instanceof ChannelEffect) {
				int delta = ((ChannelEffect) effect).delta;
				// Channel stepping is skipped while a request is pending, and also when
				// the recent list is empty.
				if (pendingRequest.getValue() == null) {
					List channelToUse = (List) controller.channelBrowser.channels.list.getValue();
					if (!channelToUse.isEmpty()) {
						// A step starts from the pending channel, else the playing one, else the
						// fallback. Each step stores its playable target as pendingChannel, so a
						// following step starts from that target.
						ChannelItem itemToUse = controller.pendingChannel;
						if (itemToUse == null) {
							itemToUse = ((PlayerState) controller.player.playback.state.getValue()).channel;
							if (itemToUse == null) {
								itemToUse = (ChannelItem) controller.fallbackChannel.getValue();
							}
						}
						Iterator channelIterator = channelToUse.iterator();
						// This is a linear search by id. With no match, including when no channel
						// is known, foundIndex is -1 and the step lands on the first channel.
						int foundIndex = 0;
						while (true) {
							if (!channelIterator.hasNext()) {
								foundIndex = -1;
								break;
							}
							if (((ChannelItem) channelIterator.next()).id.equals(itemToUse != null ? itemToUse.id : null)) {
								break;
							}
							foundIndex++;
						}
						int index;
						if (foundIndex >= 0) {
							// Floor-mod wrap, for example with 5 channels. Index 0 with delta -1
							// gives shifted -1 and remainder -1; the signs differ, so the index is
							// 5 + -1 = 4. Index 4 with delta 1 gives 5 % 5 = 0, so the index is 0.
							int shifted = foundIndex + delta;
							int count = channelToUse.size();
							int remainder = shifted % count;
							if (remainder != 0) {
								// wrap around the list in both directions
								index = ((shifted ^ count) >> 31 | 1) > 0 ? remainder : count + remainder;
							} else {
								index = 0;
							}
						} else {
							index = 0;
						}
						ChannelItem nextChannel = (ChannelItem) channelToUse.get(index);
						// An unplayable target is still tuned, but pendingChannel is cleared so
						// the next step does not start from it.
						controller.pendingChannel = controller.isPlayable(nextChannel) ? nextChannel : null;
						controller.tune(nextChannel, true);
					}
				}
			} else if (effect instanceof ScrubEffect) {
				controller.seek(((ScrubEffect) effect).offset);
			} else if (ObjectUtils.areEqual(effect, ActionPlayPause.INSTANCE)) {
				controller.playPause();
			} else if (ObjectUtils.areEqual(effect, ActionRefresh.INSTANCE)) {
				controller.refresh();
			} else if (effect instanceof GroupStepEffect) {
				controller.stepGroup(((GroupStepEffect) effect).direction);
			} else if (ObjectUtils.areEqual(effect, ActionOverlay.INSTANCE)) {
				controller.toggleVideoInfo();
			} else {
				// An unknown effect type is treated as impossible: the loop ends and null is
				// returned, skipping any later effects.
				if (!(effect instanceof ItemEffect)) {
					Assertions.fail();
					break;
				}
				controller.toggleFavourite(((ItemEffect) effect).item);
			}
		}
		return null;
	}

	/**
	 * The reducer's snapshot of the screen's key state (PlaybackController's UiState is another
	 * class). copy's mask keeps the old value of each set bit: bit 0 screen ... bit 9 editorParent,
	 * bit 10 hasPendingTarget (cleared to false), bit 11 dialogOpen, bit 12 popupShown.
	 */
	public static final class UiState {
		public final Mode screen;
		public final BannerState banner;
		public final ScrubMode scrubMode;
		public final int index;
		public final String query;
		public final boolean selectDown;
		public final boolean longPressed;
		public final boolean editing;
		public final Mode contextParent;
		public final Mode editorParent;
		public final boolean hasPendingTarget;
		public final boolean dialogOpen;
		public final boolean popupShown;

		public UiState(Mode screen, BannerState banner, ScrubMode scrubMode, int index, String query, boolean selectDown,
				boolean longPressed, boolean editing, Mode contextParent, Mode editorParent, boolean hasPendingTarget,
				boolean dialogOpen, boolean popupShown) {
			this.screen = screen;
			this.banner = banner;
			this.scrubMode = scrubMode;
			this.index = index;
			this.query = query;
			this.selectDown = selectDown;
			this.longPressed = longPressed;
			this.editing = editing;
			this.contextParent = contextParent;
			this.editorParent = editorParent;
			this.hasPendingTarget = hasPendingTarget;
			this.dialogOpen = dialogOpen;
			this.popupShown = popupShown;
		}

		/**
		 * Only the mask decides. For an unset bit the argument wins even when it is null or 0, so
		 * callers pass placeholders under set bits. For example, 8189 is all thirteen bits (8191)
		 * minus 2, so only banner takes its argument. Every mask used in invoke keeps index and
		 * popupShown.
		 */
		public static UiState copy(UiState state, Mode screen, BannerState banner, ScrubMode scrubMode, int index,
				String query, boolean selectDown, boolean longPressed, boolean editing, Mode contextParent,
				Mode editorParent, boolean dialogOpen, int mask) {
			return new UiState((mask & 1) != 0 ? state.screen : screen, (mask & 2) != 0 ? state.banner : banner,
					(mask & 4) != 0 ? state.scrubMode : scrubMode, (mask & 8) != 0 ? state.index : index,
					(mask & 16) != 0 ? state.query : query, (mask & 32) != 0 ? state.selectDown : selectDown,
					(mask & 64) != 0 ? state.longPressed : longPressed, (mask & 128) != 0 ? state.editing : editing,
					(mask & 256) != 0 ? state.contextParent : contextParent,
					(mask & 512) != 0 ? state.editorParent : editorParent, (mask & 1024) != 0 && state.hasPendingTarget,
					(mask & 2048) != 0 ? state.dialogOpen : dialogOpen, (mask & 4096) != 0 && state.popupShown);
		}
	}
}
