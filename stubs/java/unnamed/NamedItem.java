// Stand-in for a sortable item with a name (a KeyComparator kind).
package unnamed;

public final class NamedItem {
    public String name;
}
