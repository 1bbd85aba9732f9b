package tv.onyx.gate.data;

import unnamed.ChangelogDtoSerializer;
import unnamed.TypedAccessor;

/**
 * Returns the shared serializer for this DTO, same object every call.
 */
public final class ChangelogDto$Companion {
    public final TypedAccessor serializer() {
        return ChangelogDtoSerializer.INSTANCE;
    }
}
