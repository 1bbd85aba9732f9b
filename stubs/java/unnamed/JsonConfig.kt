// Stand-in for kotlinx.serialization's JsonConfiguration, with the settings the container sets.
package unnamed

class JsonConfig(
    @JvmField val ignoreUnknownKeys: Boolean,
    @JvmField val coerceInputValues: Boolean,
    @JvmField val explicitNulls: Boolean,
    @JvmField val discriminatorMode: DiscriminatorMode,
    @JvmField val inheritedFlag: Boolean,
)
