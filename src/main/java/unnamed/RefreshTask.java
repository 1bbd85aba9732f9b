package unnamed;

/** A part of a RefreshGroup. */
public interface RefreshTask {
    void refresh();
}
