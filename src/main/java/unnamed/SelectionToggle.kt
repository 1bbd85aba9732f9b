package unnamed

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.flow.MutableStateFlow

internal suspend fun toggleSelection(
    index: Int,
    items: List<Any?>,
    store: LazyListState,
    selectedState: MutableStateFlow<Boolean>,
) {
    // An out-of-range index returns before any scroll and leaves the flag unchanged.
    if (index < 0 || index >= items.size) return

    // The first scroll jumps straight to the item, later ones animate
    if (selectedState.value) {
        store.animateScrollToItem(index, -240)
        return
    }
    store.scrollToItem(index, -240)
    selectedState.value = true
}
