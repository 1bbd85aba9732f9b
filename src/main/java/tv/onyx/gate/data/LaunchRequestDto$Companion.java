package tv.onyx.gate.data;

import unnamed.LaunchRequestDtoSerializer;
import unnamed.TypedAccessor;

/**
 * Returns the shared serializer for this DTO, same object every call.
 */
public final class LaunchRequestDto$Companion {
    public final TypedAccessor serializer() {
        return LaunchRequestDtoSerializer.INSTANCE;
    }
}
