// Stand-in for kotlinx.serialization's SerializersModule: hands on to a real one.
package unnamed

import kotlinx.serialization.modules.SerializersModule

class SerializerModule(@JvmField val module: SerializersModule) {
    /** dumpTo(collector): the real Json checks the module again when JsonCodec builds it. */
    fun collect(validator: ModuleValidator) {
        validator.validate(module)
    }
}
