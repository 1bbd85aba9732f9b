// Stand-in for Compose's rememberLazyListState.
package unnamed;

public final class LazyListStates {
    private LazyListStates() {
    }

    public static LazyListState rememberLazyListState(Composer composer) {
        // Kept by plain remember, unlike Compose's rememberSaveable.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new LazyListState();
            composer.updateRememberedValue(remembered);
        }
        return (LazyListState) remembered;
    }
}
