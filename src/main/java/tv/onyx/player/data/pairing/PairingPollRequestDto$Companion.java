/*
 * Returns the PairingPollRequestDtoSerializer singleton that kotlinx.serialization uses for
 * pairing poll requests.
 */
package tv.onyx.player.data.pairing;

import unnamed.PairingPollRequestDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class PairingPollRequestDto$Companion {
    public final KSerializer serializer() {
        return PairingPollRequestDtoSerializer.INSTANCE;
    }
}
