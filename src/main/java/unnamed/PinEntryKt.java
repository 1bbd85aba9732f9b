/*
 * Draws a full-screen PIN dialog with Compose and turns key presses into PIN state changes.
 * PinEntry remembers a MutableState of PinState seeded from the request's mode. It reads that
 * state to choose the subtitle, the hint, the error colours and how many of the four dots are
 * filled, and lays out keypadRows as rows of KeypadButton. Each button gets a remembered
 * DigitAppender built from the key, the state, the request and storedPin. appendDigit holds the
 * entry rules: it collects up to four keys, then asks for a repeat, reports a mismatch or a wrong
 * PIN through the shared state, or passes the finished PIN to pinRequest.callback.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class PinEntryKt {

    // Rows of the PIN keypad, top to bottom.
    public static final List keypadRows = Effects.listOf(new List[]{Effects.listOf(new Character[]{'1', '2', '3'}), Effects.listOf(new Character[]{'4', '5', '6'}), Effects.listOf(new Character[]{'7', '8', '9'}), Effects.listOf(new Character[]{'C', '0', (char) 9003})});


    /**
     * Draws one 64 by 40 keypad key whose look depends on whether key is a digit, and calls
     * onClick when it is pressed.
     */
    public static final void KeypadButton(final char key, final Function0 onClick, Modifier modifier, Composer composer, final int changed) {
        // The restart group opened here is closed by endRestartGroup below on both the drawing
        // path and the skipping path, and its key must stay the same on every pass.
        composer.startRestartGroup(1358769518);
        // Each parameter takes a pair of bits, the higher one set when its value changed: 4/2 for
        // key, 32/16 for onClick, 256/128 for modifier.
        int dirty = changed | (composer.changed(key) ? 4 : 2) | (composer.changedInstance(onClick) ? 32 : 16) | (composer.changed(modifier) ? 256 : 128);
        // Bit 1 forces the body to run; otherwise it is skipped only when dirty & 147 equals 146,
        // which means key, onClick and modifier each set only their unchanged bit (2, 16 and 128).
        // If key changed, dirty has 4 instead of 2, dirty & 147 gives 144, and the button is
        // redrawn.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Digit keys are filled, the clear and delete keys are not.
            boolean isDigit = (key == 9003 || key == 'C') ? false : true;
            Modifier modifierM = SizeModifiers.height(SizeModifiers.width(modifier, 64.0f), 40.0f);
            long background = isDigit ? Colors.keyBackground : Color.Transparent;
            long content = Colors.keyContent;
            // Only the background and the border colour differ between the two kinds of key; the
            // content colour is the same for every key.
            long border = isDigit ? Colors.keyBorder : Colors.actionKeyBorder;
            // (dirty >> 3) & 14 moves onClick's change bits from 16/32 down to 2/4, the first
            // parameter slot of the button call.
            Buttons.button(onClick, modifierM, 0.0f, background, content, new Color(border), false, false, 0.0f, null, UiHelpers.rememberGestureState(-427284526, new KeyLabelContent(key, isDigit), composer), composer, (dirty >> 3) & 14, 1932);
        } else {
            composer.skipToGroupEnd();
        }
        // When endRestartGroup returns a scope, its block is set to a KeyClickHandler holding the
        // original key, onClick, modifier and changed value, so the runtime can re-run this button
        // on its own.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new KeyClickHandler(key, onClick, modifier, changed);
        }
    }


    /**
     * Shows the PIN dialog for pinRequest. storedPin is compared against entries on appendDigit's
     * ordinal 1 path and otherwise only picks the subtitle.
     */
    public static final void PinEntry(final PinRequest pinRequest, final String storedPin, Modifier modifier, Composer composer, final int changed) {
        composer.startRestartGroup(832168337);
        // 384 fills modifier's bit pair without comparing it, so only pinRequest and storedPin
        // decide whether the body is skipped.
        int dirty = changed | (composer.changed(pinRequest) ? 4 : 2) | (composer.changed(storedPin) ? 32 : 16) | 384;
        Modifier modifier2;
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // Each rememberedValue call reads the next remembered slot, so these remember blocks
            // must run in the same order and number on every pass; reordering them would hand one
            // block another block's value.
            Object objRememberedValue = composer.rememberedValue();
            ControllerJob empty = ComposerCompanion.Empty;
            // A different pinRequest (bits equal to 4) discards the old state, so a new
            // request starts in its own mode with nothing entered and no error.
            if (((dirty & 14) == 4) || objRememberedValue == empty) {
                objRememberedValue = StateHelper.createState(new PinState(pinRequest.pinMode, "", "", null));
                composer.updateRememberedValue(objRememberedValue);
            }
            MutableState mutableState = (MutableState) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            // Created once and kept across recompositions, even when pinRequest changes.
            if (objRememberedValue2 == empty) {
                objRememberedValue2 = new RippleState();
                composer.updateRememberedValue(objRememberedValue2);
            }
            RippleState clickFlash = (RippleState) objRememberedValue2;
            Object objRememberedValue3 = composer.rememberedValue();
            if (objRememberedValue3 == empty) {
                // Also created once, and given clickFlash so it shares the same RippleState that
                // key '1' is wired to below.
                objRememberedValue3 = new DelayedRetryTask(clickFlash, (byte) 5);
                composer.updateRememberedValue(objRememberedValue3);
            }
            // The remembered task is passed with pinRequest as its key.
            Effects.launch((Function2) objRememberedValue3, composer, pinRequest);
            // The overlay fills the screen with the scrim colour at 0.96 alpha.
            Modifier modifierWrap = DebugUtils.wrap(Modifiers.background(SizeModifiers.fillMaxSize, Color.withAlpha(Colors.scrim, 0.96f), UiHelpers.unitMarker));
            // Rebuilt when the state object, storedPin ((dirty & 112) == 32) or pinRequest ((dirty & 14)
            // == 4) changes, so it never holds stale values.
            boolean rebuild = composer.changed(mutableState) | (dirty & 112) == 32 | (dirty & 14) == 4;
            Object objRememberedValue4 = composer.rememberedValue();
            if (rebuild || objRememberedValue4 == empty) {
                PinSubmitHandler callback = new PinSubmitHandler(storedPin, pinRequest, mutableState, (byte) 1);
                composer.updateRememberedValue(callback);
                objRememberedValue4 = callback;
            }
            // A click anywhere on the overlay calls the remembered PinSubmitHandler, which holds
            // storedPin, pinRequest and the state.
            Modifier modifierClickable = Modifiers.clickable(modifierWrap, (Function1) objRememberedValue4);
            BoxPolicy scroll = Boxes.boxPolicy(LayoutKeys.center, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by xoring its two halves, as Long.hashCode
            // does: a hash of 0x100000002 gives 1 ^ 2 = 3.
            int current = (int) (keyHash ^ keyHash >>> 32);
            ContextHolder contextHolderCurrentCompositionLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierT = DelayHelper.materialize(composer, modifierClickable);
            UiNodeSupport.companion.getClass();
            // Emits the outer box node. A new node is created only while the composer is
            // inserting, otherwise the existing one is reused, and then its measure policy,
            // locals, key hash and modifier are written in that order. The same pattern repeats
            // for the card column, the dot row, the keypad column and each key row.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutKeys.setMeasurePolicy, composer, scroll);
            ComposeNodes.set(LayoutKeys.setLocalMap, composer, contextHolderCurrentCompositionLocalMap);
            NodeUpdaters.setKeyHash(current, composer, LayoutKeys.setCompositeKeyHash, composer);
            ComposeNodes.set(LayoutKeys.setModifier, composer, modifierT);
            // The card is 280 wide, with a border, a surface background and uneven padding of 22,
            // 18, 22 and 17.
            Modifier modifierBackground = Modifiers.background(DelayHelper.decorate(SizeModifiers.width(ModifierCompanion.INSTANCE, 280.0f), Shapes.borderWidth, Colors.outline, UiHelpers.unitMarker), Colors.surface, UiHelpers.unitMarker);
            Modifier modifierRememberModifier = Buttons.rememberModifier(composer, VectorConverters.padding(modifierBackground, 22.0f, 18.0f, 22.0f, 17.0f));
            ColumnPolicy columnPolicy = Columns.columnPolicy(DebugUtils.columnArrangement, LayoutKeys.headerAlignment, composer, 48);
            long keyHash2 = composer.compoundKeyHash;
            int current2 = (int) (keyHash2 ^ keyHash2 >>> 32);
            ContextHolder contextHolderCurrentCompositionLocalMap2 = composer.currentCompositionLocalMap();
            Modifier modifierT2 = DelayHelper.materialize(composer, modifierRememberModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutKeys.setMeasurePolicy, composer, columnPolicy);
            ComposeNodes.set(LayoutKeys.setLocalMap, composer, contextHolderCurrentCompositionLocalMap2);
            NodeUpdaters.setKeyHash(current2, composer, LayoutKeys.setCompositeKeyHash, composer);
            ComposeNodes.set(LayoutKeys.setModifier, composer, modifierT2);
            Texts.Text(Network.current().pinTitle(), null, Colors.textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.title, composer, 0, 0, 65530);
            PinState pinState = (PinState) mutableState.getValue();
            PinMode pinMode = pinState.mode;
            PinMode pinMode2 = PinMode.Verify;
            // Subtitle priority: Verify mode first, then a stored previous entry (confirming),
            // then a non-blank storedPin (changing an existing PIN), else creating.
            String subtitle = pinMode == pinMode2 ? Network.current().pinVerifySubtitle() : pinState.previous.length() > 0 ? Network.current().pinConfirmSubtitle() : !Strings.isBlank(storedPin) ? Network.current().pinChangeSubtitle() : Network.current().pinCreateSubtitle();
            long subtitleColor = Colors.textSecondary;
            Texts.Text(subtitle, Paddings.withDefaults(ModifierCompanion.INSTANCE, 0.0f, 11.0f, 0.0f, 0.0f, 13), subtitleColor, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, TextStyles.subtitle, composer, 0, 0, 65016);
            PinState pinState2 = (PinState) mutableState.getValue();
            PinError pinError = pinState2.error;
            // Wrong and Mismatch errors win over everything. In Verify mode the request's own
            // message replaces the default hint when it is not null.
            String hint = pinError == PinError.Wrong ? Network.current().pinWrongError() : pinError == PinError.Mismatch ? Network.current().pinMismatchError() : pinState2.mode == pinMode2 ? pinRequest.message != null ? pinRequest.message : Network.current().pinVerifyHint() : pinState2.previous.length() > 0 ? Network.current().pinConfirmHint() : Network.current().pinCreateHint();
            // The hint slot has a required height of 28, so its height does not follow the length
            // of the hint text. It turns to the error colour whenever an error is set.
            Texts.Text(hint, SizeModifiers.requiredHeight(Paddings.withDefaults(ModifierCompanion.INSTANCE, 0.0f, 5.0f, 0.0f, 0.0f, 13), 28.0f), ((PinState) mutableState.getValue()).error != null ? Colors.error : Colors.textMuted, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, TextStyles.hint, composer, 0, 0, 65016);
            Modifier modifierVerticalScroll = Paddings.withDefaults(ModifierCompanion.INSTANCE, 0.0f, 8.0f, 0.0f, 0.0f, 13);
            RowPolicy compositionRowLayout = Rows.rowPolicy(new SpacedArrangement(9.0f, new AlignmentLambda((byte) 22)), LayoutKeys.rowAlignment, composer, 0);
            long keyHash3 = composer.compoundKeyHash;
            int current3 = (int) (keyHash3 ^ keyHash3 >>> 32);
            ContextHolder contextHolderCurrentCompositionLocalMap3 = composer.currentCompositionLocalMap();
            Modifier modifierT3 = DelayHelper.materialize(composer, modifierVerticalScroll);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutKeys.setMeasurePolicy, composer, compositionRowLayout);
            ComposeNodes.set(LayoutKeys.setLocalMap, composer, contextHolderCurrentCompositionLocalMap3);
            NodeUpdaters.setKeyHash(current3, composer, LayoutKeys.setCompositeKeyHash, composer);
            ComposeNodes.set(LayoutKeys.setModifier, composer, modifierT3);
            // Replaceable groups close with endGroup(false) and node groups with endGroup(true);
            // every end must mirror a start in reverse order to keep the composer's groups
            // balanced.
            composer.startReplaceableGroup(-1488429976);
            // One dot per PIN digit; entered digits are filled.
            for (int dot = 0; dot < 4; dot++) {
                // Dot n is filled while n is below the entered length; with two digits entered,
                // dots 0 and 1 are filled.
                boolean filled = dot < ((PinState) mutableState.getValue()).entered.length();
                // The count of 4 dots must agree with the 4-character limit and the length check
                // in appendDigit, or dots would be missing or never fill.
                Modifier modifierAlign = ContextUtils.align(SizeModifiers.size(ModifierCompanion.INSTANCE, 11.0f), Arrangements.circle);
                // The ring colour puts an error first and only then filled versus outline, so
                // after a Wrong or Mismatch every dot shows the error colour.
                Boxes.box(DelayHelper.decorate(Modifiers.background(modifierAlign, filled ? Colors.dotFilled : Color.Transparent, UiHelpers.unitMarker), 2.0f, ((PinState) mutableState.getValue()).error != null ? Colors.error : filled ? Colors.textPrimary : Colors.outline, Arrangements.circle), composer, 0);
            }
            // Closes the dot loop group and then the row node.
            composer.endGroup(false);
            composer.endGroup(true);
            Modifier modifierWithMask = Paddings.withDefaults(ModifierCompanion.INSTANCE, 0.0f, 15.0f, 0.0f, 0.0f, 13);
            ColumnPolicy columnPolicy2 = Columns.columnPolicy(new SpacedArrangement(6.0f, new AlignmentLambda((byte) 22)), LayoutKeys.keypadAlignment, composer, 0);
            long keyHash4 = composer.compoundKeyHash;
            int current4 = (int) (keyHash4 ^ keyHash4 >>> 32);
            ContextHolder contextHolderCurrentCompositionLocalMap4 = composer.currentCompositionLocalMap();
            Modifier modifierT4 = DelayHelper.materialize(composer, modifierWithMask);
            UiNodeSupport.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutKeys.setMeasurePolicy, composer, columnPolicy2);
            ComposeNodes.set(LayoutKeys.setLocalMap, composer, contextHolderCurrentCompositionLocalMap4);
            NodeUpdaters.setKeyHash(current4, composer, LayoutKeys.setCompositeKeyHash, composer);
            ComposeNodes.set(LayoutKeys.setModifier, composer, modifierT4);
            composer.startReplaceableGroup(569987006);
            // Each list in keypadRows becomes its own row node, and each character in it becomes
            // one KeypadButton, giving a keypad of 4 rows of 3.
            Iterator it = keypadRows.iterator();
            while (it.hasNext()) {
                Iterable row = (List) it.next();
                RowPolicy compositionRowLayout2 = Rows.rowPolicy(new SpacedArrangement(6.0f, new AlignmentLambda((byte) 22)), LayoutKeys.rowAlignment, composer, 0);
                long keyHash5 = composer.compoundKeyHash;
                int current5 = (int) (keyHash5 ^ keyHash5 >>> 32);
                ContextHolder contextHolderCurrentCompositionLocalMap5 = composer.currentCompositionLocalMap();
                Modifier modifierT5 = DelayHelper.materialize(composer, ModifierCompanion.INSTANCE);
                UiNodeSupport.companion.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(NodeFactories.layoutNode);
                } else {
                    composer.useNode();
                }
                ComposeNodes.set(LayoutKeys.setMeasurePolicy, composer, compositionRowLayout2);
                ComposeNodes.set(LayoutKeys.setLocalMap, composer, contextHolderCurrentCompositionLocalMap5);
                NodeUpdaters.setKeyHash(current5, composer, LayoutKeys.setCompositeKeyHash, composer);
                ComposeNodes.set(LayoutKeys.setModifier, composer, modifierT5);
                composer.startReplaceableGroup(-928175045);
                Iterator it2 = row.iterator();
                while (it2.hasNext()) {
                    char key = ((Character) it2.next()).charValue();
                    // Each key's handler is rebuilt when the key, the state object, storedPin or
                    // pinRequest changes.
                    boolean rebuildKey = composer.changed(key) | composer.changed(mutableState) | (dirty & 112) == 32 | (dirty & 14) == 4;
                    Object objRememberedValue5 = composer.rememberedValue();
                    if (rebuildKey || objRememberedValue5 == empty) {
                        // The handler captures the current key, state, request and storedPin,
                        // which is why the check above rebuilds it whenever any of them changes.
                        DigitAppender callback2 = new DigitAppender(key, mutableState, pinRequest, storedPin);
                        composer.updateRememberedValue(callback2);
                        objRememberedValue5 = callback2;
                    }
                    // Only key '1' carries the clickFlash modifier; every other key gets the plain
                    // modifier.
                    KeypadButton(key, (Function0) objRememberedValue5, key == '1' ? UiHelpers.wrapModifierC(ModifierCompanion.INSTANCE, clickFlash) : ModifierCompanion.INSTANCE, composer, 0);
                }
                composer.endGroup(false);
                composer.endGroup(true);
            }
            // Closes the keypad loop group and then the keypad column node.
            composer.endGroup(false);
            composer.endGroup(true);
            Texts.Text(Network.current().pinFooter(), Paddings.withDefaults(ModifierCompanion.INSTANCE, 0.0f, 13.0f, 0.0f, 0.0f, 13), Colors.textFaint, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, TextStyles.footer, composer, 0, 0, 65016);
            // These two ends close the card column and then the outer box, matching the two node
            // starts above.
            composer.endGroup(true);
            composer.endGroup(true);
            // The restart block below is built with modifier2: the default modifier after the body
            // ran, or the incoming modifier when the body was skipped.
            modifier2 = ModifierCompanion.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            modifier2 = modifier;
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composer.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new PinContent(pinRequest, storedPin, modifier2, changed, (byte) 8);
        }
    }


    // Appends a key to the entered PIN; a full PIN either advances the flow or completes it.
    public static final void appendDigit(char key, MutableState mutableState, PinRequest pinRequest, String storedPin) {
        Object pinComplete;
        PinState pinState = (PinState) mutableState.getValue();
        // The key is appended to what was entered and the result is capped at 4 by Strings.limit.
        // For example, entered "12" plus '3' gives "123", which is below 4 and is stored as it is.
        String digits = Strings.limit(new StringBuilder().append(pinState.entered).append(key).toString(), 4);
        PinState pinStateCopy = PinState.copy(pinState, digits, null, null, 5);
        if (digits.length() < 4) {
            pinComplete = new PinUpdate(pinStateCopy);
        } else {
            // Ordinal 0 needs the PIN twice; ordinal 1 checks it against storedPin. Any other ordinal
            // fails the assertion and leaves the state unchanged.
            int ordinal = pinState.mode.ordinal();
            if (ordinal == 0) {
                // On the ordinal 0 path the first full entry moves into previous and entered is
                // cleared, and the second entry is then compared. "1234" after "1234" completes,
                // while "1243" sets Mismatch and passes empty strings for both fields.
                if (pinState.previous.length() == 0) {
                    pinComplete = new PinUpdate(PinState.copy(pinState, "", digits, null, 1));
                } else if (digits.equals(pinState.previous)) {
                    pinComplete = new PinComplete(digits);
                } else {
                    pinComplete = new PinUpdate(PinState.copy(pinState, "", "", PinError.Mismatch, 1));
                }
            } else {
                if (ordinal != 1) {
                    Assertions.fail();
                    return;
                }
                // A null storedPin never equals the digits, so every attempt then ends as Wrong.
                if (digits.equals(storedPin)) {
                    pinComplete = new PinComplete(digits);
                } else {
                    // A wrong PIN passes an empty entered string and sets Wrong, so the dots empty
                    // and the hint shows the error.
                    pinComplete = new PinUpdate(PinState.copy(pinState, "", null, PinError.Wrong, 5));
                }
            }
        }
        // A PinUpdate replaces the shown state. A PinComplete hands the PIN to the request's
        // callback and leaves the state as it was.
        if (pinComplete instanceof PinUpdate) {
            mutableState.setValue(((PinUpdate) pinComplete).state);
        } else if (pinComplete instanceof PinComplete) {
            pinRequest.callback.complete(((PinComplete) pinComplete).pin);
        } else {
            // Only PinUpdate and PinComplete are built above, so this branch is reached only if
            // another result type is added.
            Assertions.fail();
        }
    }
}
