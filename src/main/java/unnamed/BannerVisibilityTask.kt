package unnamed

import kotlin.coroutines.Continuation

class BannerVisibilityTask(
    private val paused: Boolean,
    private val mode: StateHolder<Mode>,
    private val bannerState: StateHolder<BannerState>,
    private val settings: StateHolder<Settings>
) {

    suspend fun showThenHide() {
        if (mode.value != Mode.None) return

        if (bannerState.value != BannerState.Menu) {
            bannerState.value = BannerState.Banner
        }

        val showMenu = bannerState.value == BannerState.Menu

        // Stops without waiting while paused, or when the banner has a zero hide delay.
        if (!(showMenu || settings.value.hideDelay != 0) || paused) return

        // The menu closes after ten seconds; the banner uses the configured delay in seconds.
        val delay = if (showMenu) 10_000L else settings.value.hideDelay * 1000L

        DelayHelper.delay(delay)

        // hideDelay is read again after the wait; the menu returns to the banner only if it is now
        // zero.
        bannerState.value = if (!showMenu || settings.value.hideDelay != 0)
            BannerState.Hidden
        else
            BannerState.Banner
    }
}

/** The banner's auto-hide as the player screen launches it (called VisibilityTask there). */
class VisibilityTask(
    private val paused: Boolean,
    private val mode: StateHolder<Mode>,
    private val bannerState: StateHolder<BannerState>,
    private val settings: StateHolder<Settings>,
    completion: Continuation<*>?,
) : ScreenEffect() {
    override suspend fun run() = BannerVisibilityTask(paused, mode, bannerState, settings).showThenHide()
}
