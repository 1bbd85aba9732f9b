/*
 * Returns the PairingMintDtoSerializer singleton used by kotlinx.serialization for pairing mint
 * data.
 */
package tv.onyx.player.data.pairing;

import unnamed.PairingMintDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class PairingMintDto$Companion {
    public final KSerializer serializer() {
        return PairingMintDtoSerializer.INSTANCE;
    }
}
