// Stand-in for kotlinx.serialization's class-discriminator setting of JsonConfiguration.
package unnamed

class DiscriminatorMode(@JvmField val classDiscriminator: String)
