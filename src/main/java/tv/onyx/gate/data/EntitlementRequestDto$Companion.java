/*
 * Returns the EntitlementRequestDtoSerializer singleton, which kotlinx.serialization uses for both
 * directions of this request type.
 */
package tv.onyx.gate.data;

import unnamed.EntitlementRequestDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class EntitlementRequestDto$Companion {
    public final KSerializer serializer() {
        return EntitlementRequestDtoSerializer.INSTANCE;
    }
}
