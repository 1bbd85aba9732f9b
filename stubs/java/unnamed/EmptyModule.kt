// Stand-in for kotlinx.serialization's EmptySerializersModule.
package unnamed

import kotlinx.serialization.modules.EmptySerializersModule

object EmptyModule {
    @JvmField
    val INSTANCE = SerializerModule(EmptySerializersModule())
}
