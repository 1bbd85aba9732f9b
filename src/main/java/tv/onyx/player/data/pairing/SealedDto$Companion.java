package tv.onyx.player.data.pairing;

import unnamed.PairingSealedDtoSerializer;
import unnamed.TypedAccessor;

public final class SealedDto$Companion {
    public final TypedAccessor serializer() {
        return PairingSealedDtoSerializer.INSTANCE;
    }
}
