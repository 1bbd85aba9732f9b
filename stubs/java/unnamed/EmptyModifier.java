// Stand-in for Compose's Modifier.Companion (the empty modifier) under RemotePanel's name.
package unnamed;

public final class EmptyModifier extends UiModifier {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }
}
