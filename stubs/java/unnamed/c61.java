// Stand-in for Kotlin's IntRange (IntProgression) under its shrunk name.
package unnamed;

public final class c61 {
    final int first;
    final int last;
    final int step;

    public c61(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public b61 iterator() {
        return new b61(first, last, step);
    }
}
