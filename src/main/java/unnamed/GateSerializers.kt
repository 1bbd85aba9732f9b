/*
 * Puts the kotlinx.serialization serializers of the gate's data classes into static fields that
 * Java code can read. Most are taken at once from each class's serializer(). The status and
 * decision serializers are built only when first used. The LaunchResponseDto serializer is written
 * by hand: it reads the three string fields by index in whatever order they arrive and records
 * which were seen in a bit mask. The check for missing fields is left to the DTO's constructor.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import tv.onyx.gate.data.ChangelogDto
import tv.onyx.gate.data.ChangelogItemDto
import tv.onyx.gate.data.EntitlementPayloadDto
import tv.onyx.gate.data.EntitlementRequestDto
import tv.onyx.gate.data.EntitlementStatusDto
import tv.onyx.gate.data.GateDecision
import tv.onyx.gate.data.GateVerdictDto
import tv.onyx.gate.data.LaunchRequestDto
import tv.onyx.gate.data.SealedDto

// The gate DTOs' generated serializers under the names the tv.onyx.gate.data X$Companion files read.

class ChangelogDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<ChangelogDto> = ChangelogDto.serializer()
    }
}

class ChangelogItemDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<ChangelogItemDto> = ChangelogItemDto.serializer()
    }
}

class EntitlementPayloadDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<EntitlementPayloadDto> = EntitlementPayloadDto.serializer()
    }
}

class EntitlementRequestDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<EntitlementRequestDto> = EntitlementRequestDto.serializer()
    }
}

class GateVerdictDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<GateVerdictDto> = GateVerdictDto.serializer()
    }
}

class LaunchRequestDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<LaunchRequestDto> = LaunchRequestDto.serializer()
    }
}

class GateSealedDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<SealedDto> = SealedDto.serializer()
    }
}

class EntitlementStatusDtoSerializer private constructor() {
    companion object {
        /**
         * lazy calls serializer() only when value is first read. In its default synchronized mode
         * it does so once for the whole process.
         */
        @JvmField val serializerLazy: Lazy<KSerializer<EntitlementStatusDto>> = lazy { EntitlementStatusDto.serializer() }
    }
}

class GateDecisionSerializer private constructor() {
    companion object {
        @JvmField val serializerLazy: Lazy<KSerializer<GateDecision>> = lazy { GateDecision.serializer() }
    }
}

/**
 * Serializer of the first commit's Java LaunchResponseDto, written as the plugin writes one: the
 * seen-fields mask goes to the DTO's constructor, which rejects a response lacking a field.
 */
object LaunchResponseDtoSerializer : KSerializer<LaunchResponseDto> {
    /**
     * The order of these elements fixes their indices: payload 0, signature 1, keyId 2.
     * deserialize and serialize both depend on those indices.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("tv.onyx.gate.data.LaunchResponseDto") {
        element<String>("payload")
        element<String>("signature")
        element<String>("keyId")
    }

    override fun deserialize(decoder: Decoder): LaunchResponseDto = decoder.decodeStructure(descriptor) {
        var seen = 0
        // Slot i holds the element at descriptor index i. An element the input never supplies
        // stays null here.
        val values = arrayOfNulls<String>(3)
        while (true) {
            val index = decodeElementIndex(descriptor)
            if (index == CompositeDecoder.DECODE_DONE) break
            values[index] = decodeStringElement(descriptor, index)
            // Bit i marks element i as seen. For example, payload and keyId without signature give
            // 0b101 = 5, and all three give 0b111 = 7.
            seen = seen or (1 shl index)
        }
        // The mask goes to the constructor together with the values that may be null, so the
        // constructor can tell an absent field from a present one.
        LaunchResponseDto(seen, values[0], values[1], values[2])
    }

    override fun serialize(encoder: Encoder, value: LaunchResponseDto) = encoder.encodeStructure(descriptor) {
        // Elements are written in index order, matching the descriptor, so deserialize reads them
        // back into the same slots.
        encodeStringElement(descriptor, 0, value.payload)
        encodeStringElement(descriptor, 1, value.signature)
        encodeStringElement(descriptor, 2, value.keyId)
    }
}
