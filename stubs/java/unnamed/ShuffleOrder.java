// Stand-in for Media3's ShuffleOrder.DefaultShuffleOrder (shuffled: the shuffled indices; indexInShuffled: each index's place in them).
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class ShuffleOrder {
    public final Random random;
    public final int[] shuffled;
    public final int[] indexInShuffled;

    public ShuffleOrder(Random random) {
        this(new int[0], random);
    }

    public ShuffleOrder(int[] shuffled, Random random) {
        this.shuffled = shuffled;
        this.indexInShuffled = new int[shuffled.length];
        for (int i = 0; i < shuffled.length; i++) {
            indexInShuffled[shuffled[i]] = i;
        }
        this.random = random;
    }

    /** cloneAndInsert(0, count) on this (cleared) order: count items in random order. */
    public final ShuffleOrder cloneAndInsert(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            int swap = random.nextInt(i + 1);
            values[i] = values[swap];
            values[swap] = i;
        }
        int[] shuffled = Arrays.copyOf(this.shuffled, this.shuffled.length + count);
        System.arraycopy(values, 0, shuffled, this.shuffled.length, count);
        return new ShuffleOrder(shuffled, new Random(random.nextLong()));
    }
}
