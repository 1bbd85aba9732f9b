// Stand-in for Compose's BoxScope under its shrunk name (align is layout: taken and ignored).
package unnamed;

public final class cl {
    public static final cl a = new cl();

    private cl() {
    }

    public UiModifier a(UiModifier modifier, BiasAlignment alignment) {
        return modifier;
    }
}
