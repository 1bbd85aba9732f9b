package unnamed;

/** A part of a RefreshGroup. */
public interface Refresher {
    void refresh();
}
