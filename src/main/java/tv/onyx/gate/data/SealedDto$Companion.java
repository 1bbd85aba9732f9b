/*
 * Gives kotlinx.serialization the GateSealedDtoSerializer singleton to use for this sealed type.
 */
package tv.onyx.gate.data;

import unnamed.GateSealedDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class SealedDto$Companion {
    public final KSerializer serializer() {
        return GateSealedDtoSerializer.INSTANCE;
    }
}
