/*
 * Gives kotlinx.serialization the ChangelogItemDtoSerializer singleton, used for both encoding and
 * decoding changelog items.
 */
package tv.onyx.gate.data;

import unnamed.ChangelogItemDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class ChangelogItemDto$Companion {
    public final KSerializer serializer() {
        return ChangelogItemDtoSerializer.INSTANCE;
    }
}
