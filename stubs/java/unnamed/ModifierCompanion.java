// Stand-in for Compose's Modifier.Companion (the empty modifier) under PinEntryKt's name.
package unnamed;

public final class ModifierCompanion extends Modifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }
}
