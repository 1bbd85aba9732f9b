package tv.onyx.gate.data;

import unnamed.GateVerdictDtoSerializer;
import unnamed.TypedAccessor;

/**
 * Returns the shared serializer for this DTO, same object every call.
 */
public final class GateVerdictDto$Companion {
    public final TypedAccessor serializer() {
        return GateVerdictDtoSerializer.INSTANCE;
    }
}
