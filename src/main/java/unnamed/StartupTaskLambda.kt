/*
 * Sends one item to owner.events only if it is non-null. Variants 0 and 1 send BannerEvent(18),
 * variant 2 sends the payload, and any other variant sends BannerEvent(19).
 */
package unnamed

class StartupTaskLambda(
    val owner: BannerSettings,
    val payload: PlaylistData,
    val variant: Int,
) {
    suspend operator fun invoke() {
        val events = owner.events ?: return
        when (variant) {
            0, 1 -> events.send(BannerEvent(18))
            2 -> events.send(payload)
            else -> events.send(BannerEvent(19))
        }
    }
}
