// Stand-in for Media3's ShuffleOrder.DefaultShuffleOrder.
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class ShuffleOrder extends qt2 {
    public final Random a;

    public ShuffleOrder(Random random) {
        this(new int[0], random);
    }

    public ShuffleOrder(int[] shuffled, Random random) {
        super(shuffled);
        this.a = random;
    }

    /** cloneAndInsert(0, count) on this (cleared) order: count items in random order. */
    public final ShuffleOrder a(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            int swap = a.nextInt(i + 1);
            values[i] = values[swap];
            values[swap] = i;
        }
        int[] shuffled = Arrays.copyOf(b, b.length + count);
        System.arraycopy(values, 0, shuffled, b.length, count);
        return new ShuffleOrder(shuffled, new Random(a.nextLong()));
    }
}
