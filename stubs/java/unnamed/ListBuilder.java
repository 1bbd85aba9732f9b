// Stand-in for Guava's ImmutableList.Builder.
package unnamed;

import java.util.ArrayList;

public final class ListBuilder {
    private final ArrayList items = new ArrayList();

    public final ListBuilder add(Object item) {
        if (item == null) {
            throw new NullPointerException();
        }
        items.add(item);
        return this;
    }

    public final RegularImmutableList build() {
        // Unlike Guava, an empty build is not EMPTY.
        return new RegularImmutableList(items.toArray());
    }
}
