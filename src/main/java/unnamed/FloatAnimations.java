/*
 * Builds a composition-remembered animation of a float toward a target value. animateFloat swaps
 * the shared default spec for a remembered spec with a 0.01 threshold and passes its change bits
 * on to animateValue. animateValue reads remembered slots one after another in a fixed order: a
 * state holder, an entry built from the first value, the listener and spec states, a channel, a
 * side-effect action and a coroutine runner. Each rememberedValue call is paired with the next
 * slot, so adding, removing or reordering calls hands a slot to the wrong reader. The result is
 * the holder's state when set, else the entry's own state.
 */
package unnamed;

import java.util.Map;

public abstract class FloatAnimations {
    /**
     * Shared instance that animateFloat compares by identity, so only this exact object triggers
     * the remembered replacement spec.
     */
    public static final KeyframeSpec defaultSpec = AnimationSpecs.create(0.0f, null, 7);

    static {
        Map weightMap = DefaultWeights.weightMap;
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
        Float.floatToRawIntBits(1.0f);
    }

    public static final AnimationState animateFloat(float targetValue, AnimationValue animationSpec, String label, Composer composer, int flags) {
        Mapper spec = animationSpec;
        if (animationSpec == defaultSpec) {
            composer.startGroup(1144115775);
            // Bits 0x380 of flags carry what the caller knows about change: 0x100 forces a
            // rebuild, 0x180 keeps the remembered spec, and 0 gives 0x180 after the xor (384,
            // above 256), so the composer is asked whether 0.01 changed.
            boolean changed = (flags & 0x380 ^ 0x180) > 256 && composer.changedValue(0.01f) || (flags & 0x180) == 256;
            Object remembered = composer.rememberedValue();
            if (changed || remembered == ComposerCompanion.Empty) {
                // Built only on first composition or when the change test above fires; otherwise
                // the remembered spec is reused.
                remembered = AnimationSpecs.create(0.0f, 0.01f, 3);
                composer.updateRememberedValue(remembered);
            }
            spec = (KeyframeSpec) remembered;
            composer.endGroup(false);
        } else {
            composer.startGroup(1144225701);
            composer.endGroup(false);
        }
        // Shifting by 3 moves the caller's bits into the positions animateValue reads for later
        // parameters, e.g. 0x1000 becomes 0x8000, which the 0xe000 mask keeps; the bits under mask
        // 14 pass through unshifted for the target.
        int shifted = flags << 3;
        return animateValue(Float.valueOf(targetValue), VectorConverters.floatConverter, spec, null, label, composer,
                flags & 14 | 0xe000 & shifted | shifted & 0x70000, 0);
    }

    public static final AnimationState animateValue(Comparable comparable, TypeConverter typeConverter, Mapper mapper, Float f, String str, Composer composer, int i, int i2) {
        // Bit 8 of i2 marks the threshold as defaulted, so any passed value is dropped.
        if ((i2 & 8) != 0) {
            f = null;
        }
        Comparable comparable2 = comparable;
        TypeConverter typeConverter2 = typeConverter;
        Float f2 = f;
        Mapper mapper2 = mapper;
        Object stateSlot = composer.rememberedValue();
        EmptyKey emptyKey = ComposerCompanion.Empty;
        if (stateSlot == emptyKey) {
            stateSlot = StateHelper.newState(null);
            composer.updateRememberedValue(stateSlot);
        }
        StateHolder stateHolder = (StateHolder) stateSlot;
        Object entrySlot = composer.rememberedValue();
        if (entrySlot == emptyKey) {
            // Created once from the first value; later targets do not rebuild this entry.
            entrySlot = new AnimationStateEntry(comparable2, typeConverter2, f2);
            composer.updateRememberedValue(entrySlot);
        }
        AnimationStateEntry animationStateEntry = (AnimationStateEntry) entrySlot;
        StateHolder listenerState = StateHelper.rememberState(null, composer);
        // With a threshold given, a KeyframeSpec whose threshold differs is copied with the same
        // damping ratio and stiffness but threshold f2; other mapper types, or a null threshold,
        // pass through unchanged.
        if (!(f2 == null || !(mapper2 instanceof KeyframeSpec) || ObjectUtils.areEqual(((KeyframeSpec) mapper2).visibilityThreshold, f2))) {
            KeyframeSpec keyframeSpec = (KeyframeSpec) mapper2;
            mapper2 = new KeyframeSpec(keyframeSpec.dampingRatio, keyframeSpec.stiffness, f2);
        }
        StateHolder specState = StateHelper.rememberState(mapper2, composer);
        Object channelSlot = composer.rememberedValue();
        if (channelSlot == emptyKey) {
            // Created once and then shared by the side-effect action and the runner below.
            channelSlot = ObjectUtils.createChannel(-1, 6, null);
            composer.updateRememberedValue(channelSlot);
        }
        StateValue stateValue = (StateValue) channelSlot;
        // Same bit scheme as animateFloat: i & 14 equal to 4 forces a rebuild, 6 trusts it
        // unchanged, and 0 (6 after the xor, above 4) asks the composer.
        boolean z = composer.changedInstance(stateValue) | ((i & 14 ^ 6) > 4 && composer.changedInstance(comparable2) || (i & 6) == 4);
        Object actionSlot = composer.rememberedValue();
        if (z || actionSlot == emptyKey) {
            actionSlot = new ActionHandler(stateValue, comparable2, (byte) 2);
            composer.updateRememberedValue(actionSlot);
        }
        Effects.runSideEffect((ActionBlock) actionSlot, composer);
        boolean z1 = composer.changedInstance(stateValue) | composer.changedInstance(animationStateEntry) | composer.changed(specState) | composer.changed(listenerState);
        Object runnerSlot = composer.rememberedValue();
        // The runner is rebuilt whenever the channel, entry, spec state or listener state changes,
        // then launched keyed on the channel.
        if (z1 || runnerSlot == emptyKey) {
            runnerSlot = new AnimationRunner(stateValue, animationStateEntry, specState, listenerState, null, (byte) 0);
            composer.updateRememberedValue(runnerSlot);
        }
        Effects.launch((SuspendFunction2) runnerSlot, composer, stateValue);
        AnimationState animationState = (AnimationState) stateHolder.getValue();
        // Until the holder gets a value, the entry's own state is returned.
        return animationState == null ? animationStateEntry.state : animationState;
    }
}
