// Stand-in for a sortable item with an enabled flag (a KeyComparator kind).
package unnamed;

public final class FlagHolder {
    public boolean enabled;
}
