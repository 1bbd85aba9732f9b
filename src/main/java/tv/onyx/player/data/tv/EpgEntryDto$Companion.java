/*
 * Hands out the kotlinx.serialization serializer for EpgEntryDto by returning
 * EpgEntryDtoSerializer.INSTANCE instead of creating one.
 */
package tv.onyx.player.data.tv;

import kotlinx.serialization.KSerializer;

public final class EpgEntryDto$Companion {
    public final KSerializer<EpgEntryDto> serializer() {
        return EpgEntryDtoSerializer.INSTANCE;
    }
}
