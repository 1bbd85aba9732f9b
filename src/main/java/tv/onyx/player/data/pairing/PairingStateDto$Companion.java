package tv.onyx.player.data.pairing;

import unnamed.PairingStateDtoSerializer;
import unnamed.TypedAccessor;

public final class PairingStateDto$Companion {
    public final TypedAccessor serializer() {
        return PairingStateDtoSerializer.INSTANCE;
    }
}
