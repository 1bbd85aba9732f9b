/*
 * Returns the serializer from GateDecisionSerializer's Kotlin lazy, which is created once on first
 * access and then cached for later calls.
 */
package tv.onyx.gate.data;

import unnamed.GateDecisionSerializer;
import kotlinx.serialization.KSerializer;

public final class GateDecision$Companion {
    public final KSerializer serializer() {
        return (KSerializer) GateDecisionSerializer.serializerLazy.getValue();
    }
}
