/*
 * Supplies the PairingConfirmRequestDtoSerializer singleton that kotlinx.serialization uses to
 * encode and decode pairing confirm requests.
 */
package tv.onyx.player.data.pairing;

import unnamed.PairingConfirmRequestDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class PairingConfirmRequestDto$Companion {
    public final KSerializer serializer() {
        return PairingConfirmRequestDtoSerializer.INSTANCE;
    }
}
