// Stand-in for Media3's ShuffleOrder as ConcatenatedTimeline reads it (b shuffled, c index in shuffled); ShuffleOrder holds the logic.
package unnamed;

public abstract class qt2 {
    public final int[] b;
    public final int[] c;

    protected qt2(int[] shuffled) {
        this.b = shuffled;
        this.c = new int[shuffled.length];
        for (int i = 0; i < shuffled.length; i++) {
            c[shuffled[i]] = i;
        }
    }
}
