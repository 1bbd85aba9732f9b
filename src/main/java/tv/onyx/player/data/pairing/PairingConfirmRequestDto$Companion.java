package tv.onyx.player.data.pairing;

import unnamed.PairingConfirmRequestDtoSerializer;
import unnamed.TypedAccessor;

public final class PairingConfirmRequestDto$Companion {
    public final TypedAccessor serializer() {
        return PairingConfirmRequestDtoSerializer.INSTANCE;
    }
}
