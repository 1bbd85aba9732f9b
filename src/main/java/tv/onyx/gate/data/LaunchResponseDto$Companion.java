/*
 * Returns the LaunchResponseDtoSerializer singleton that kotlinx.serialization uses for launch
 * responses.
 */
package tv.onyx.gate.data;

import unnamed.LaunchResponseDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class LaunchResponseDto$Companion {
    public final KSerializer serializer() {
        return LaunchResponseDtoSerializer.INSTANCE;
    }
}
