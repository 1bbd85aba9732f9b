/*
 * Supplies the PairingStateDtoSerializer singleton to kotlinx.serialization for encoding and
 * decoding pairing state.
 */
package tv.onyx.player.data.pairing;

import unnamed.PairingStateDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class PairingStateDto$Companion {
    public final KSerializer serializer() {
        return PairingStateDtoSerializer.INSTANCE;
    }
}
