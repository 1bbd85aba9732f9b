// Stand-in for the holder of ComposeUiNode's setters and Alignment's constants (ReaderComposablesKt's names).
package unnamed;

public final class g3 {
    public static final e8 J = new e8(LayoutConstants.setModifier);
    public static final e8 K = new e8(LayoutConstants.setLocalValues);
    public static final e8 L = new e8(LayoutConstants.setPolicy);
    public static final e8 M = new e8(LayoutConstants.setKeyHash);
    public static final HorizontalAlign A = new HorizontalAlign(-1f);
    public static final HorizontalAlign B = new HorizontalAlign(0f);
    public static final BiasAlignment o = new BiasAlignment(-1f, -1f);
    public static final BiasAlignment q = new BiasAlignment(1f, -1f);
    public static final BiasAlignment r = new BiasAlignment(-1f, 0f);
    public static final BiasAlignment s = new BiasAlignment(0f, 0f);
    public static final BiasAlignment t = new BiasAlignment(1f, 0f);
    public static final BiasAlignment u = new BiasAlignment(0f, 1f);
    public static final VerticalAlign x = new VerticalAlign(-1f);
    public static final VerticalAlign y = new VerticalAlign(0f);
    public static final VerticalAlign z = new VerticalAlign(1f);

    private g3() {
    }
}
