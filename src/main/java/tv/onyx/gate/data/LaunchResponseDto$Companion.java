package tv.onyx.gate.data;

import unnamed.LaunchResponseDtoSerializer;
import unnamed.TypedAccessor;

/**
 * Returns the shared serializer for this DTO, same object every call.
 */
public final class LaunchResponseDto$Companion {
    public final TypedAccessor serializer() {
        return LaunchResponseDtoSerializer.INSTANCE;
    }
}
