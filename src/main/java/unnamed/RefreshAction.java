package unnamed;

/** A part of a RefreshGroup. */
public interface RefreshAction {
    void refresh();
}
