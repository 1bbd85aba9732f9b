// Stand-in for Guava's ImmutableList under the name the code uses for its statics; eg2 is the list.
package unnamed;

import java.util.AbstractList;

public abstract class StringList extends AbstractList {
    // Its own instance: eg2's initialization runs this class's first.
    public static final ObjectList EMPTY = new eg2(new Object[0]);

    public static ListBuilder builder() {
        return new ListBuilder();
    }

    public static eg2 of(Object item) {
        return new eg2(new Object[]{item});
    }

    public static eg2 o(Object item) {
        return of(item);
    }
}
