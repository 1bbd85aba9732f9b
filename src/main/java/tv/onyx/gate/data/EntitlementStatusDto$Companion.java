package tv.onyx.gate.data;

import unnamed.EntitlementStatusDtoSerializer;
import unnamed.TypedAccessor;

/**
 * Reads serializerLazy instead of a static INSTANCE like the other DTOs.
 */
public final class EntitlementStatusDto$Companion {
    public final TypedAccessor serializer() {
        return (TypedAccessor) EntitlementStatusDtoSerializer.serializerLazy.getValue();
    }
}
