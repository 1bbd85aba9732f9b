package tv.onyx.gate.data;

import unnamed.ChangelogItemDtoSerializer;
import unnamed.TypedAccessor;

/**
 * Returns the shared serializer for this DTO, same object every call.
 */
public final class ChangelogItemDto$Companion {
    public final TypedAccessor serializer() {
        return ChangelogItemDtoSerializer.INSTANCE;
    }
}
