package unnamed;

import java.util.List;

/** The footer's key hints: one caption per hint, in a row. */
public final class sv {
    private sv() {
    }

    public static void a(List hints, qq1 modifier, us0 composer, int changed) {
        UiNode.start(composer, modifier);
        for (Object hint : hints) {
            s33.b(Strings.get().sectionLabel((Section) hint), null, bz1.n, 0L, 0L, null, 0L, 0, false, 1, 0, null, oz1.j, composer, 0, 0, 0);
        }
        composer.endGroup(true);
    }
}
