package tv.onyx.gate.data;

import unnamed.GateSealedDtoSerializer;
import unnamed.TypedAccessor;

/**
 * Returns the shared serializer for this DTO, same object every call.
 */
public final class SealedDto$Companion {
    public final TypedAccessor serializer() {
        return GateSealedDtoSerializer.INSTANCE;
    }
}
