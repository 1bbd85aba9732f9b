package tv.onyx.gate.data;

import unnamed.GateDecisionSerializer;
import unnamed.TypedAccessor;

/**
 * Reads serializerLazy instead of a static INSTANCE like the other DTOs.
 */
public final class GateDecision$Companion {
    public final TypedAccessor serializer() {
        return (TypedAccessor) GateDecisionSerializer.serializerLazy.getValue();
    }
}
