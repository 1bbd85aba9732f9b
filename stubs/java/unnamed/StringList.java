// Stand-in for Guava's ImmutableList under the name the code uses for its statics; RegularImmutableList is the list.
package unnamed;

import java.util.AbstractList;

public abstract class StringList extends AbstractList {
    // Its own instance: RegularImmutableList's initialization runs this class's first.
    public static final ObjectList EMPTY = new RegularImmutableList(new Object[0]);

    public static ListBuilder builder() {
        return new ListBuilder();
    }

    public static RegularImmutableList of(Object item) {
        return new RegularImmutableList(new Object[]{item});
    }
}
