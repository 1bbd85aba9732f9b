// Stand-in for Compose's Modifier under the name RemotePanel uses; every chained modifier is one.
package unnamed;

public class UiModifier extends Modifier {
    UiModifier() {
    }

    UiModifier(Modifier outer, int kind, Object value) {
        super(outer, kind, value);
    }
}
