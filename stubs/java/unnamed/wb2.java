// Stand-in for a merged holder: Compose's key-hash updater and an empty Modifier factory.
package unnamed;

public final class wb2 {
    private wb2() {
    }

    public static void x(int hash, Composer composer, e8 setter, Composer same) {
        composer.apply(setter.setter, hash);
    }

    public static UiModifier I() {
        return ModifierCompanion.INSTANCE;
    }
}
