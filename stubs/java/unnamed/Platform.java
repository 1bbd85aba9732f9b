// Stand-in for ComposeUiNode.Companion under the name PinEntryKt uses.
package unnamed;

public final class Platform {
    public static final Platform instance = new Platform();

    private Platform() {
    }
}
