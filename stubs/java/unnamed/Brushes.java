// Stand-in for Compose's Modifier.fillMaxWidth under this holder's name (size is layout: ignored).
package unnamed;

public final class Brushes {
    private Brushes() {
    }

    public static ModifierChain fillWidth(Modifier modifier, float fraction) {
        return modifier;
    }
}
