/*
 * Hands kotlinx.serialization the single ChangelogDtoSerializer instance, so encoding and decoding
 * use one serializer.
 */
package tv.onyx.gate.data;

import unnamed.ChangelogDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class ChangelogDto$Companion {
    public final KSerializer serializer() {
        return ChangelogDtoSerializer.INSTANCE;
    }
}
