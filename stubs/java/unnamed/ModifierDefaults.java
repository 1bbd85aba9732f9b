// Stand-in for Compose's Modifier.Companion (the empty modifier) under this holder's name.
package unnamed;

public final class ModifierDefaults {
    public static final ModifierCompanion DEFAULT = ModifierCompanion.INSTANCE;

    private ModifierDefaults() {
    }
}
