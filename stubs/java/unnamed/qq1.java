// Stand-in for Compose's Modifier under its shrunk name: b = then.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class qq1 extends UiModifier {
    qq1() {
    }

    qq1(Modifier outer, int kind, Object value) {
        super(outer, kind, value);
    }

    /** The runtime's modifier under this name. */
    public static qq1 of(Modifier modifier) {
        return modifier instanceof qq1 ? (qq1) modifier : nq1.a.b(modifier);
    }

    /** This chain followed by other's elements. */
    public final qq1 b(Modifier other) {
        List<Modifier> elements = new ArrayList<>();
        for (Modifier m = other; m != null; m = m.outer) {
            if (m.kind != 0) elements.add(0, m);
        }
        qq1 result = this;
        for (Modifier m : elements) result = new qq1(result, m.kind, m.value);
        return result;
    }

    final qq1 with(int kind, Object value) {
        return new qq1(this, kind, value);
    }
}
