// Stand-in for Compose's Composer under ReaderComposablesKt's shrunk names; the runtime's composer is one.
package unnamed;

public class us0 extends Composer {
    /** compoundKeyHash and inserting, as the shrunk code reads them (fields). */
    public long T;
    public boolean S;

    us0(ComposeView view, UiNode root) {
        super(view, root);
    }

    private void sync() {
        T = compoundKeyHash;
        S = inserting;
    }

    public void g0(int key) {
        startRestartGroup(key);
        sync();
    }

    public void f0(int key) {
        startReplaceableGroup(key);
        sync();
    }

    public void r(boolean isNode) {
        endGroup(isNode);
        sync();
    }

    /** endRestartGroup; the returned scope's d is the block that would rerun it. */
    public gf2 v() {
        endRestartGroup();
        sync();
        return new gf2();
    }

    public boolean g(Object value) {
        return changed(value);
    }

    public boolean i(Object value) {
        return changedInstance(value);
    }

    public boolean e(int value) {
        return changed(value);
    }

    public boolean d(float value) {
        return changed(value);
    }

    public boolean h(boolean value) {
        return changed(value);
    }

    public boolean f(long value) {
        return changed(value);
    }

    public boolean W(int forced, boolean changed) {
        return shouldExecute(forced, changed);
    }

    public void Z() {
        skipToGroupEnd();
    }

    public s52 m() {
        return s52.EMPTY;
    }

    /** startReusableNode. */
    public void i0() {
        startNode();
        sync();
    }

    public void l(h81 factory) {
        createNode(factory.constructor);
    }

    public void r0() {
        useNode();
    }

    /** rememberedValue; a new slot reads as fy.a, the Empty marker of these files. */
    public Object R() {
        Object value = rememberedValue();
        return value == ComposerCompanion.Empty ? fy.a : value;
    }

    public void o0(Object value) {
        updateRememberedValue(value);
    }
}
