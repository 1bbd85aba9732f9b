// Stand-in for kotlinx.serialization's PolymorphismValidator: building a Json with the module runs the real check.
package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

class ModuleValidator(private val config: JsonConfig) {
    fun validate(module: SerializersModule) {
        Json { serializersModule = module; classDiscriminator = config.discriminatorMode.classDiscriminator }
    }
}
