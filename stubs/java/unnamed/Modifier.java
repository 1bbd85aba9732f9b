// Stand-in for Compose's Modifier: keeps click, key and focus elements; sizes and drawing are ignored.
package unnamed;

public class Modifier {
    static final int CLICK = 1, KEY = 2, FOCUS_REQUESTER = 3, FOCUSABLE = 4;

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
}
