// Stand-in for Compose's Modifier under the name RemotePanel and ReaderComposablesKt use; every chained modifier is one.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class UiModifier extends Modifier {
    UiModifier() {
    }

    UiModifier(Modifier outer, int kind, Object value) {
        super(outer, kind, value);
    }

    /** The runtime's modifier under this name. */
    public static UiModifier of(Modifier modifier) {
        return modifier instanceof UiModifier ? (UiModifier) modifier : ModifierCompanion.INSTANCE.then(modifier);
    }

    /** This chain followed by other's elements. */
    public final UiModifier then(Modifier other) {
        List<Modifier> elements = new ArrayList<>();
        for (Modifier m = other; m != null; m = m.outer) {
            if (m.kind != 0) elements.add(0, m);
        }
        UiModifier result = this;
        for (Modifier m : elements) result = new UiModifier(result, m.kind, m.value);
        return result;
    }
}
