// Stand-in for Compose's Modifier.Companion (the empty modifier) under the name PinEntryKt and ReaderComposablesKt use.
package unnamed;

public final class ModifierCompanion extends UiModifier {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();

    private ModifierCompanion() {
    }
}
