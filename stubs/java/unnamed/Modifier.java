// Stand-in for Compose's Modifier: keeps click, key and focus elements; sizes and drawing are ignored.
package unnamed;

public class Modifier implements ModifierChain {
    static final int CLICK = 1, KEY = 2, FOCUS_REQUESTER = 3;

    /** Modifier.Companion under AboutContentLambda's name. */
    public static final Modifier EMPTY = new Modifier();

    final Modifier outer;
    final int kind;
    final Object value;

    Modifier() {
        this(null, 0, null);
    }

    Modifier(Modifier outer, int kind, Object value) {
        this.outer = outer;
        this.kind = kind;
        this.value = value;
    }

    final UiModifier then(int kind, Object value) {
        return new UiModifier(this, kind, value);
    }

    /** Modifier.then: a one-element modifier's element is kept; layout-only ones add nothing here. */
    @Override
    public ModifierChain then(Object other) {
        Modifier m = (Modifier) other;
        return m.kind == 0 ? this : then(m.kind, m.value);
    }
}
