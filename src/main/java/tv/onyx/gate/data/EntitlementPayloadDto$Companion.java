/*
 * Supplies the EntitlementPayloadDtoSerializer singleton as the serializer that
 * kotlinx.serialization uses to encode and decode this payload.
 */
package tv.onyx.gate.data;

import unnamed.EntitlementPayloadDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class EntitlementPayloadDto$Companion {
    public final KSerializer serializer() {
        return EntitlementPayloadDtoSerializer.INSTANCE;
    }
}
