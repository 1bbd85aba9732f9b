/*
 * Scrolls a semantics node vertically by a delta through its ScrollByOffset action, or animates a
 * scroll by a distance.
 */
package unnamed

internal suspend fun ScrollTarget.scrollByCoroutine(delta: Float): Float {
    val config = node.config
    val scrollByOffset = checkNotNull(
        config.props.get(SemanticsActionKeys.ScrollByOffset) as (suspend (PackedOffset) -> PackedOffset)?
    )
    config.getValue(SemanticsPropertyKeys.VerticalScrollRange)
    // x in the high 32 bits, y in the low 32 bits
    val packed = (0f.toRawBits().toLong() shl 32) or (delta.toRawBits().toLong() and 0xffffffffL)
    val consumed = scrollByOffset(PackedOffset(packed))
    // Only the low 32 bits, y, are returned as the consumed vertical distance.
    return Float.fromBits((consumed.packedValue and 0xffffffffL).toInt())
}

internal suspend fun ScrollingState.FloatCoroutine(distance: Float) {
    animateScrollBy(this, distance, animationSpec())
}
