package tv.onyx.gate.data;

import unnamed.EntitlementPayloadDtoSerializer;
import unnamed.TypedAccessor;

/**
 * Returns the shared serializer for this DTO, same object every call.
 */
public final class EntitlementPayloadDto$Companion {
    public final TypedAccessor serializer() {
        return EntitlementPayloadDtoSerializer.INSTANCE;
    }
}
