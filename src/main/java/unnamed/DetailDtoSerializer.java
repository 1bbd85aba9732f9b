/*
 * Converts DetailDto values to and from kotlinx.serialization encoders, using three fields: rev,
 * channel and details at indices 0, 1 and 2. serialize writes a field only when the format asks
 * for defaults or the value differs from its default, which is 0, an empty string or an empty
 * list. deserialize reads fields in whatever order the decoder yields them and records which ones
 * it saw in a bit mask that goes to the DetailDto constructor. The details serializer comes lazily
 * from slot 2 of DetailDto.childAccessors, while rev and channel use the built-in long and string
 * serializers.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import tv.onyx.player.data.tv.DetailDto;

/**
 * @see DetailDto
 */
public final class DetailDtoSerializer implements GeneratedSerializer {

    public static final DetailDtoSerializer INSTANCE = new DetailDtoSerializer();

    /**
     * Shared by getDescriptor, serialize and deserialize; the order of addElement calls fixes the
     * indices used everywhere below.
     */
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor serialDesc;
        serialDesc = new PluginGeneratedSerialDescriptor("tv.onyx.player.data.tv.DetailDto", INSTANCE, 3);
        // The true argument marks each element as optional, so a payload may leave any of the
        // three out.
        serialDesc.addElement("rev", true);
        serialDesc.addElement("channel", true);
        serialDesc.addElement("details", true);
        descriptor = serialDesc;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        SerialDescriptor desc;
        List details;
        long rev;
        String channel;
        DetailDto dto;

        // Throws NullPointerException on a null value before the cast.
        value.getClass();
        dto = (DetailDto) value;
        details = dto.details;
        channel = dto.channel;
        rev = dto.rev;
        desc = descriptor;

        CompositeEncoder composite = encoder.beginStructure(desc);
        // Only slot 2 is read, for the details serializer.
        Lazy[] accessors = DetailDto.childAccessors;
        // When shouldEncodeElementDefault returns false, rev 0 is skipped and, for example, rev 5
        // is written.
        if (composite.shouldEncodeElementDefault(desc, 0) || !(rev == 0L))
            composite.encodeLongElement(desc, 0, rev);

        if (composite.shouldEncodeElementDefault(desc, 1) || !ObjectUtils.areEqual(channel, "")) {
            composite.encodeStringElement(desc, 1, channel);
        }

        // Uses List equality against an empty list, so any empty details list is left out unless
        // defaults are requested.
        if (composite.shouldEncodeElementDefault(desc, 2) || !ObjectUtils.areEqual(details, CollectionsKt.emptyList())) {
            composite.encodeSerializableElement(desc, 2, (KSerializer) accessors[2].getValue(), details);
        }

        composite.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // DetailDto takes no type parameters, so the array is empty.
        return new KSerializer[0];
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer revAccessor, channelAccessor;
        Lazy[] lazies = DetailDto.childAccessors;
        Lazy detailsLazy = lazies[2];
        revAccessor = LongSerializer.INSTANCE;
        channelAccessor = StringSerializer.INSTANCE;
        // The order must match descriptor indices 0, 1 and 2.
        KSerializer[] accessors = new KSerializer[]{revAccessor, channelAccessor, (KSerializer) detailsLazy.getValue()};

        return accessors;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc;
        desc = descriptor;

        CompositeDecoder composite;
        int index, bitMask;

        Lazy[] deserializers;
        deserializers = DetailDto.childAccessors;

        // Bit i is set when element i is read; for example, a payload holding only channel and
        // details gives 0b110, which is 6.
        bitMask = 0;
        String channel;
        boolean encodeDefaults;
        List details;
        long rev;

        // Absent fields stay null or 0, and the mask records which fields were actually read.
        channel = null;
        details = null;
        rev = 0L;
        encodeDefaults = true;
        composite = decoder.beginStructure(desc);
        // Keeps reading until decodeElementIndex returns -1, the decoder's done marker.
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
                    // Passes the details read so far as the previous value, so a repeated field is
                    // decoded again with the earlier value in hand.
                    details = composite.decodeSerializableElement(desc, 2, (KSerializer) deserializers[2].getValue(), details);
                    bitMask |= 4;

                } else {
                    // Any index outside 0 to 2 aborts decoding.
                    throw new UnknownFieldException(index);
                }
            } else {
                encodeDefaults = false;
            }
        }

        // Closes the structure opened by beginStructure before the result is built.
        composite.endStructure(desc);
        return new DetailDto(bitMask, rev, channel, details);
    }
}
