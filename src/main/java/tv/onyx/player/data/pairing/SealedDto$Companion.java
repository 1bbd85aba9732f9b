/*
 * Companion accessor handing kotlinx.serialization the PairingSealedDtoSerializer singleton for
 * this sealed type.
 */
package tv.onyx.player.data.pairing;

import unnamed.PairingSealedDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class SealedDto$Companion {
    /**
     * Returns the PairingSealedDtoSerializer singleton as the kotlinx.serialization serializer for
     * this pairing sealed type.
     */
    public final KSerializer serializer() {
        return PairingSealedDtoSerializer.INSTANCE;
    }
}
