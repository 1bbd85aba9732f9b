package tv.onyx.player.data.pairing;

import unnamed.PairingPollRequestDtoSerializer;
import unnamed.TypedAccessor;

public final class PairingPollRequestDto$Companion {
    public final TypedAccessor serializer() {
        return PairingPollRequestDtoSerializer.INSTANCE;
    }
}
