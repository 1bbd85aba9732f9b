package tv.onyx.player.data.pairing;

import unnamed.PairingMintDtoSerializer;
import unnamed.TypedAccessor;

public final class PairingMintDto$Companion {
    public final TypedAccessor serializer() {
        return PairingMintDtoSerializer.INSTANCE;
    }
}
