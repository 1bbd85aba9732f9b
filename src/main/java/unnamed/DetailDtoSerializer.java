package unnamed;

import java.util.List;

/**
 * @see DetailDto
 */
public final class DetailDtoSerializer implements SerialCodec {

    public static final DetailDtoSerializer INSTANCE = new DetailDtoSerializer();

    /**
     * Elements are declared in a fixed order: rev 0, channel 1, details 2. The indices in store
     * and load must stay in step with this order.
     */
    private static final CodecDescriptor descriptor;

    static {
        GeneratedDescriptor serialDesc;
        serialDesc = new GeneratedDescriptor("tv.onyx.player.data.tv.DetailDto", INSTANCE, 3);
        serialDesc.addElement("rev", true);
        serialDesc.addElement("channel", true);
        serialDesc.addElement("details", true);
        descriptor = serialDesc;
    }

    @Override
    public final CodecDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void store(VectorConverters encoder, Object value) {
        CodecDescriptor desc;
        List details;
        long rev;
        String channel;
        DetailDto dto;

        // getClass() throws on null, so a null value fails here before the cast.
        value.getClass();
        dto = (DetailDto) value;
        details = dto.details;
        channel = dto.channel;
        rev = dto.rev;
        desc = descriptor;

        VectorConverters composite = encoder.beginStructure(desc);
        LazyValue[] accessors = DetailDto.childAccessors;
        // Default values (rev 0, channel "", an empty details list) are left out unless the
        // encoder asks for defaults.
        if (composite.shouldEncodeDefaults(desc) || !(rev == 0L))
            composite.encodeLongElement(desc, 0, rev);

        if (composite.shouldEncodeDefaults(desc) || !ObjectUtils.areEqual(channel, "")) {
            composite.encodeStringElement(desc, 1, channel);
        }

        if (composite.shouldEncodeDefaults(desc) || !ObjectUtils.areEqual(details, EmptyItems.INSTANCE)) {
            composite.encodeSerializableElement(desc, 2, (TypedAccessor) accessors[2].getValue(), details);
        }

        composite.endStructure(desc);
    }

    @Override
    public final TypedAccessor[] typeParameterAccessors() {
        return Accessors.EMPTY;
    }

    @Override
    public final TypedAccessor[] childAccessors() {
        TypedAccessor revAccessor, channelAccessor;
        LazyValue[] lazies = DetailDto.childAccessors;
        LazyValue detailsLazy = lazies[2];
        revAccessor = LongAccessor.INSTANCE;
        channelAccessor = StringAccessor.INSTANCE;
        TypedAccessor[] accessors = new TypedAccessor[]{revAccessor, channelAccessor, (TypedAccessor) detailsLazy.getValue()};

        return accessors;
    }

    @Override
    public final Object load(ValueDecoder decoder) {
        CodecDescriptor desc;
        desc = descriptor;

        StructureDecoder composite;
        int index, bitMask;

        LazyValue[] deserializers;
        deserializers = DetailDto.childAccessors;

        // Records which elements were read: bit 1 for rev, 2 for channel, 4 for details. For
        // example, reading only channel and details gives 6. The mask goes to the constructor
        // along with the raw values.
        bitMask = 0;
        String channel;
        boolean encodeDefaults;
        List details;
        long rev;

        channel = null;
        details = null;
        rev = 0L;
        encodeDefaults = true;
        composite = decoder.beginStructure(desc);
        // Reads until decodeElementIndex returns -1. An index outside 0 to 2 throws
        // UnknownIndexException.
        while (encodeDefaults) {
            index = composite.decodeElementIndex(desc);
            if (index != -1) {
                if (index == 0) {
                    rev = composite.decodeLongElement(desc, 0);
                    bitMask |= 1;
                } else if (index == 1) {
                    channel = composite.decodeStringElement(desc, 1);
                    bitMask |= 2;
                } else if (index == 2) {
                    // The details read so far are passed in as the previous value.
                    details = (List) composite.decodeSerializableElement(desc, 2, (TypedAccessor) deserializers[2].getValue(), details);
                    bitMask |= 4;

                } else {
                    throw new UnknownIndexException(index);
                }
            } else {
                encodeDefaults = false;
            }
        }

        composite.endStructure(desc);
        return new DetailDto(bitMask, rev, channel, details);
    }
}
