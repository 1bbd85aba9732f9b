// Stand-in for Compose's LocalView: the composer hands out its ComposeView for it.
package unnamed;

public final class AndroidLocals {
    public static final Object view = new Object();

    private AndroidLocals() {
    }
}
