/*
 * Drives one seek step of a transition toward a target. A changed target resets the running
 * animation and retargets the transition at the given fraction, while an unchanged target that is
 * already reached returns early.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun <T> CoroutineScope.AnimateValueCoroutine(
    state: TransitionSeekState<T>,
    transition: SeekTransition<T>,
    target: T,
    previousTarget: T,
    fraction: Float,
) {
    if (target != previousTarget) {
        state.resetAnimation()
    } else {
        state.pendingTarget = null
        if (state.currentState.value == target) {
            return
        }
    }

    if (target != previousTarget) {
        transition.updateTarget(target)
        transition.setPlayTimeNanos(0L)
        state.targetState.value = target
        transition.setFraction(fraction)
    }

    state.updateFraction(fraction)

    if (state.animations.isNotEmpty()) {
        launch { state.runAnimations() }
    } else {
        state.lastFrameTime = Long.MIN_VALUE
    }

    // Waits for the launched animations before finishing.
    state.awaitAnimations()
    state.finishAnimation()
}
