/*
 * Exposes each pairing DTO's kotlinx.serialization serializer as a static INSTANCE field on a
 * holder class that cannot be constructed. Each field is set once, when its companion is
 * initialised, from the DTO's generated serializer(). Java code can therefore read it as a plain
 * field.
 */
package unnamed

import kotlinx.serialization.KSerializer
import tv.onyx.player.data.pairing.PairingConfirmRequestDto
import tv.onyx.player.data.pairing.PairingMintDto
import tv.onyx.player.data.pairing.PairingMintRequestDto
import tv.onyx.player.data.pairing.PairingPollRequestDto
import tv.onyx.player.data.pairing.PairingStateDto
import tv.onyx.player.data.pairing.SealedDto

// The pairing DTOs' generated serializers under the names the tv.onyx.player.data.pairing
// X$Companion files read.

class PairingConfirmRequestDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<PairingConfirmRequestDto> = PairingConfirmRequestDto.serializer()
    }
}

class PairingMintDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<PairingMintDto> = PairingMintDto.serializer()
    }
}

class PairingMintRequestDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<PairingMintRequestDto> = PairingMintRequestDto.serializer()
    }
}

class PairingPollRequestDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<PairingPollRequestDto> = PairingPollRequestDto.serializer()
    }
}

class PairingStateDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<PairingStateDto> = PairingStateDto.serializer()
    }
}

/**
 * Unlike the others, this holder's name adds a Pairing prefix that SealedDto lacks.
 */
class PairingSealedDtoSerializer private constructor() {
    companion object {
        @JvmField val INSTANCE: KSerializer<SealedDto> = SealedDto.serializer()
    }
}
