// Stand-in for kotlinx.serialization's Json.Default (its configuration and module).
package unnamed

import kotlinx.serialization.json.Json

class JsonFormat(@JvmField val configuration: JsonConfig, @JvmField val module: SerializerModule) {
    companion object {
        /**
         * Only five of Json.Default's configuration settings are copied here.
         */
        @JvmField
        val DEFAULT = JsonFormat(
            JsonConfig(
                Json.Default.configuration.ignoreUnknownKeys, Json.Default.configuration.coerceInputValues,
                Json.Default.configuration.explicitNulls, DiscriminatorMode(Json.Default.configuration.classDiscriminator),
                Json.Default.configuration.useArrayPolymorphism,
            ),
            EmptyModule.INSTANCE,
        )
    }
}
