/*
 * Gives kotlinx.serialization the PairingMintRequestDtoSerializer singleton for encoding and
 * decoding mint requests.
 */
package tv.onyx.player.data.pairing;

import unnamed.PairingMintRequestDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class PairingMintRequestDto$Companion {
    public final KSerializer serializer() {
        return PairingMintRequestDtoSerializer.INSTANCE;
    }
}
