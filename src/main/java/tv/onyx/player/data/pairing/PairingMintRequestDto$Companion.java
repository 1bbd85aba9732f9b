package tv.onyx.player.data.pairing;

import unnamed.PairingMintRequestDtoSerializer;
import unnamed.TypedAccessor;

public final class PairingMintRequestDto$Companion {
    public final TypedAccessor serializer() {
        return PairingMintRequestDtoSerializer.INSTANCE;
    }
}
