// Stand-in for the key of the load control's per-player target buffer map.
package unnamed;

public enum Priority {
    PRIMARY("primary");

    public final String key;

    Priority(String key) {
        this.key = key;
    }
}
