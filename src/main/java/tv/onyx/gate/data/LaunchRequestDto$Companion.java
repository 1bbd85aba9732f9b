/*
 * Returns the LaunchRequestDtoSerializer singleton as the kotlinx.serialization serializer for
 * launch requests.
 */
package tv.onyx.gate.data;

import unnamed.LaunchRequestDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class LaunchRequestDto$Companion {
    public final KSerializer serializer() {
        return LaunchRequestDtoSerializer.INSTANCE;
    }
}
