// Stand-in for Compose's rememberLazyListState under its shrunk name.
package unnamed;

public final class zd1 {
    private zd1() {
    }

    public static xd1 a(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new xd1();
            composer.updateRememberedValue(remembered);
        }
        return (xd1) remembered;
    }
}
