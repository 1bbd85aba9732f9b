package unnamed

internal suspend fun toggleSelection(
    index: Int,
    items: List<Any?>,
    listState: LazyListState,
    selectedState: MutableState<Boolean>,
) {
    // An out-of-range index returns before any scroll and leaves the flag unchanged.
    if (index < 0 || index >= items.size) return

    // The first scroll jumps straight to the item, later ones animate
    if (selectedState.value == true) {
        listState.animateScrollToItem(index, -240)
        return
    }
    listState.scrollToItem(index, -240)
    selectedState.value = true
}
