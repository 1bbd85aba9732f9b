/*
 * Supplies the GateVerdictDtoSerializer singleton to kotlinx.serialization for encoding and
 * decoding gate verdicts.
 */
package tv.onyx.gate.data;

import unnamed.GateVerdictDtoSerializer;
import kotlinx.serialization.KSerializer;

public final class GateVerdictDto$Companion {
    public final KSerializer serializer() {
        return GateVerdictDtoSerializer.INSTANCE;
    }
}
