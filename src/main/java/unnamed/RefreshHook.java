package unnamed;

/** A part of a RefreshGroup. */
public interface RefreshHook {
    void refresh();
}
