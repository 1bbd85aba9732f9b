// Stand-in for Kotlin's Pair under its shrunk name.
package unnamed;

public final class e22 {
    public final Object first;
    public final Object second;

    public e22(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
