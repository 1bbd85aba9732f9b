/*
 * Growable byte buffer: data is the backing array, length is the number of bytes in use, and
 * toByteArray returns a copy trimmed to length.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuilder extends BufferBuilder {
    public byte[] data;
    public int length;

    public ByteArrayBuilder() {
        super();
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final void ensureCapacity(int requested) {
        byte[] data = this.data;
        // Grows to the larger of requested and double the current size: with 16 bytes, a request
        // for 20 gives 32 and a request for 40 gives 40.
        if (data.length < requested) {
            int doubled = data.length * 2;
            this.data = Arrays.copyOf(data, requested < doubled ? doubled : requested);
        }
    }

    @Override
    public final Object toByteArray() {
        return Arrays.copyOf(data, length);
    }
}
