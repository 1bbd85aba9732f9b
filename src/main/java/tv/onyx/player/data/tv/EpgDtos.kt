package tv.onyx.player.data.tv

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

// The guide's wire DTOs. Each companion is named Serial: EpgEntryDto$Companion (first commit) holds
// the X$Companion class name.

/** One programme of the guide: in a range its times and title, in details its start and description. */
@Serializable
data class EpgEntryDto(val start: Long, val end: Long = 0L, val title: String = "", val description: String = "") {
    companion object Serial
}

/**
 * The details answer: descriptions of one channel's programmes by start, at guide revision [rev].
 * Its serializer is DetailDtoSerializer.
 */
class DetailDto(
    @JvmField val rev: Long = 0L,
    @JvmField val channel: String = "",
    @JvmField val details: List<EpgEntryDto> = emptyList(),
) {
    /** As the plugin's serializer builds it: [seen] marks the fields read (1 rev, 2 channel, 4 details). */
    constructor(seen: Int, rev: Long, channel: String?, details: List<EpgEntryDto>?) : this(
        if (seen and 1 != 0) rev else 0L,
        if (seen and 2 != 0) channel!! else "",
        if (seen and 4 != 0) details!! else emptyList(),
    )

    companion object Serial {
        /** The element serializers in descriptor order (rev, channel, details). */
        @JvmField
        val childAccessors: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { ListSerializer(EpgEntryDto.serializer()) },
        )
    }
}

/** The plugin's serializer of EpgEntryDto under the name EpgEntryDto$Companion reads. */
class EpgEntryDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<EpgEntryDto> = EpgEntryDto.serializer()
    }
}
