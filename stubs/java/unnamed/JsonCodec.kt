// Stand-in for kotlinx.serialization's JsonImpl: a real Json with the given configuration and module.
package unnamed

import kotlinx.serialization.json.Json

class JsonCodec(config: JsonConfig, module: SerializerModule) {
    @JvmField
    val json: Json = Json {
        ignoreUnknownKeys = config.ignoreUnknownKeys
        coerceInputValues = config.coerceInputValues
        explicitNulls = config.explicitNulls
        classDiscriminator = config.discriminatorMode.classDiscriminator
        useArrayPolymorphism = config.inheritedFlag
        serializersModule = module.module
    }
}
