// Stand-in for the holder of ComposeUiNode's setters and Alignment's constants (ReaderComposablesKt's names).
package unnamed;

public final class g3 {
    public static final e8 J = new e8(LayoutConstants.setModifier);
    public static final e8 K = new e8(LayoutConstants.setLocalValues);
    public static final e8 L = new e8(LayoutConstants.setPolicy);
    public static final e8 M = new e8(LayoutConstants.setKeyHash);
    public static final xi A = new xi(-1f);
    public static final xi B = new xi(0f);
    public static final zi o = new zi(-1f, -1f);
    public static final zi q = new zi(1f, -1f);
    public static final zi r = new zi(-1f, 0f);
    public static final zi s = new zi(0f, 0f);
    public static final zi t = new zi(1f, 0f);
    public static final zi u = new zi(0f, 1f);
    public static final yi x = new yi(-1f);
    public static final yi y = new yi(0f);
    public static final yi z = new yi(1f);

    private g3() {
    }
}
