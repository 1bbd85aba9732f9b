// Stand-in for a weighted item with an order (a KeyComparator kind).
package unnamed;

public abstract class ViewItem {
    public Layout layout;

    public abstract int getOrder();

    public static final class Layout {
        public Style style;
    }

    public static final class Style {
        public float weight;
    }
}
