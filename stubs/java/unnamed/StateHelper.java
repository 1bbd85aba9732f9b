// Stand-in for Compose's mutableStateOf under this holder's name.
package unnamed;

public final class StateHelper {
    private StateHelper() {
    }

    public static MutableState createState(Object value) {
        return new MutableState(value);
    }

    public static StateHolder mutableStateOf(Object value) {
        return new StateHolder(value);
    }

    /** rememberSaveable(inputs, saver, init): init's value, kept while this place stays; nothing is saved across processes here. */
    public static Object createResult(Object[] inputs, TypeConverter saver, kotlin.jvm.functions.Function0 init, Composer composer, int changed) {
        boolean inputsChanged = false;
        for (Object input : inputs) inputsChanged |= composer.changed(input);
        Object remembered = composer.rememberedValue();
        if (inputsChanged || remembered == ComposerCompanion.Empty) {
            remembered = init.invoke();
            composer.updateRememberedValue(remembered);
        }
        return remembered;
    }
}
