package tv.onyx.gate.data;

import unnamed.EntitlementRequestDtoSerializer;
import unnamed.TypedAccessor;

/**
 * Returns the shared serializer for this DTO, same object every call.
 */
public final class EntitlementRequestDto$Companion {
    public final TypedAccessor serializer() {
        return EntitlementRequestDtoSerializer.INSTANCE;
    }
}
