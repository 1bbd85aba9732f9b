// Stand-in for a merged holder: border, materializeModifier, RectangleShape, rememberComposableLambda, focusRequester, runBlocking.
package unnamed;

public final class UiHelpers {
    public static final ShapeSpec unitMarker = ShapeDefaults.rectangle;

    private UiHelpers() {
    }

    /**
     * Returns the modifier as is; Compose's border adds an element that draws the outline.
     */
    public static UiModifier border(UiModifier modifier, float width, long color, ShapeSpec shape) {
        return modifier;
    }

    /**
     * Returned as is; Compose's materializeModifier also expands composed elements.
     */
    public static UiModifier materialize(Composer composer, UiModifier modifier) {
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
        // The block is replaced without invalidating the scopes that read it, unlike Compose's
        // update.
        lambda.block = block;
        return lambda;
    }

    /** runBlocking(context, block). */
    public static Object runBlockingWith(kotlin.coroutines.CoroutineContext context, kotlin.jvm.functions.Function2 block) {
        try {
            return kotlinx.coroutines.BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw UiHelpers.<RuntimeException>rethrow(e); // Kotlin declares no checked exceptions
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static Modifier wrapModifierC(Modifier modifier, RippleState requester) {
        return modifier.then(Modifier.FOCUS_REQUESTER, requester);
    }

    public static MutableStateFlow wrapNullable(Object value) {
        return new MutableStateFlow(value);
    }}
