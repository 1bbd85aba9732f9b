// Stand-in for Compose's Modifier: a chain of the elements this tree keeps (click, key handler,
// focus requester); sizes, colours and drawing are taken and ignored.
package unnamed;

public class Modifier {
    static final int CLICK = 1, KEY = 2, FOCUS_REQUESTER = 3;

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
