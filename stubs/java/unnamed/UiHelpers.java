// Stand-in for a merged holder: border, materializeModifier, RectangleShape, rememberComposableLambda, focusRequester.
package unnamed;

public final class UiHelpers {
    public static final ShapeSpec unitMarker = ShapeDefaults.rectangle;

    private UiHelpers() {
    }

    public static UiModifier border(UiModifier modifier, float width, long color, ShapeSpec shape) {
        return modifier;
    }

    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        return modifier;
    }

    /** rememberComposableLambda: one lambda per place, its body kept current. */
    public static ComposableLambda rememberGestureState(int key, Object block, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new ComposableLambda(key, true, block);
            composer.updateRememberedValue(remembered);
        }
        ComposableLambda lambda = (ComposableLambda) remembered;
        lambda.block = block;
        return lambda;
    }

    public static Modifier wrapModifierC(Modifier modifier, RippleState requester) {
        return modifier.then(Modifier.FOCUS_REQUESTER, requester);
    }

    public static MutableStateFlow wrapNullable(Object value) {
        return new MutableStateFlow(value);
    }}
