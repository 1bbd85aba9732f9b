// Stand-in for ComposeUiNode.Companion (the node factory's holder object).
package unnamed;

public final class Sentinels {
    public static final Sentinels INSTANCE = new Sentinels();

    private Sentinels() {
    }
}
