package unnamed

import kotlinx.coroutines.CoroutineScope

/** Height of a compact row and of a detail row (two lines), in dp. */
private const val COMPACT_ROW = 34f
private const val DETAIL_ROW = 44f

/** Reports to onAction how many rows fit, when the list's height is known. */
private fun reportPageSize(onAction: (Any?) -> Any?, scope: Any?, rowHeight: Float, state: ChannelListState) {
    val maxHeight = (scope as BoxWithConstraints.Scope).maxHeight
    if (maxHeight < Float.POSITIVE_INFINITY) {
        val fitting = ReaderComposablesKt.countFitting(maxHeight, rowHeight)
        if (fitting != state.pageSize) onAction.invoke(fitting)
    }
}

/**
 * The rows of the page that holds the current one, each in a box keyed by its index; focus follows
 * the current row. row draws one: (item, digits, selected, current, marked, onClick).
 */
private fun drawRows(state: ChannelListState, onSelect: (Any?) -> Any?, composer: Composer, row: (ChannelRow, Int, Boolean, Boolean, Boolean, () -> Any?) -> Unit) {
    val page = ReaderComposablesKt.pageOf(state, state.pageSize)
    var requester = composer.rememberedValue()
    if (requester === ComposerCompanion.Empty) {
        requester = RetryTarget()
        composer.updateRememberedValue(requester)
    }
    requester as RetryTarget
    val focus: suspend CoroutineScope.() -> Unit = { requester.requestFocus() }
    @Suppress("UNCHECKED_CAST")
    composer.launchedEffect(arrayOf(state.currentIndex, page.start), focus as (Any?, Any?) -> Any?)
    val digits = maxOf(2, state.channels.size.toString().length)
    for ((i, channel) in page.rows.withIndex()) {
        val index = page.start + i
        val item = ChannelRow(channel as ChannelItem, index)
        val selected = index == state.currentIndex
        composer.startReplaceableGroup(index)
        UiNode.start(composer, if (selected) ModifierCompanion.INSTANCE.then(Modifier.FOCUS_REQUESTER, requester) else ModifierCompanion.INSTANCE)
        val onClick = object : () -> Any? {
            override fun invoke(): Any? = onSelect.invoke(index)
        }
        row(item, digits, selected, channel.id == state.playingId, state.favouriteIds.contains(channel.id), onClick)
        composer.endGroup(true)
        composer.endGroup(false)
    }
}

/** The compact panel's list (drawCompactPanel's content): a row per channel with its now-programme. */
class CompactListContent(private val onAction: (Any?) -> Any?, private val state: ChannelListState, private val favourites: Int, private val onSelect: (Any?) -> Any?) :
    (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        reportPageSize(onAction, scope, COMPACT_ROW, state)
        drawRows(state, onSelect, composer as Composer) { item, digits, selected, current, marked, onClick ->
            val now = (state.nowNext[item.channel.id] as NowNext?)?.now
            ReaderComposablesKt.drawListItem(digits, COMPACT_ROW, item, selected, state.marking, current, marked, now?.title,
                onClick, composer, 0)
        }
        return Unit
    }
}

/** The wide layout's list (drawDetailScreen's content): a row per channel with its now-programme's time and progress. */
class DetailListContent(
    private val onAction: (Any?) -> Any?,
    private val state: ChannelListState,
    private val favourites: Int,
    private val now: Long,
    private val onSelect: (Any?) -> Any?,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        reportPageSize(onAction, scope, DETAIL_ROW, state)
        drawRows(state, onSelect, composer as Composer) { item, digits, selected, current, marked, onClick ->
            ReaderComposablesKt.drawDetailItem(digits, DETAIL_ROW, item, selected, state.marking, current, marked,
                state.nowNext[item.channel.id] as NowNext?, now, onClick, composer, 0)
        }
        return Unit
    }
}

/** The side panel's programmes (drawSelectionPanel's content): time range and title of each. */
class ProgrammeListContent(private val now: Long, private val entries: List<*>) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        for ((i, entry) in entries.withIndex()) {
            val programme = entry as Programme
            val onNow = programme.start <= now && now < programme.end
            composer.startReplaceableGroup(i)
            UiNode.start(composer, ModifierCompanion.INSTANCE)
            Texts.Text(ProgrammeTimes.timeRange(programme.start, programme.end), null, if (onNow) ChannelListColors.highlight else ChannelListColors.textMuted, 0L, 0L, null, 0L, 0, false,
                1, 0, null, ListTextStyles.caption, composer, 0, 0, 0)
            Texts.Text(programme.title, null, if (onNow) ChannelListColors.textPrimary else ChannelListColors.textSecondary, 0L, 0L, null, 0L, 2, false, 1, 0, null, ListTextStyles.subtitle,
                composer, 0, 0, 0)
            composer.endGroup(true)
            composer.endGroup(false)
        }
        return Unit
    }
}

/** The chip strip's items (a LazyRow's content): a chip per group; a click selects its index. */
class GroupChipItems(private val state: ChannelListState, private val onSelect: (Any?) -> Any?, kind: Byte) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        (scope as ScrollLayouts.Items).items(state.groupLabels.size) { index, composer, _ ->
            val onClick = object : () -> Any? {
                override fun invoke(): Any? = onSelect.invoke(index)
            }
            ReaderComposablesKt.drawChip(state.groupLabels[index as Int] as String, index == state.selectedGroup, onClick, composer as Composer, 0)
            Unit
        }
        return Unit
    }
}

/** The list's scroll target: the first row of the page shown. */
class PageScrollTarget(private val state: ChannelListState, kind: Byte) : (Any?) -> Any? {
    override fun invoke(unused: Any?): Any? = ReaderComposablesKt.pageOf(state, state.pageSize).start
}

/** The pager's arrows: kind 0 steps to the previous group, 1 to the next. */
class GroupStepAction(private val onStep: (Any?) -> Any?, private val kind: Byte) : () -> Any? {
    override fun invoke(): Any? = onStep.invoke(if (kind.toInt() == 0) -1 else 1)
}
