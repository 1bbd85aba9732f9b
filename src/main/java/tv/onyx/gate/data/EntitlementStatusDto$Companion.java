/*
 * Returns the serializer held in EntitlementStatusDtoSerializer's Kotlin lazy, which is built on
 * the first call and reused on every later call.
 */
package tv.onyx.gate.data;

import unnamed.EntitlementStatusDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class EntitlementStatusDto$Companion {
    public final KSerializer serializer() {
        return (KSerializer) EntitlementStatusDtoSerializer.serializerLazy.getValue();
    }
}
