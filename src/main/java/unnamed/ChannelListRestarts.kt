/*
 * Restart blocks for the channel list's draw functions: each class stores one ReaderComposablesKt
 * function's arguments and its changed mask, and its invoke calls that same function again with
 * them and the composer it is handed. The force argument is ignored. The mask goes through flags,
 * which ORs in bit 1 before ComposeUtils.updateChangedFlags; for example, changed 6 becomes 7
 * before the update. Constructor parameters follow the draw function's parameter order, so a
 * change to a draw signature needs the same change in its class here.
 */
package unnamed

// The restart blocks of ReaderComposablesKt's functions: each reruns its function with the same arguments.

private fun flags(changed: Int) = ComposeUtils.updateChangedFlags(changed or 1)

/**
 * Reruns drawCompactPanel with the list state and its three callbacks: select, group step and
 * action.
 */
class CompactPanelRestart(
    private val state: ChannelListState, private val onSelect: (Any?) -> Any?, private val onGroupStep: (Any?) -> Any?, private val onAction: (Any?) -> Any?,
    private val modifier: UiModifier, private val changed: Int, kind: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawCompactPanel(state, onSelect, onGroupStep, onAction, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawListItem for one compact row; subtitle is the now-programme title and may be null.
 */
class ListItemRestart(
    private val digits: Int, private val height: Float, private val item: ChannelRow, private val selected: Boolean,
    private val markMode: Boolean, private val current: Boolean, private val marked: Boolean,
    private val subtitle: String?, private val onClick: () -> Any?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawListItem(digits, height, item, selected, markMode, current, marked, subtitle, onClick,
            composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawDetailScreen for the wide layout; preview, previewState, selected and status may be
 * null and are passed on as they are.
 */
class DetailScreenRestart(
    private val state: ChannelListState, private val preview: ChannelRow?, private val previewState: FocusCoordinator?, private val selected: ChannelRow?,
    private val entries: List<*>, private val status: String?, private val onSelect: (Any?) -> Any?, private val onGroupSelect: (Any?) -> Any?,
    private val onClose: () -> Any?, private val onAction: (Any?) -> Any?, private val modifier: UiModifier, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawDetailScreen(state, preview, previewState, selected, entries, status, onSelect,
            onGroupSelect, onClose, onAction, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawDetailItem; now is captured at construction, so a rerun draws progress against that
 * stored time, not a fresh clock.
 */
class DetailItemRestart(
    private val digits: Int, private val height: Float, private val item: ChannelRow, private val selected: Boolean,
    private val markMode: Boolean, private val current: Boolean, private val marked: Boolean,
    private val progressInfo: NowNext?, private val now: Long, private val onClick: () -> Any?, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawDetailItem(digits, height, item, selected, markMode, current, marked, progressInfo, now,
            onClick, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawGroupPager, the previous and next group arrows, with the list state and step
 * callback.
 */
class GroupPagerRestart(private val state: ChannelListState, private val onStep: (Any?) -> Any?, private val modifier: UiModifier, private val changed: Int, kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawGroupPager(state, onStep, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawChip for one group chip; active marks the selected group, as GroupChipItems computes
 * it from index == selectedGroup.
 */
class ChipRestart(private val label: String, private val active: Boolean, private val onClick: () -> Any?, private val changed: Int, kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawChip(label, active, onClick, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawGroupStrip with the stored state, select callback and modifier.
 */
class GroupStripRestart(private val state: ChannelListState, private val onSelect: (Any?) -> Any?, private val modifier: UiModifier, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawGroupStrip(state, onSelect, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawSelectionIndicator, which takes only its row's selected and current flags.
 */
class SelectionIndicatorRestart(private val selected: Boolean, private val current: Boolean, private val changed: Int, kind: Byte) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawSelectionIndicator(selected, current, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawItemTitle; marked and style are kept so the rerun draws the title as the first pass
 * did.
 */
class ItemTitleRestart(private val item: ChannelRow, private val marked: Boolean, private val style: TextStyleSpec, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawItemTitle(item, marked, style, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawItemNumber; mark is a nullable Boolean, so null stays distinct from false, and digits
 * keeps the first pass's number width.
 */
class ItemNumberRestart(
    private val item: ChannelRow, private val current: Boolean, private val mark: Boolean?, private val digits: Int,
    private val style: TextStyleSpec, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawItemNumber(item, current, mark, digits, style, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawPreviewCard; item, previewState and progressInfo may be null, and time and live are
 * the stored values, not fresh ones.
 */
class PreviewCardRestart(
    private val item: ChannelRow?, private val previewState: FocusCoordinator?, private val progressInfo: NowNext?, private val time: Long,
    private val live: Boolean, private val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawPreviewCard(item, previewState, progressInfo, time, live, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawSelectionPanel with the stored programme entries and now for the selected row, which
 * may be null.
 */
class SelectionPanelRestart(private val selected: ChannelRow?, private val entries: List<*>, private val now: Long, private val modifier: UiModifier, private val changed: Int) :
    (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawSelectionPanel(selected, entries, now, modifier, composer as Composer, flags(changed))
        return Unit
    }
}

/**
 * Reruns drawBadge with its text alone.
 */
class BadgeRestart(private val text: String, private val changed: Int, kind: Byte) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, force: Any?): Any? {
        ReaderComposablesKt.drawBadge(text, composer as Composer, flags(changed))
        return Unit
    }
}
