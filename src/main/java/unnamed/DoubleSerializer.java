/*
 * Reads and writes a single double: load decodes one double, and store encodes any Number through
 * its double value. The shared instance reports a primitive descriptor named kotlin.Double of kind
 * DOUBLE.
 */
package unnamed;

public final class DoubleSerializer implements TypedAccessor {

    public static final DoubleSerializer instance;
    public static final PrimitiveDescriptor descriptor;

    @Override
    public final Object load(ValueDecoder decoder) {
        return decoder.decodeDouble();
    }

    @Override
    public final void store(VectorConverters encoder, Object value) {
        // Any Number is accepted, so an Integer 3 is written as 3.0; a value that is not a Number
        // fails the cast.
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final TypeDescriptor getDescriptor() { return descriptor; }

    static {
        instance = new DoubleSerializer();
        descriptor = new PrimitiveDescriptor("kotlin.Double", PrimitiveKinds.DOUBLE);
    }
}
