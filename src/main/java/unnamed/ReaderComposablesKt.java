/*
 * Draws a channel list in a narrow panel layout and a wide screen layout, plus the rows, pagers,
 * chips, cards and labels those layouts are built from, all as composable functions that record
 * layout nodes through the passed Composer. Each function packs its arguments into a dirty bit-set
 * with a 3-bit slot per parameter. It then forwards shifted slices of that set to the functions it
 * calls, so callees can take a slot as settled instead of comparing the argument again. pageOf and
 * pageLabel turn state.channels, state.currentIndex and state.pageSize into the page caption shown
 * in both headers.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import kotlin.collections.IntIterator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Stateless drawing functions. Each takes a composer and a changed bit-set as its last two
 * arguments. Before returning, each stores in scope.block an object built from the same arguments and
 * the original changed value, not dirty. A new parameter must be added to that object too.
 */
public abstract class ReaderComposablesKt {
    /**
     * Title style at FontWeight.Medium, handed to drawItemTitle by drawListItem and
     * drawDetailItem. Because it is a static final, both callers put 0x180 into its slot of the
     * changed value. drawItemTitle then treats the style as settled and skips composer.changed on
     * it for those calls.
     */
    public static final TextStyleSpec DefaultTextStyle = TextStyleSpec.copy(ListTextStyles.title, 0L, FontWeight.Medium, null, 0L, 0L, null, 16777211);
    /**
     * The fixed width of the mark column in drawItemNumber.
     */
    public static final float MarkWidth = 17.0f;
    /**
     * Width given to one digit of the item number. drawItemNumber sizes its row as DigitWidth *
     * digits + MarkWidth. For 3 digits that is 31.5 + 17 = 48.5, and the number text gets the 31.5
     * left after the 17-wide mark box.
     */
    public static final float DigitWidth = 10.5f;
    public static final float IconSize = 31.0f;

    /**
     * Narrow 324-wide column holding the title and page label, an optional group pager, the item
     * list, and a footer with status text and a marking badge, followed by the block built from
     * state.sections.
     */
    public static final void drawCompactPanel(ChannelListState state, Function1 onSelect, Function1 onGroupStep, Function1 onAction, UiModifier modifier,
            Composer composer, int changed) {
        // Three reads from state feed the body. state.uiMode picks the variant of the footer text.
        // state.groupLabels decides whether the pager is drawn and which footer text applies.
        // state.marking switches the title, the footer text and the badge.
        WindowSize footerKey = state.uiMode;
        List groups = state.groupLabels;
        boolean marking = state.marking;
        // Opens the restart group that endRestartGroup closes at the end of the method, on both
        // the drawn and the skipped path. Every group opened in between has to be closed before
        // that call.
        composer.startRestartGroup(603622151);
        // Each argument owns a 3-bit slot of dirty starting at bit 1: state 2/4, onSelect 16/32,
        // onGroupStep 128/256, modifier 8192/16384. The slot at 1024/2048 gets no check here and
        // keeps whatever changed holds.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changedInstance(onSelect) ? 32 : 16)
                | (composer.changedInstance(onGroupStep) ? 256 : 128) | (composer.changed(modifier) ? 16384 : 8192);
        // shouldExecute gets false only when bit 0 is clear and every slot holds its lower value, that is when
        // dirty & 0x2493 equals 0x2492 (9362). Any higher value, or bit 0 set, runs the body.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // state.favouriteCount is captured here and handed to CompactListContent together with
            // state, onAction and onSelect. The list content therefore gets the count that held
            // when this body ran.
            int scrollKey = state.favouriteCount;
            // The scroll state is remembered in this group and reused across passes. The scrollTo
            // modifier on the list box below is its only user in this method.
            ScrollState scrollState = ScrollLayouts.rememberScrollState(composer);
            // The panel is 324 wide and fills the height, painted with
            // ChannelListColors.panelBackground at alpha 0.97 over a rectangle. focusGroup wraps
            // that whole chain, including whatever modifier the caller passed.
            UiModifier panelModifier = InteractionModifiers.focusGroup(ColorOps.background(SizeModifiers.width(modifier, 324.0F).then(SizeModifiers.fillMaxHeight), Color.withAlpha(ChannelListColors.panelBackground, 0.97F), ShapeDefaults.rectangle));
            ArrangementOrBrush vertical = Arrangement.Top;
            HorizontalAlign start = LayoutConstants.startHorizontally;
            ColumnPolicy panelPolicy = Columns.columnPolicy(vertical, start, composer, 0);
            long panelHash = composer.compoundKeyHash;
            // Folds the 64-bit compoundKeyHash into an int by XOR of its high and low halves. A
            // hash of 0x0000000100000002 gives 1 ^ 2 = 3. The same fold is repeated before every
            // node in this file, and its result goes to setCompositeKey.
            int panelKey = (int) (panelHash ^ panelHash >>> 32);
            LocalsMap panelLocals = composer.currentLocals();
            UiModifier panelMaterialized = UiHelpers.materialize(composer, panelModifier);
            // startReusableNode opens the node group that a matching endGroup(true) closes. While
            // the composer is inserting, a new layout node is built from factory; otherwise
            // useNode keeps the existing node, and the setters below refresh it.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor factory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            // Every node in this file sets its measure policy, its locals, its key hash and then
            // its materialized modifier, in that order. Only the outermost node of each function
            // uses ComposeNodes.set for the key and calls applyPending before the modifier. The
            // nested nodes use NodeUpdaters.setKeyHash instead.
            NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setMeasurePolicy, composer, panelPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalMap, composer, panelLocals);
            Integer panelKeyValue = panelKey;
            NodeSetter setCompositeKey = LayoutConstants.setKeyHash;
            ComposeNodes.set(setCompositeKey, composer, panelKeyValue);
            ComposeNodes.applyPending(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, panelMaterialized);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // The header column fills the width with padding 13, 13, 13 and 10. It holds the title
            // row and, when groups exist, the pager, so both share that padding.
            UiModifier headerModifier = LayoutSupport.padding(SizeModifiers.fillMaxWidth(base, 1.0F), 13.0F, 13.0F, 13.0F, 10.0F);
            ColumnPolicy headerPolicy = Columns.columnPolicy(vertical, start, composer, 0);
            long headerHash = composer.compoundKeyHash;
            int headerKey = (int) (headerHash ^ headerHash >>> 32);
            LocalsMap headerLocals = composer.currentLocals();
            UiModifier headerMaterialized = UiHelpers.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, headerPolicy);
            ComposeNodes.set(setLocalMap, composer, headerLocals);
            NodeUpdaters.setKeyHash(headerKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, headerMaterialized);
            // Despite its name, this variable holds LayoutConstants.bottom, so the title and the
            // page label are aligned on their bottoms.
            VerticalAlign centerVertically = LayoutConstants.bottom;
            ArrangementOrBrush horizontal = Arrangement.Start;
            RowPolicy titlePolicy = Rows.rowPolicy(horizontal, centerVertically, composer, 48);
            long titleHash = composer.compoundKeyHash;
            int titleKey = (int) (titleHash ^ titleHash >>> 32);
            LocalsMap titleLocals = composer.currentLocals();
            UiModifier titleMaterialized = UiHelpers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, titlePolicy);
            ComposeNodes.set(setLocalMap, composer, titleLocals);
            NodeUpdaters.setKeyHash(titleKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, titleMaterialized);
            // While marking, the title is replaced by a fixed string and drawn in ChannelListColors.highlight instead of
            // ChannelListColors.textPrimary.
            String title = marking ? ListStrings.current().markTitle() : state.title;
            TextStyleSpec titleStyle = TextStyleSpec.copy(ListTextStyles.header, 0L, FontWeight.Medium, null, 0L, 0L, null, 16777211);
            long titleColor = marking ? ChannelListColors.highlight : ChannelListColors.textPrimary;
            // With weight 1 the title takes whatever row width the page label leaves. The label is
            // sized by its text alone.
            Texts.Text(title, Weights.weight(1.0F, true), titleColor, 0L, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0,
                    3120, 55288);
            // The label comes from the page of state.pageSize items that holds state.currentIndex; see pageOf and
            // pageLabel for the numbers.
            String pageText = pageLabel(pageOf(state, state.pageSize), state.channels.size());
            // Example: 12 channels, pageSize 5 and currentIndex 7 give page index 1 of 3, so
            // pageLabel receives 2 and 3 for the label. With 4 channels there is one page, and the
            // plural channel count for 4 is shown instead.
            TextStyleSpec captionStyle = ListTextStyles.caption;
            long mutedColor = ChannelListColors.textMuted;
            Texts.Text(pageText, null, mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0,
                    65530);
            // Closes the title row. The header column stays open so the optional pager lands
            // inside its padding.
            composer.endGroup(true);
            // The pager appears only when groups exist, so drawGroupPager never gets an empty list
            // from here. Each branch opens its own startReplaceableGroup key and closes it with endGroup(false), the empty
            // branch included, so both paths stay balanced.
            if (!groups.isEmpty()) {
                composer.startReplaceableGroup(22844347);
                // Keeps the state slot in bits 1-3 and moves the onGroupStep slot down by 3 into
                // the callee's second slot: 256 >> 3 = 32.
                drawGroupPager(state, onGroupStep, LayoutSupport.padding(base, 0.0F, 8.0F, 0.0F, 0.0F, 13), composer,
                        dirty & 0xe | dirty >> 3 & 0x70);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(23048079);
                composer.endGroup(false);
            }
            // Closes the header column. Together with the title row closed above, this leaves only
            // the panel node open.
            composer.endGroup(true);
            // One divider sits above the list box and one below it, splitting header, list and
            // footer.
            drawDivider(composer, 0);
            // Weight 1 gives the list box the height left between the header block and the footer
            // inside the full-height panel column.
            UiModifier listModifier = SizeModifiers.fillMaxWidth(new WeightModifier(1.0F, true), 1.0F);
            // The scroll handler holds state, so only a state slot that reads exactly 4 forces a
            // new PageScrollTarget. A changed onSelect, onGroupStep or modifier keeps the
            // remembered handler.
            boolean stateChanged = (dirty & 0xe) == 4;
            Object scrollHandler = composer.rememberedValue();
            // The handler is rebuilt when state changed or when rememberedValue returns ComposerCompanion.Empty. Otherwise the
            // object from rememberedValue is reused as it is.
            if (stateChanged || scrollHandler == ComposerCompanion.Empty) {
                scrollHandler = new PageScrollTarget(state, (byte) 1);
                composer.updateRememberedValue(scrollHandler);
            }
            // scrollTo gets the scroll state created at the top of the body and the remembered
            // handler. The list position therefore carries over between passes, while the handler
            // is replaced only on the rule above.
            BoxWithConstraints.box(InteractionModifiers.scrollTo(listModifier, scrollState, (Function1) scrollHandler, composer), null,
                    UiHelpers.rememberGestureState(-1671592493, new CompactListContent(onAction, state, scrollKey, onSelect), composer), composer, 3072);
            drawDivider(composer, 0);
            UiModifier footerModifier = LayoutSupport.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 16.0F, 8.0F);
            // Unlike the header, the footer row uses LayoutConstants.centerVertically, so the
            // footer text and the badge are centered on each other.
            RowPolicy footerPolicy = Rows.rowPolicy(horizontal, LayoutConstants.centerVertically, composer, 48);
            long footerHash = composer.compoundKeyHash;
            int footerKeyHash = (int) (footerHash ^ footerHash >>> 32);
            LocalsMap footerLocals = composer.currentLocals();
            UiModifier footerMaterialized = UiHelpers.materialize(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, footerPolicy);
            ComposeNodes.set(setLocalMap, composer, footerLocals);
            NodeUpdaters.setKeyHash(footerKeyHash, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, footerMaterialized);
            // Marking text wins. After that, an empty group list picks compactFooter and a non-empty one compactGroupsFooter,
            // both given footerKey (state.uiMode).
            Texts.Text(marking ? ListStrings.current().markFooter() : groups.isEmpty() ? ListStrings.current().compactFooter(footerKey) : ListStrings.current().compactGroupsFooter(footerKey),
                    Weights.weight(1.0F, true), mutedColor, 0L, 0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0,
                    3072, 57336);
            // The badge is drawn only while marking; the other branch still opens and closes its
            // own group.
            if (marking) {
                composer.startReplaceableGroup(-643018252);
                drawBadge(ListStrings.current().markBadge(), composer, 0);
            } else {
                composer.startReplaceableGroup(1541319681);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // FooterHints.draw runs after the footer row closes but while the panel column is
            // still open. state.sections therefore renders as the panel's last child, below the
            // footer.
            FooterHints.draw(state.sections, LayoutSupport.padding(base, 16.0F, 0.0F, 16.0F, 9.0F, 2), composer, 0);
            // Closes the panel column opened first. From here the method only settles its restart
            // scope.
            composer.endGroup(true);
        } else {
            // On a skipped pass, skipToGroupEnd moves past everything recorded for this panel
            // without changing it, so the previous drawing stays as it is.
            composer.skipToGroupEnd();
        }
        // A non-null scope lets the composer redraw this panel on its own later, using the
        // arguments stored in block. With a null scope there is nothing to store.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new CompactPanelRestart(state, onSelect, onGroupStep, onAction, modifier, changed, (byte) 0);
        }
    }

    public static final void drawListItem(int digits, float height, ChannelRow item, boolean selected, boolean markMode,
            boolean current, boolean marked, String subtitle, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(287927216);
        // Nine parameters take 3-bit slots from bit 1: digits 2/4, height 16/32, item 128/256,
        // selected 1024/2048, markMode 8192/16384, current in bits 16-18, marked in 19-21,
        // subtitle in 22-24 and onClick in 25-27. Each slot takes the higher value of its pair
        // when the argument compares as changed.
        int dirty = changed | (composer.changed(digits) ? 4 : 2) | (composer.changed(height) ? 32 : 16)
                | (composer.changed(item) ? 256 : 128) | (composer.changed(selected) ? 2048 : 1024)
                | (composer.changed(markMode) ? 16384 : 8192) | (composer.changed(current) ? 131072 : 65536)
                | (composer.changed(marked) ? 1048576 : 524288) | (composer.changed(subtitle) ? 8388608 : 4194304)
                | (composer.changedInstance(onClick) ? 67108864 : 33554432);
        // The mask 0x2492493 keeps bit 0 and the low bit of each of the nine slots. 38347922 is
        // that mask without bit 0, the pattern for every argument comparing equal. With changed 0
        // and nothing changed, dirty masks to exactly that value.
        if (composer.shouldExecute(dirty & 1, (0x2492493 & dirty) != 38347922)) {
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // dirty >> 21 & 0x70 moves onClick's slot from bits 25-27 down to bits 4-6, so
            // 67108864 arrives at clickable as 32. The row is height tall and full width, painted
            // selectedRow when selected and Color.Transparent otherwise.
            UiModifier rowModifier = InteractionModifiers.clickable(dirty >> 21 & 0x70, onClick, composer,
                    ColorOps.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), height), selected ? ChannelListColors.selectedRow : Color.Transparent, ShapeDefaults.rectangle));
            LayoutPolicy boxPolicy = Boxes.boxPolicy(LayoutConstants.topStart, false);
            long boxHash = composer.compoundKeyHash;
            int boxKey = (int) (boxHash ^ boxHash >>> 32);
            LocalsMap boxLocals = composer.currentLocals();
            UiModifier boxMaterialized = UiHelpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor factory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalMap, composer, boxLocals);
            Integer boxKeyValue = boxKey;
            NodeSetter setCompositeKey = LayoutConstants.setKeyHash;
            ComposeNodes.set(setCompositeKey, composer, boxKeyValue);
            ComposeNodes.applyPending(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, boxMaterialized);
            // shifted is dirty >> 6. Masked with 0x70 it moves selected from bits 10-12 to the
            // callee's second slot. Masked with 0xe as itemBits it moves item from bits 7-9 to the
            // first slot.
            int shifted = dirty >> 6;
            // drawSelectionIndicator gets 6 in its first slot, so it skips comparing
            // BoxScopeImpl.INSTANCE. dirty >> 9 & 0x380 moves current from bits 16-18 to bits 7-9.
            // If only selected changed, the value passed is 6 | 32 | 128 = 166.
            drawSelectionIndicator(selected, current, composer, 6 | shifted & 0x70 | dirty >> 9 & 0x380);
            UiModifier contentModifier = LayoutSupport.padding(SizeModifiers.fillMaxSize, 9.0F, 0.0F, 14.0F, 0.0F, 10);
            VerticalAlign centerVertically = LayoutConstants.centerVertically;
            RowPolicy contentPolicy = Rows.rowPolicy(new SpacedArrangement(8.0F, new AlignmentLambda((byte) 22)), centerVertically, composer, 48);
            long contentHash = composer.compoundKeyHash;
            int contentKey = (int) (contentHash ^ contentHash >>> 32);
            LocalsMap contentLocals = composer.currentLocals();
            UiModifier contentMaterialized = UiHelpers.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, contentPolicy);
            ComposeNodes.set(setLocalMap, composer, contentLocals);
            NodeUpdaters.setKeyHash(contentKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, contentMaterialized);
            // The mark is only shown while selected in mark mode
            Boolean mark = selected && markMode ? Boolean.valueOf(marked) : null;
            TextStyleSpec numberStyle = ListTextStyles.number;
            int itemBits = shifted & 0xe;
            // drawItemNumber receives item in bits 1-3, current moved by >> 12 from bits 16-18 to
            // bits 4-6, and digits moved by << 9 from bits 1-3 to bits 10-12. Its mark and style
            // slots are left at 0, so it compares those two itself.
            drawItemNumber(item, current, mark, digits, numberStyle, composer,
                    dirty >> 12 & 0x70 | itemBits | dirty << 9 & 0x1c00);
            // The text column takes weight 1, the width left after the number cell and the 8
            // spacing. It holds the title row and, below it, the subtitle.
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy textPolicy = Columns.columnPolicy(Arrangement.Top, LayoutConstants.startHorizontally, composer, 0);
            long textHash = composer.compoundKeyHash;
            int textKey = (int) (textHash ^ textHash >>> 32);
            LocalsMap textLocals = composer.currentLocals();
            UiModifier textMaterialized = UiHelpers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, textPolicy);
            ComposeNodes.set(setLocalMap, composer, textLocals);
            NodeUpdaters.setKeyHash(textKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, textMaterialized);
            // marked moves by >> 15 from bits 19-21 to drawItemTitle's second slot. item keeps the
            // same itemBits that drawItemNumber got.
            drawItemTitle(item, marked, DefaultTextStyle, composer, 0x180 | itemBits | dirty >> 15 & 0x70);
            // A null subtitle falls back to a fixed placeholder string. drawDetailItem and
            // drawPreviewCard use the same placeholder for a missing programme.
            String subtitleText = subtitle == null ? "\u2014" : subtitle;
            TextStyleSpec subtitleStyle = ListTextStyles.subtitle;
            long subtitleColor = ChannelListColors.nowText;
            Texts.Text(subtitleText, LayoutSupport.padding(base, 0.0F, 2.5F, 0.0F, 0.0F, 13), subtitleColor, 0L, 0L, null, 0L, 2, false, 1,
                    0, null, subtitleStyle, composer, 0, 3120, 55288);
            // Three closes, for the text column, content row and outer box, matching the three startReusableNode
            // calls above.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ListItemRestart(digits, height, item, selected, markMode, current, marked, subtitle, onClick, changed);
        }
    }

    /**
     * Wide layout: header, an optional group strip, then a body row with the bordered item list on
     * the left and a 412-wide side column holding the preview card and the selection panel.
     */
    public static final void drawDetailScreen(ChannelListState state, ChannelRow preview, FocusCoordinator previewState, ChannelRow selected, List entries,
            String status, Function1 onSelect, Function1 onGroupSelect, Function0 onClose, Function1 onAction, UiModifier modifier, Composer composer,
            int changed) {
        // state.position is read once. When it is null, the preview card is treated as live and
        // uses the clock reading taken below; otherwise its value becomes the card's time.
        Long timestamp = state.position;
        List groups = state.groupLabels;
        boolean marking = state.marking;
        composer.startRestartGroup(-69245134);
        // Slots from bit 1: state, preview, previewState at bits 7-9, selected, entries, status,
        // onSelect, onGroupSelect, onClose at bits 25-27 and onAction at bits 28-30. previewState,
        // onClose and onAction are not compared here, so their slots hold only what changed
        // carries. modifier has no slot in the single changed int.
        int dirty = changed | (composer.changed(state) ? 4 : 2) | (composer.changed(preview) ? 32 : 16)
                | (composer.changed(selected) ? 2048 : 1024) | (composer.changed(entries) ? 16384 : 8192)
                | (composer.changed(status) ? 131072 : 65536) | (composer.changedInstance(onSelect) ? 1048576 : 524288)
                | (composer.changedInstance(onGroupSelect) ? 8388608 : 4194304);
        // 0x12492493 adds bit 28 for onAction to the pattern, and 306783378 is that mask less bit
        // 0. As in drawCompactPanel, slots that are never compared reach their lower value only if
        // changed supplies it. So with changed 0 the body always runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            int scrollKey = state.favouriteCount;
            ScrollState scrollState = ScrollLayouts.rememberScrollState(composer);
            // Seconds since the epoch, read fresh each time the body runs. It goes to
            // DetailListContent, to drawSelectionPanel, and to the preview card when
            // state.position is null. Because it moves every second, drawSelectionPanel's own
            // changed(now) check sees a new value whenever a second has passed between passes.
            long now = System.currentTimeMillis() / 1000L;
            // The caller's modifier is made to fill the size first and is then padded 26, 21, 26
            // and 19.
            UiModifier screenModifier = LayoutSupport.padding(modifier.then(SizeModifiers.fillMaxSize), 26.0F, 21.0F, 26.0F, 19.0F);
            ArrangementOrBrush vertical = Arrangement.Top;
            HorizontalAlign start = LayoutConstants.startHorizontally;
            ColumnPolicy screenPolicy = Columns.columnPolicy(vertical, start, composer, 0);
            long screenHash = composer.compoundKeyHash;
            int screenKey = (int) (screenHash ^ screenHash >>> 32);
            LocalsMap screenLocals = composer.currentLocals();
            UiModifier screenMaterialized = UiHelpers.materialize(composer, screenModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor factory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setMeasurePolicy, composer, screenPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalMap, composer, screenLocals);
            Integer screenKeyValue = screenKey;
            NodeSetter setCompositeKey = LayoutConstants.setKeyHash;
            ComposeNodes.set(setCompositeKey, composer, screenKeyValue);
            ComposeNodes.applyPending(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, screenMaterialized);
            VerticalAlign centerVertically = LayoutConstants.centerVertically;
            ArrangementOrBrush horizontal = Arrangement.Start;
            RowPolicy headerPolicy = Rows.rowPolicy(horizontal, centerVertically, composer, 48);
            long headerHash = composer.compoundKeyHash;
            int headerKey = (int) (headerHash ^ headerHash >>> 32);
            LocalsMap headerLocals = composer.currentLocals();
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier headerMaterialized = UiHelpers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, headerPolicy);
            ComposeNodes.set(setLocalMap, composer, headerLocals);
            NodeUpdaters.setKeyHash(headerKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, headerMaterialized);
            // The header row runs logo, title, page counter, status and close button. Only the
            // title has weight 1, so it takes the width the other four leave.
            drawHeaderLogo(composer, 0);
            String title = marking ? ListStrings.current().markTitle() : state.title;
            TextStyleSpec titleStyle = ListTextStyles.header;
            // While marking, the title is drawn in ChannelListColors.highlight. Otherwise it uses
            // ChannelListColors.nowText here, where the compact panel uses textPrimary.
            long titleColor = marking ? ChannelListColors.highlight : ChannelListColors.nowText;
            Texts.Text(title, Weights.weight(1.0F, true), titleColor, 0L, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0,
                    3120, 55288);
            // Same page caption as the compact panel. Here captionStyle holds
            // ListTextStyles.counter, and the status text reuses it.
            String pageText = pageLabel(pageOf(state, state.pageSize), state.channels.size());
            TextStyleSpec captionStyle = ListTextStyles.counter;
            long mutedColor = ChannelListColors.textMuted;
            Texts.Text(pageText, null, mutedColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0,
                    65530);
            long textColor = ChannelListColors.textPrimary;
            // dirty >> 15 & 0xe moves status's slot from bits 16-18 to bits 1-3, the text
            // argument's slot in the Text call.
            Texts.Text(status, LayoutSupport.padding(base, 10.0F, 0.0F, 0.0F, 0.0F, 14), textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    captionStyle, composer, dirty >> 15 & 0xe, 0, 65528);
            CloseButton.draw(6, onClose, composer, LayoutSupport.padding(base, 4.0F, 0.0F, 0.0F, 0.0F, 14));
            composer.endGroup(true);
            // With groups present, the wide layout shows a scrolling chip strip instead of the
            // pager. dirty >> 18 & 0x70 moves onGroupSelect from bits 22-24 to bits 4-6, and the
            // state slot passes through unchanged.
            if (!groups.isEmpty()) {
                composer.startReplaceableGroup(765919891);
                drawGroupStrip(state, onGroupSelect, LayoutSupport.padding(base, 0.0F, 11.0F, 0.0F, 0.0F, 13), composer,
                        dirty & 0xe | dirty >> 18 & 0x70);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(766030406);
                composer.endGroup(false);
            }
            UiModifier bodyModifier = LayoutSupport.padding(ModifierCompanion.INSTANCE, 0.0F, 12.0F, 0.0F, 0.0F, 13);
            // The body row places the bordered list column and the 412-wide side column 18 apart,
            // both aligned to the top.
            RowPolicy bodyPolicy = Rows.rowPolicy(new SpacedArrangement(18.0F, new AlignmentLambda((byte) 22)), LayoutConstants.top, composer, 0);
            long bodyHash = composer.compoundKeyHash;
            int bodyKey = (int) (bodyHash ^ bodyHash >>> 32);
            LocalsMap bodyLocals = composer.currentLocals();
            UiModifier bodyMaterialized = UiHelpers.materialize(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, bodyPolicy);
            ComposeNodes.set(setLocalMap, composer, bodyLocals);
            NodeUpdaters.setKeyHash(bodyKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, bodyMaterialized);
            UiModifier listWeight = Weights.weight(1.0F, true);
            FillElement fillMaxHeight = SizeModifiers.fillMaxHeight;
            UiModifier listHeight = listWeight.then(fillMaxHeight);
            float hairline = ChannelListDimens.hairline;
            long borderColor = ChannelListColors.border;
            ShapeSpec rect = ShapeDefaults.rectangle;
            // The list column has weight 1 and full height, a hairline border in
            // ChannelListColors.border, and panelBackground behind its content.
            UiModifier listModifier = ColorOps.background(UiHelpers.border(listHeight, hairline, borderColor, rect), ChannelListColors.panelBackground, rect);
            ColumnPolicy listPolicy = Columns.columnPolicy(vertical, start, composer, 0);
            long listHash = composer.compoundKeyHash;
            int listKey = (int) (listHash ^ listHash >>> 32);
            LocalsMap listLocals = composer.currentLocals();
            UiModifier listMaterialized = UiHelpers.materialize(composer, listModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, listPolicy);
            ComposeNodes.set(setLocalMap, composer, listLocals);
            NodeUpdaters.setKeyHash(listKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, listMaterialized);
            UiModifier scrollModifier = SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F);
            // Same rule as in drawCompactPanel: only a state slot of exactly 4, or an empty
            // remembered slot, replaces the PageScrollTarget. This one is built with (byte) 0,
            // where the compact one uses (byte) 1.
            boolean stateChanged = (dirty & 0xe) == 4;
            Object scrollHandler = composer.rememberedValue();
            if (stateChanged || scrollHandler == ComposerCompanion.Empty) {
                scrollHandler = new PageScrollTarget(state, (byte) 0);
                composer.updateRememberedValue(scrollHandler);
            }
            // DetailListContent is given now on top of onAction, state, scrollKey and onSelect.
            // The list content therefore sees the same clock reading as the preview card and the
            // selection panel in this pass.
            BoxWithConstraints.box(InteractionModifiers.scrollTo(scrollModifier, scrollState, (Function1) scrollHandler, composer), null,
                    UiHelpers.rememberGestureState(-1262994443, new DetailListContent(onAction, state, scrollKey, now, onSelect), composer), composer, 3072);
            drawDivider(composer, 0);
            UiModifier footerModifier = LayoutSupport.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 13.0F, 8.0F);
            RowPolicy footerPolicy = Rows.rowPolicy(horizontal, centerVertically, composer, 48);
            long footerHash = composer.compoundKeyHash;
            int footerKey = (int) (footerHash ^ footerHash >>> 32);
            LocalsMap footerLocals = composer.currentLocals();
            UiModifier footerMaterialized = UiHelpers.materialize(composer, footerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, footerPolicy);
            ComposeNodes.set(setLocalMap, composer, footerLocals);
            NodeUpdaters.setKeyHash(footerKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, footerMaterialized);
            // Marking text comes first. After that, detailFooter applies with no groups and
            // detailGroupsFooter with groups. Neither detail variant takes state.uiMode, unlike
            // the compact footer strings.
            String footerText = marking ? ListStrings.current().markFooter() : groups.isEmpty() ? ListStrings.current().detailFooter() : ListStrings.current().detailGroupsFooter();
            TextStyleSpec footerStyle = ListTextStyles.caption;
            UiModifier footerWeight = Weights.weight(1.0F, true);
            Texts.Text(footerText, footerWeight, mutedColor, 0L, 0L, null, 0L, 0, false, 1, 0, null, footerStyle, composer, 0,
                    3072, 57336);
            if (marking) {
                composer.startReplaceableGroup(-2112764358);
                drawBadge(ListStrings.current().markBadge(), composer, 0);
            } else {
                composer.startReplaceableGroup(-1071136645);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // FooterHints is drawn inside the list column, below the footer row, with 13 padding
            // at the sides to match the footer. The close right after it ends the list column.
            FooterHints.draw(state.sections, LayoutSupport.padding(base, 13.0F, 0.0F, 13.0F, 9.0F, 2), composer, 0);
            composer.endGroup(true);
            // The side column is 412 wide and fills the body height, with the preview card on top
            // and the selection panel 12 below it.
            UiModifier sideModifier = SizeModifiers.width(base, 412.0F).then(fillMaxHeight);
            ColumnPolicy sidePolicy = Columns.columnPolicy(vertical, start, composer, 0);
            long sideHash = composer.compoundKeyHash;
            int sideKey = (int) (sideHash ^ sideHash >>> 32);
            LocalsMap sideLocals = composer.currentLocals();
            UiModifier sideMaterialized = UiHelpers.materialize(composer, sideModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, sidePolicy);
            ComposeNodes.set(setLocalMap, composer, sideLocals);
            NodeUpdaters.setKeyHash(sideKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, sideMaterialized);
            // A null timestamp gives live = true and time = now; a position of 1000 gives time
            // 1000 and live false, so the card shows the timeshift tag. dirty >> 3 & 0x7e moves
            // preview and previewState into bits 1-6. progressInfo, time and live are compared
            // inside the card.
            drawPreviewCard(preview, previewState, state.playingNowNext, timestamp != null ? timestamp.longValue() : now,
                    timestamp == null, composer, dirty >> 3 & 0x7e);
            // dirty >> 9 & 0x7e moves selected from bits 10-12 and entries from bits 13-15 into
            // bits 1-6. now and modifier are compared inside drawSelectionPanel.
            drawSelectionPanel(selected, entries, now, LayoutSupport.padding(ModifierCompanion.INSTANCE, 0.0F, 12.0F, 0.0F, 0.0F, 13), composer,
                    dirty >> 9 & 0x7e);
            // Closes the side column, body row and screen, in that order. Together with the
            // header, footer and list closes above, this matches the six startReusableNode calls.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailScreenRestart(state, preview, previewState, selected, entries, status, onSelect, onGroupSelect, onClose,
                    onAction, modifier, changed);
        }
    }

    public static final void drawDetailItem(int digits, float height, ChannelRow item, boolean selected, boolean markMode,
            boolean current, boolean marked, NowNext progressInfo, long now, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-920937002);
        // The first seven slots match drawListItem. After them come progressInfo at bits 22-24,
        // now at bits 25-27 and onClick at bits 28-30.
        int dirty = changed | (composer.changed(digits) ? 4 : 2) | (composer.changed(height) ? 32 : 16)
                | (composer.changed(item) ? 256 : 128) | (composer.changed(selected) ? 2048 : 1024)
                | (composer.changed(markMode) ? 16384 : 8192) | (composer.changed(current) ? 131072 : 65536)
                | (composer.changed(marked) ? 1048576 : 524288) | (composer.changed(progressInfo) ? 8388608 : 4194304)
                | (composer.changed(now) ? 67108864 : 33554432) | (composer.changedInstance(onClick) ? 536870912 : 268435456);
        // All ten parameters are compared here. With changed 0, the lower values sum to 306783378
        // exactly when every argument compared equal, so the body can be skipped only in that
        // case.
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            // progressInfo.now is the only part of progressInfo used. A null progressInfo and a
            // null now both lead to the placeholder title, no time range and an empty track.
            Programme progress = progressInfo != null ? progressInfo.now : null;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier sizeModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), height);
            long background = selected ? ChannelListColors.selectedRow : Color.Transparent;
            ShapeSpec rect = ShapeDefaults.rectangle;
            // dirty >> 24 & 0x70 moves onClick from bits 28-30 down to clickable's bits 4-6, so
            // 536870912 arrives as 32.
            UiModifier rowModifier = InteractionModifiers.clickable(dirty >> 24 & 0x70, onClick, composer, ColorOps.background(sizeModifier, background, rect));
            BiasAlignment topStart = LayoutConstants.topStart;
            LayoutPolicy boxPolicy = Boxes.boxPolicy(topStart, false);
            long boxHash = composer.compoundKeyHash;
            int boxKey = (int) (boxHash ^ boxHash >>> 32);
            LocalsMap boxLocals = composer.currentLocals();
            UiModifier boxMaterialized = UiHelpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor factory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setMeasurePolicy, composer, boxPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalMap, composer, boxLocals);
            Integer boxKeyValue = boxKey;
            NodeSetter setCompositeKey = LayoutConstants.setKeyHash;
            ComposeNodes.set(setCompositeKey, composer, boxKeyValue);
            ComposeNodes.applyPending(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, boxMaterialized);
            int shifted = dirty >> 6;
            // Same forwarding as in drawListItem: 6 for the box scope, selected into bits 4-6 and
            // current into bits 7-9.
            drawSelectionIndicator(selected, current, composer, 6 | shifted & 0x70 | dirty >> 9 & 0x380);
            UiModifier contentModifier = LayoutSupport.padding(SizeModifiers.fillMaxSize, 9.0F, 0.0F, 13.0F, 0.0F, 10);
            VerticalAlign centerVertically = LayoutConstants.centerVertically;
            // The content row is spaced 9 here, against 8 in drawListItem, and padded 9 at the
            // start and 13 at the end.
            RowPolicy contentPolicy = Rows.rowPolicy(new SpacedArrangement(9.0F, new AlignmentLambda((byte) 22)), centerVertically, composer, 48);
            long contentHash = composer.compoundKeyHash;
            int contentKey = (int) (contentHash ^ contentHash >>> 32);
            LocalsMap contentLocals = composer.currentLocals();
            UiModifier contentMaterialized = UiHelpers.materialize(composer, contentModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, contentPolicy);
            ComposeNodes.set(setLocalMap, composer, contentLocals);
            NodeUpdaters.setKeyHash(contentKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, contentMaterialized);
            // The mark is only shown while selected in mark mode
            Boolean mark = selected && markMode ? Boolean.valueOf(marked) : null;
            TextStyleSpec numberStyle = ListTextStyles.number;
            int itemBits = shifted & 0xe;
            // The same three slots as in drawListItem reach drawItemNumber: item, current and
            // digits. The mark and style slots are left for the callee to compare.
            drawItemNumber(item, current, mark, digits, numberStyle, composer,
                    itemBits | dirty >> 12 & 0x70 | dirty << 9 & 0x1c00);
            UiModifier textWeight = Weights.weight(1.0F, true);
            ColumnPolicy textPolicy = Columns.columnPolicy(Arrangement.Top, LayoutConstants.startHorizontally, composer, 0);
            long textHash = composer.compoundKeyHash;
            int textKey = (int) (textHash ^ textHash >>> 32);
            LocalsMap textLocals = composer.currentLocals();
            UiModifier textMaterialized = UiHelpers.materialize(composer, textWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, textPolicy);
            ComposeNodes.set(setLocalMap, composer, textLocals);
            NodeUpdaters.setKeyHash(textKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, textMaterialized);
            drawItemTitle(item, marked, DefaultTextStyle, composer, 0x180 | itemBits | dirty >> 15 & 0x70);
            // The info row sits 3 below the title, aligned on bottoms. The programme title takes
            // weight 1 and is followed by the time range when there is a programme.
            UiModifier infoModifier = LayoutSupport.padding(base, 0.0F, 3.0F, 0.0F, 0.0F, 13);
            VerticalAlign infoAlignment = LayoutConstants.bottom;
            RowPolicy infoPolicy = Rows.rowPolicy(Arrangement.Start, infoAlignment, composer, 48);
            long infoHash = composer.compoundKeyHash;
            int infoKey = (int) (infoHash ^ infoHash >>> 32);
            LocalsMap infoLocals = composer.currentLocals();
            UiModifier infoMaterialized = UiHelpers.materialize(composer, infoModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, infoPolicy);
            ComposeNodes.set(setLocalMap, composer, infoLocals);
            NodeUpdaters.setKeyHash(infoKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, infoMaterialized);
            String progressText = progress != null ? progress.title : "\u2014";
            TextStyleSpec progressStyle = ListTextStyles.subtitle;
            long progressColor = ChannelListColors.nowText;
            Texts.Text(progressText, Weights.weight(1.0F, true), progressColor, 0L, 0L, null, 0L, 2, false, 1, 0, null,
                    progressStyle, composer, 0, 3120, 55288);
            // The time range appears only with a programme, and its padding of 8 keeps it apart
            // from the title. The other branch opens and closes its own empty group.
            if (progress != null) {
                composer.startReplaceableGroup(739967024);
                String rangeText = ProgrammeTimes.timeRange(progress.start, progress.end);
                TextStyleSpec rangeStyle = ListTextStyles.caption;
                long rangeColor = ChannelListColors.textMuted;
                Texts.Text(rangeText, LayoutSupport.padding(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), rangeColor, 0L, 0L, null, 0L, 0, false, 1,
                        0, null, rangeStyle, composer, 0, 3072, 57336);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(740319432);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // The track is 1.5 high and full width, 5 below the info row, and painted
            // progressTrack. The fill box inside it is drawn only when there is a programme.
            UiModifier trackModifier = ColorOps.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(LayoutSupport.padding(base, 0.0F, 5.0F, 0.0F, 0.0F, 13), 1.0F), 1.5F), ChannelListColors.progressTrack,
                    rect);
            LayoutPolicy trackPolicy = Boxes.boxPolicy(topStart, false);
            long trackHash = composer.compoundKeyHash;
            int trackKey = (int) (trackHash ^ trackHash >>> 32);
            LocalsMap trackLocals = composer.currentLocals();
            UiModifier trackMaterialized = UiHelpers.materialize(composer, trackModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, trackPolicy);
            ComposeNodes.set(setLocalMap, composer, trackLocals);
            NodeUpdaters.setKeyHash(trackKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, trackMaterialized);
            if (progress != null) {
                composer.startReplaceableGroup(-751072278);
                // The fill width comes from ProgrammeTimes.progress over progress.start, progress.end and now. The current
                // item uses ChannelListColors.current and the others ChannelListColors.faint.
                Boxes.box(ColorOps.background(SizeModifiers.fillMaxWidth(base, ProgrammeTimes.progress(progress.start, progress.end, now)).then(SizeModifiers.fillMaxHeight), current ? ChannelListColors.current : ChannelListColors.faint, rect),
                        composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-750707098);
                composer.endGroup(false);
            }
            // These four closes end the track, text column, content row and box. With the info row
            // closed earlier, they match the five startReusableNode calls in this method.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new DetailItemRestart(digits, height, item, selected, markMode, current, marked, progressInfo, now, onClick,
                    changed);
        }
    }

    /**
     * Row 29 high holding a previous arrow, a caption with one dot per group, and a next arrow.
     * Each arrow calls onStep through its own cached handler.
     */
    public static final void drawGroupPager(ChannelListState state, Function1 onStep, UiModifier modifier, Composer composer, int changed) {
        // The group list is read before the restart group opens. The caption and the dot loop both
        // use it.
        List groups = state.groupLabels;
        composer.startRestartGroup(168145916);
        int dirty;
        // A slot the caller already filled is trusted as it is, and only an empty slot triggers a
        // comparison. drawCompactPanel fills the state and onStep slots, so from there only
        // modifier is compared.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onStep) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        // 0x93 covers bit 0 and the low bit of each of the three slots, and 146 is every slot at
        // its lower value.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            UiModifier rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 29.0F);
            VerticalAlign centerVertically = LayoutConstants.centerVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangement.Start, centerVertically, composer, 48);
            long rowHash = composer.compoundKeyHash;
            int rowKey = (int) (rowHash ^ rowHash >>> 32);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = UiHelpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor factory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalMap, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            NodeSetter setCompositeKey = LayoutConstants.setKeyHash;
            ComposeNodes.set(setCompositeKey, composer, rowKeyValue);
            ComposeNodes.applyPending(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, rowMaterialized);
            TextStyleSpec arrowStyle = ListTextStyles.header;
            long arrowColor = ChannelListColors.textMuted;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // Both arrows are 28 wide and full height, at the two ends of the 29-high row. The
            // caption column sits between them with weight 1.
            UiModifier previousModifier = SizeModifiers.width(base, 28.0F).then(SizeModifiers.fillMaxHeight);
            // stepBits == 32 means onStep compared as changed, either here or in the caller. Both
            // cached handlers are rebuilt then, so neither one keeps an older onStep.
            int stepBits = dirty & 0x70;
            boolean stepChanged = stepBits == 32;
            // The composer matches this rememberedValue read and the one for nextAction to their
            // slots by call order, so the previous handler is always read first.
            Object previousAction = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            if (stepChanged || previousAction == empty) {
                previousAction = new GroupStepAction(onStep, (byte) 0);
                composer.updateRememberedValue(previousAction);
            }
            Texts.Text("\u25c4", InteractionModifiers.clickable(0, (Function0) previousAction, composer, previousModifier), arrowColor, 0L, 0L, null, 0L,
                    0, false, 0, 0, null, arrowStyle, composer, 6, 0, 65528);
            WeightModifier weight = new WeightModifier(1.0F, true);
            HorizontalAlign centerHorizontally = LayoutConstants.centerHorizontally;
            // The caption column centers its children horizontally and stacks the caption above
            // the dot row, 3.5 apart.
            ColumnPolicy pagerPolicy = Columns.columnPolicy(new SpacedArrangement(3.5F, new AlignmentLambda((byte) 22)), centerHorizontally, composer, 48);
            long pagerHash = composer.compoundKeyHash;
            int pagerKey = (int) (pagerHash ^ pagerHash >>> 32);
            LocalsMap pagerLocals = composer.currentLocals();
            UiModifier pagerMaterialized = UiHelpers.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, pagerPolicy);
            ComposeNodes.set(setLocalMap, composer, pagerLocals);
            NodeUpdaters.setKeyHash(pagerKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, pagerMaterialized);
            // Any selectedIndex outside 0 until groups.size(), -1 included, shows an empty
            // caption, and then no dot is highlighted either.
            int selectedIndex = state.selectedGroup;
            Object caption;
            if (selectedIndex >= 0 && selectedIndex < groups.size()) {
                caption = groups.get(selectedIndex);
            } else {
                caption = "";
            }
            // Elements of state.groupLabels must be Strings, or this cast throws ClassCastException.
            String captionText = (String) caption;
            long captionColor = ChannelListColors.textPrimary;
            Texts.Text(captionText, null, captionColor, 0L, 0L, null, 0L, 2, false, 1, 0, null, arrowStyle, composer, 0,
                    3120, 55290);
            RowPolicy dotsPolicy = Rows.rowPolicy(new SpacedArrangement(2.0F, new AlignmentLambda((byte) 22)), LayoutConstants.top, composer, 0);
            long dotsHash = composer.compoundKeyHash;
            int dotsKey = (int) (dotsHash ^ dotsHash >>> 32);
            LocalsMap dotsLocals = composer.currentLocals();
            UiModifier dotsMaterialized = UiHelpers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, dotsPolicy);
            ComposeNodes.set(setLocalMap, composer, dotsLocals);
            NodeUpdaters.setKeyHash(dotsKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, dotsMaterialized);
            // The loop's replaceable group closes at the endGroup(false) after the loop. The two
            // endGroup(true) calls after that close the dot row and then the caption column.
            composer.startReplaceableGroup(38224853);
            // One dot per group, the current one highlighted
            IntIterator dotIterator = new IntRange(0, groups.size() - 1).iterator();
            while (dotIterator.hasNext()) {
                int index = dotIterator.nextInt();
                // The dot at selectedIndex uses ChannelListColors.highlight and the others ChannelListColors.faint. Every dot is 6 wide
                // and 1 high.
                Boxes.box(ColorOps.background(SizeModifiers.height(SizeModifiers.width(base, 6.0F), 1.0F), index == selectedIndex ? ChannelListColors.highlight : ChannelListColors.faint, ShapeDefaults.rectangle), composer,
                        0);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            composer.endGroup(true);
            TextStyleSpec nextStyle = ListTextStyles.header;
            long nextColor = ChannelListColors.textMuted;
            UiModifier nextModifier = SizeModifiers.width(base, 28.0F).then(SizeModifiers.fillMaxHeight);
            // The same stepBits test as for the previous arrow, so the two handlers are always
            // rebuilt together.
            boolean nextChanged = stepBits == 32;
            Object nextAction = composer.rememberedValue();
            if (nextChanged || nextAction == empty) {
                nextAction = new GroupStepAction(onStep, (byte) 1);
                composer.updateRememberedValue(nextAction);
            }
            Texts.Text("\u25ba", InteractionModifiers.clickable(0, (Function0) nextAction, composer, nextModifier), nextColor, 0L, 0L, null, 0L, 0, false,
                    0, 0, null, nextStyle, composer, 6, 0, 65528);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GroupPagerRestart(state, onStep, modifier, changed, (byte) 1);
        }
    }

    /**
     * A chip 25 high with 11 horizontal padding. Active chips use activeChip for both border and
     * fill, with the label in SemiBold and activeChipText. Inactive chips use chipFill, a faint
     * border and a Normal label in textSecondary. Slots are label 2/4, active 16/32 and onClick
     * 128/256, all compared here.
     */
    public static final void drawChip(String label, boolean active, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-574732482);
        int dirty = changed | (composer.changed(label) ? 4 : 2) | (composer.changed(active) ? 32 : 16)
                | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // dirty >> 3 & 0x70 moves onClick from bits 7-9 to clickable's bits 4-6.
            UiModifier clickable = InteractionModifiers.clickable(dirty >> 3 & 0x70, onClick, composer, SizeModifiers.height(ModifierCompanion.INSTANCE, 25.0F));
            float hairline = ChannelListDimens.hairline;
            long borderColor = active ? ChannelListColors.activeChip : ChannelListColors.faint;
            ShapeSpec rect = ShapeDefaults.rectangle;
            UiModifier chipModifier = LayoutSupport.paddingSymmetricMasked(ColorOps.background(UiHelpers.border(clickable, hairline, borderColor, rect), active ? ChannelListColors.activeChip : ChannelListColors.chipFill,
                    rect), 11.0F, 0.0F, 2);
            LayoutPolicy boxPolicy = Boxes.boxPolicy(LayoutConstants.center, false);
            long boxHash = composer.compoundKeyHash;
            int boxKey = (int) (boxHash ^ boxHash >>> 32);
            LocalsMap boxLocals = composer.currentLocals();
            UiModifier boxMaterialized = UiHelpers.materialize(composer, chipModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutConstants.setPolicy, composer, boxPolicy);
            ComposeNodes.set(LayoutConstants.setLocalValues, composer, boxLocals);
            Integer boxKeyValue = boxKey;
            ComposeNodes.set(LayoutConstants.setKeyHash, composer, boxKeyValue);
            ComposeNodes.applyPending(composer);
            ComposeNodes.set(LayoutConstants.setModifier, composer, boxMaterialized);
            TextStyleSpec labelStyle = TextStyleSpec.copy(ListTextStyles.chip, 0L, active ? FontWeight.SemiBold : FontWeight.Normal, null, 0L, 0L, null, 16777211);
            // dirty & 0xe hands label's slot to the Text call as the slot of its text argument.
            Texts.Text(label, null, active ? ChannelListColors.activeChipText : ChannelListColors.textSecondary, 0L, 0L, null, 0L, 0, false, 1, 0, null, labelStyle, composer,
                    dirty & 0xe, 3072, 57338);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ChipRestart(label, active, onClick, changed, (byte) 1);
        }
    }

    /**
     * Scrolling row of groups with a fade at the end edge and a one-based counter after it.
     */
    public static final void drawGroupStrip(ChannelListState state, Function1 onSelect, UiModifier modifier, Composer composer, int changed) {
        // selectedIndex is read once. It serves both as a key for the scroll effect and as the
        // base of the counter.
        int selectedIndex = state.selectedGroup;
        composer.startRestartGroup(1051316503);
        // state and modifier are compared on every call, even when changed already fills their
        // slots. Only onSelect honors a filled slot. The resulting layout matches drawGroupPager:
        // state 2/4, onSelect 16/32, modifier 128/256.
        int stateBits = changed | (composer.changed(state) ? 4 : 2);
        int dirty = ((changed & 0x30) == 0 ? stateBits | (composer.changedInstance(onSelect) ? 32 : 16) : stateBits)
                | (composer.changed(modifier) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // listState is remembered in this group and handed both to the chip row and to
            // ChipScrollLambda.
            LazyListState listState = LazyListStates.rememberLazyListState(composer);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            // A MutableState starting at false is created only while this slot is empty and is
            // then reused by later passes. ChipScrollLambda is the only thing here that receives
            // it.
            if (remembered == empty) {
                remembered = StateHelper.createState(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            MutableState flagState = (MutableState) remembered;
            List groups = state.groupLabels;
            Integer indexKey = selectedIndex;
            Integer countKey = groups.size();
            int stateArg = dirty & 0xe;
            // This uses | rather than ||, so composer.changed(listState) runs every time, even when the
            // state slot already reads 4.
            boolean effectChanged = stateArg == 4 | composer.changed(listState);
            // A new ChipScrollLambda is stored when the state slot reads 4, when listState
            // compared as changed, or when the slot is empty. Otherwise the stored one is passed
            // on unchanged, even if selectedIndex moved.
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new ChipScrollLambda(state, listState, flagState, null, (byte) 0);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed on the selected index and the group count, so a change in either
            // one restarts it.
            Effects.launch(indexKey, countKey, (Function2) effect, composer);
            UiModifier rowModifier = SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 25.0F);
            VerticalAlign centerVertically = LayoutConstants.centerVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangement.Start, centerVertically, composer, 48);
            long rowHash = composer.compoundKeyHash;
            int rowKey = (int) (rowHash ^ rowHash >>> 32);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = UiHelpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor factory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalMap, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            NodeSetter setCompositeKey = LayoutConstants.setKeyHash;
            ComposeNodes.set(setCompositeKey, composer, rowKeyValue);
            ComposeNodes.applyPending(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, rowMaterialized);
            ModifierElement weight = new WeightModifier(1.0F, true);
            FillElement fillMaxHeight = SizeModifiers.fillMaxHeight;
            UiModifier stripModifier = weight.then(fillMaxHeight);
            LayoutPolicy boxPolicy = Boxes.boxPolicy(LayoutConstants.topStart, false);
            long boxHash = composer.compoundKeyHash;
            int boxKey = (int) (boxHash ^ boxHash >>> 32);
            LocalsMap boxLocals = composer.currentLocals();
            UiModifier boxMaterialized = UiHelpers.materialize(composer, stripModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, boxPolicy);
            ComposeNodes.set(setLocalMap, composer, boxLocals);
            NodeUpdaters.setKeyHash(boxKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, boxMaterialized);
            FillElement fillMax = SizeModifiers.fillMaxSize;
            SpacedArrangement spacing = new SpacedArrangement(6.0F, new AlignmentLambda((byte) 22));
            // The chip items are rebuilt when the state slot reads 4 or the onSelect slot reads
            // 32. Otherwise the remembered GroupChipItems keeps its earlier state and onSelect.
            int itemsChanged = (stateArg == 4 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0);
            Object content = composer.rememberedValue();
            if (itemsChanged != 0 || content == empty) {
                content = new GroupChipItems(state, onSelect, (byte) 8);
                composer.updateRememberedValue(content);
            }
            // lazyRow fills the box, spaces chips 6 apart, centers them vertically and reads its
            // items from the remembered content.
            ScrollLayouts.lazyRow(fillMax, listState, null, spacing, centerVertically, null, false, null, (Function1) content, composer,
                    196614, 460);
            BiasAlignment centerEnd = LayoutConstants.centerEnd;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // A 36-wide overlay at the end edge, with its gradient going from Color.Transparent at stop 0 to
            // ChannelListColors.fadeEnd at stop 1.
            UiModifier fadeModifier = SizeModifiers.width(boxScope.align(base, centerEnd), 36.0F).then(fillMaxHeight);
            Float startStop = 0.0F;
            long startColor = Color.Transparent;
            Color startValue = new Color(startColor);
            Pair startPair = new Pair(startStop, startValue);
            Float endStop = 1.0F;
            long endColor = ChannelListColors.fadeEnd;
            Color endValue = new Color(endColor);
            // The fade box comes after lazyRow in the same topStart box, so it paints over the
            // chips at the end edge.
            Boxes.box(ColorOps.background(fadeModifier, ArrangementOrBrush.horizontalGradient(new Pair[]{startPair, new Pair(endStop, endValue)})), composer, 0);
            // Closes the strip box. The counter that follows is a sibling in the outer row, padded
            // 10 from the strip.
            composer.endGroup(true);
            // One-based: index 2 of 5 groups shows "3 / 5", and an index of -1 shows "0 / 5".
            String counter = selectedIndex + 1 + " / " + groups.size();
            TextStyleSpec counterStyle = ListTextStyles.counter;
            long counterColor = ChannelListColors.textMuted;
            Texts.Text(counter, LayoutSupport.padding(base, 10.0F, 0.0F, 0.0F, 0.0F, 14), counterColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, counterStyle, composer, 0, 0, 65528);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new GroupStripRestart(state, onSelect, modifier, changed);
        }
    }

    /**
     * Draws a full-height bar along the start edge. selected wins and draws a 2.5-wide bar in
     * selectionBar; current alone draws a 2.0-wide bar in ChannelListColors.current. The slots are
     * box scope 2/4, selected 16/32 and current 128/256.
     */
    public static final void drawSelectionIndicator(boolean selected, boolean current, Composer composer, int changed) {
        composer.startRestartGroup(-745968697);
        BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
        int dirty;
        if ((changed & 6) == 0) {
            // The box scope is the constant BoxScopeImpl.INSTANCE, so drawListItem and
            // drawDetailItem pass 6 in this slot and the comparison is skipped.
            dirty = (composer.changed(boxScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(current) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // With neither flag set nothing is drawn. This early return stores its own object in
            // scope.block because the common tail below is not reached.
            if (!selected && !current) {
                ScopeUpdateScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.block = new SelectionIndicatorRestart(selected, current, changed, (byte) 0);
                }
                return;
            }
            Boxes.box(ColorOps.background(SizeModifiers.width(boxScope.align(ModifierCompanion.INSTANCE, LayoutConstants.centerStart).then(SizeModifiers.fillMaxHeight), selected ? 2.5F : 2.0F), selected ? ChannelListColors.selectionBar : ChannelListColors.current,
                    ShapeDefaults.rectangle), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.block = new SelectionIndicatorRestart(selected, current, changed, (byte) 1);
    }

    /**
     * Title on one line with up to two trailing marks: one when item.hasCatchup() is true, and a star when
     * marked.
     */
    public static final void drawItemTitle(ChannelRow item, boolean marked, TextStyleSpec style, Composer composer, int changed) {
        // Bit 3 (8) of item's slot asks for changedInstance instead of changed. drawListItem and
        // drawDetailItem always fill this slot with at least 2, so for them item is never compared
        // here.
        composer.startRestartGroup(1766062262);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(marked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            VerticalAlign centerVertically = LayoutConstants.centerVertically;
            // The row spaces the title and its marks 5 apart. The title's weight is not set to
            // fill, so it can be narrower than its share.
            RowPolicy rowPolicy = Rows.rowPolicy(new SpacedArrangement(5.0F, new AlignmentLambda((byte) 22)), centerVertically, composer, 48);
            long rowHash = composer.compoundKeyHash;
            // The same fold as elsewhere, with the XOR operands swapped; XOR is commutative, so
            // the key is the same.
            int rowKey = (int) (rowHash >>> 32 ^ rowHash);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = UiHelpers.materialize(composer, ModifierCompanion.INSTANCE);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeFactories.layoutNode);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutConstants.setPolicy, composer, rowPolicy);
            ComposeNodes.set(LayoutConstants.setLocalValues, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            ComposeNodes.set(LayoutConstants.setKeyHash, composer, rowKeyValue);
            ComposeNodes.applyPending(composer);
            ComposeNodes.set(LayoutConstants.setModifier, composer, rowMaterialized);
            String title = item.name;
            long titleColor = ChannelListColors.textPrimary;
            // dirty << 12 & 0x380000 moves style from bits 7-9 to bits 19-21 of the Text call's
            // second changed word, next to 0xc30.
            Texts.Text(title, new WeightModifier(1.0F, false), titleColor, 0L, 0L, null, 0L, 2, false, 1, 0, null, style, composer, 0,
                    dirty << 12 & 0x380000 | 0xc30, 55288);
            // The catchup mark and the marked glyph are independent. A marked item with catchup
            // shows both, catchup first.
            if (item.hasCatchup()) {
                composer.startReplaceableGroup(-2106041348);
                CatchupIcon.draw(0, 1, composer, null);
            } else {
                composer.startReplaceableGroup(-862762736);
            }
            composer.endGroup(false);
            if (marked) {
                composer.startReplaceableGroup(-862736665);
                TextStyleSpec starStyle = ListTextStyles.chip;
                Texts.Text("\u2605", null, ChannelListColors.highlight, 0L, 0L, null, 0L, 0, false, 0, 0, null, starStyle, composer, 6, 0, 65530);
            } else {
                composer.startReplaceableGroup(-862666512);
            }
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemTitleRestart(item, marked, style, changed);
        }
    }

    /**
     * A fixed-width number cell: a MarkWidth box for the mark or the current dot, then the index.
     * Slots are item 2/4 with bit 3 for an identity check, current 16/32, mark 128/256, digits
     * 1024/2048 and style 8192/16384. Each is compared only when changed leaves it 0.
     */
    public static final void drawItemNumber(ChannelRow item, boolean current, Boolean mark, int digits, TextStyleSpec style,
            Composer composer, int changed) {
        composer.startRestartGroup(1904112865);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(current) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(mark) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(digits) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(style) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Width grows with the number of digits plus a fixed column for the mark
            float digitsWidth = DigitWidth * digits;
            float markWidth = MarkWidth;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier rowModifier = SizeModifiers.width(base, digitsWidth + markWidth);
            VerticalAlign centerVertically = LayoutConstants.centerVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangement.Start, centerVertically, composer, 48);
            long rowHash = composer.compoundKeyHash;
            int rowKey = (int) (rowHash ^ rowHash >>> 32);
            LocalsMap rowLocals = composer.currentLocals();
            UiModifier rowMaterialized = UiHelpers.materialize(composer, rowModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor factory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalMap, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            NodeSetter setCompositeKey = LayoutConstants.setKeyHash;
            ComposeNodes.set(setCompositeKey, composer, rowKeyValue);
            ComposeNodes.applyPending(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, rowMaterialized);
            UiModifier markModifier = SizeModifiers.width(base, markWidth);
            LayoutPolicy markPolicy = Boxes.boxPolicy(LayoutConstants.center, false);
            long markHash = composer.compoundKeyHash;
            int markKey = (int) (markHash ^ markHash >>> 32);
            LocalsMap markLocals = composer.currentLocals();
            UiModifier markMaterialized = UiHelpers.materialize(composer, markModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, markPolicy);
            ComposeNodes.set(setLocalMap, composer, markLocals);
            NodeUpdaters.setKeyHash(markKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, markMaterialized);
            // A non-null mark wins and shows one of two fixed glyphs by its value, even on the
            // current item. Only with mark null does current draw a 4-wide round dot in
            // ChannelListColors.current. Otherwise the box stays empty but keeps its MarkWidth.
            if (mark != null) {
                composer.startReplaceableGroup(-813806690);
                String star = mark.booleanValue() ? "\u2605" : "\u2606";
                TextStyleSpec starStyle = ListTextStyles.chip;
                Texts.Text(star, null, ChannelListColors.highlight, 0L, 0L, null, 0L, 0, false, 1, 0, null, starStyle, composer, 0, 3072, 57338);
                composer.endGroup(false);
            } else if (current) {
                composer.startReplaceableGroup(805039576);
                Boxes.box(ColorOps.background(ClipModifiers.clip(SizeModifiers.size(base, 4.0F), Shapes.circle), ChannelListColors.current, ShapeDefaults.rectangle), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-813439061);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // item.index is zero-based, so index 0 prints as 1 and index 11 as 12. padStart is
            // given 2 as the length.
            String number = Strings.padStart(String.valueOf(item.index + 1), 2);
            long numberColor = current ? ChannelListColors.highlight : ChannelListColors.textMuted;
            // The number takes the rest of the row, DigitWidth * digits, and is highlighted on the
            // current item. dirty << 6 & 0x380000 moves style from bits 13-15 to bits 19-21.
            Texts.Text(number, new WeightModifier(1.0F, true), numberColor, 0L, 0L, new TextAlign(6), 0L, 0, false, 1, 0, null, style,
                    composer, 0, dirty << 6 & 0x380000 | 0xd80, 52728);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemNumberRestart(item, current, mark, digits, style, changed);
        }
    }

    /**
     * A card 232 high: a live or timeshift tag, a catchup icon, and a gradient footer with number,
     * name, programme title and a progress track. Slots are item 2/4 with bit 3 for identity,
     * previewState 16/32, progressInfo 128/256 with bit 9 (512) for identity, time 1024/2048 and
     * live 8192/16384.
     */
    public static final void drawPreviewCard(ChannelRow item, FocusCoordinator previewState, NowNext progressInfo, long time, boolean live,
            Composer composer, int changed) {
        composer.startRestartGroup(-1826717956);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(previewState) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(progressInfo) : composer.changedInstance(progressInfo)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(time) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(live) ? 16384 : 8192;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Programme progress;
            if (progressInfo != null) {
                progress = progressInfo.now;
            } else {
                progress = null;
            }
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            // PreviewAnchor.anchored gets previewState's slot (dirty & 0x70) along with the card's
            // size. The hairline border is added after it.
            UiModifier cardModifier = PreviewAnchor.anchored(SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0F), 232.0F), previewState, composer, dirty & 0x70);
            float hairline = ChannelListDimens.hairline;
            long borderColor = ChannelListColors.border;
            ShapeSpec rect = ShapeDefaults.rectangle;
            UiModifier borderedModifier = UiHelpers.border(cardModifier, hairline, borderColor, rect);
            BiasAlignment topStart = LayoutConstants.topStart;
            LayoutPolicy cardPolicy = Boxes.boxPolicy(topStart, false);
            long cardHash = composer.compoundKeyHash;
            LocalsMap cardLocals = composer.currentLocals();
            UiModifier cardMaterialized = UiHelpers.materialize(composer, borderedModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            int cardKey = (int) (cardHash ^ cardHash >>> 32);
            NodeConstructor factory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setMeasurePolicy, composer, cardPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalMap, composer, cardLocals);
            Integer cardKeyValue = cardKey;
            NodeSetter setCompositeKey = LayoutConstants.setKeyHash;
            ComposeNodes.set(setCompositeKey, composer, cardKeyValue);
            ComposeNodes.applyPending(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, cardMaterialized);
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            // The tag row is drawn only for a non-null item, aligned top-start and padded 9 inside
            // the card, with shade at 0.72 behind it.
            if (item != null) {
                composer.startReplaceableGroup(1555060832);
                UiModifier tagModifier = LayoutSupport.paddingSymmetric(UiHelpers.border(ColorOps.background(LayoutSupport.padding(boxScope.align(base, topStart), 9.0F),
                        Color.withAlpha(ChannelListColors.shade, 0.72F), rect), hairline, ChannelListColors.faint, rect), 7.0F, 3.5F);
                VerticalAlign tagAlignment = LayoutConstants.centerVertically;
                RowPolicy tagPolicy = Rows.rowPolicy(new SpacedArrangement(5.0F, new AlignmentLambda((byte) 22)), tagAlignment, composer, 48);
                long tagHash = composer.compoundKeyHash;
                int tagKey = (int) (tagHash ^ tagHash >>> 32);
                LocalsMap tagLocals = composer.currentLocals();
                UiModifier tagMaterialized = UiHelpers.materialize(composer, tagModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                ComposeNodes.set(setMeasurePolicy, composer, tagPolicy);
                ComposeNodes.set(setLocalMap, composer, tagLocals);
                NodeUpdaters.setKeyHash(tagKey, composer, setCompositeKey, composer);
                ComposeNodes.set(setModifier, composer, tagMaterialized);
                // When live, the dot uses liveDot and the tag liveTag in textPrimary. Otherwise
                // both the dot and the timeshiftTag text use highlight.
                Boxes.box(ColorOps.background(ClipModifiers.clip(SizeModifiers.size(base, 4.0F), Shapes.circle), live ? ChannelListColors.liveDot : ChannelListColors.highlight, rect), composer, 0);
                ChannelListStrings strings = ListStrings.current();
                String tag = live ? strings.liveTag() : strings.timeshiftTag();
                TextStyleSpec tagStyle = ListTextStyles.tag;
                Texts.Text(tag, null, live ? ChannelListColors.textPrimary : ChannelListColors.highlight, 0L, 0L, null, 0L, 0, false, 0, 0, null, tagStyle, composer, 0, 0,
                        65530);
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1556312364);
                composer.endGroup(false);
            }
            // The catchup icon needs a non-null item that has catchup, and it sits top-end with 9
            // padding, opposite the tag.
            if (item != null && item.hasCatchup()) {
                composer.startReplaceableGroup(1556351114);
                CatchupIcon.draw(0, 0, composer, LayoutSupport.padding(boxScope.align(base, LayoutConstants.topEnd), 9.0F));
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(1556445292);
                composer.endGroup(false);
            }
            // The gradient stops sit at 0, 0.58 and 1. The last two use ChannelListColors.shade at 0.82 and at 0.96.
            UiModifier footerModifier = SizeModifiers.fillMaxWidth(boxScope.align(base, LayoutConstants.bottomCenter), 1.0F);
            Float startStop = 0.0F;
            long startColor = Color.Transparent;
            Color startValue = new Color(startColor);
            Pair startPair = new Pair(startStop, startValue);
            Float middleStop = 0.58F;
            long shade = ChannelListColors.shade;
            long middleColor = Color.withAlpha(shade, 0.82F);
            Color middleValue = new Color(middleColor);
            Pair middlePair = new Pair(middleStop, middleValue);
            Float endStop = 1.0F;
            long endColor = Color.withAlpha(shade, 0.96F);
            Color endValue = new Color(endColor);
            // The gradient background comes before the 12, 17, 12, 11 padding, so it spans the
            // padding as well as the texts.
            UiModifier gradientModifier = LayoutSupport.padding(ColorOps.background(footerModifier,
                    ArrangementOrBrush.verticalGradient(new Pair[]{startPair, middlePair, new Pair(endStop, endValue)})), 12.0F, 17.0F, 12.0F, 11.0F);
            ColumnPolicy footerPolicy = Columns.columnPolicy(Arrangement.Top, LayoutConstants.startHorizontally, composer, 0);
            long footerHash = composer.compoundKeyHash;
            int footerKey = (int) (footerHash ^ footerHash >>> 32);
            LocalsMap footerLocals = composer.currentLocals();
            UiModifier footerMaterialized = UiHelpers.materialize(composer, gradientModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, footerPolicy);
            ComposeNodes.set(setLocalMap, composer, footerLocals);
            NodeUpdaters.setKeyHash(footerKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, footerMaterialized);
            VerticalAlign titleAlignment = LayoutConstants.bottom;
            RowPolicy titlePolicy = Rows.rowPolicy(new SpacedArrangement(7.0F, new AlignmentLambda((byte) 22)), titleAlignment, composer, 48);
            long titleHash = composer.compoundKeyHash;
            int titleKey = (int) (titleHash ^ titleHash >>> 32);
            LocalsMap titleLocals = composer.currentLocals();
            UiModifier titleMaterialized = UiHelpers.materialize(composer, base);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, titlePolicy);
            ComposeNodes.set(setLocalMap, composer, titleLocals);
            NodeUpdaters.setKeyHash(titleKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, titleMaterialized);
            String dash = "\u2014";
            // number stays null only when item is null, and then the placeholder replaces it. The
            // name falls back to an empty string the same way.
            String number = null;
            if (item != null) {
                number = Strings.padStart(String.valueOf(item.index + 1), 2);
            }
            if (number == null) {
                number = "\u2014";
            }
            TextStyleSpec numberStyle = ListTextStyles.number;
            Texts.Text(number, null, ChannelListColors.highlight, 0L, 0L, null, 0L, 0, false, 0, 0, null, numberStyle, composer, 0, 0, 65530);
            String title = item != null ? item.name : null;
            if (title == null) {
                title = "";
            }
            TextStyleSpec titleStyle = ListTextStyles.title;
            Texts.Text(title, null, ChannelListColors.textPrimary, 0L, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer, 0, 3120, 55290);
            composer.endGroup(true);
            // The programme title uses textSecondary here, where list rows use nowText. A missing
            // programme shows the placeholder.
            String progressText = progress != null ? progress.title : dash;
            TextStyleSpec progressStyle = ListTextStyles.subtitle;
            long progressColor = ChannelListColors.textSecondary;
            Texts.Text(progressText, LayoutSupport.padding(base, 0.0F, 4.0F, 0.0F, 0.0F, 13), progressColor, 0L, 0L, null, 0L, 2, false,
                    1, 0, null, progressStyle, composer, 0, 3120, 55288);
            UiModifier trackModifier = ColorOps.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(LayoutSupport.padding(base, 0.0F, 6.0F, 0.0F, 0.0F, 13), 1.0F), 1.5F), ChannelListColors.progressTrack,
                    rect);
            LayoutPolicy trackPolicy = Boxes.boxPolicy(topStart, false);
            long trackHash = composer.compoundKeyHash;
            int trackKey = (int) (trackHash ^ trackHash >>> 32);
            LocalsMap trackLocals = composer.currentLocals();
            UiModifier trackMaterialized = UiHelpers.materialize(composer, trackModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, trackPolicy);
            ComposeNodes.set(setLocalMap, composer, trackLocals);
            NodeUpdaters.setKeyHash(trackKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, trackMaterialized);
            if (progress != null) {
                composer.startReplaceableGroup(-560478022);
                // The fill uses time rather than the clock, so in timeshift it follows
                // state.position. The color is always ChannelListColors.current, unlike
                // drawDetailItem, which switches on current.
                Boxes.box(ColorOps.background(SizeModifiers.fillMaxWidth(base, ProgrammeTimes.progress(progress.start, progress.end, time)).then(SizeModifiers.fillMaxHeight), ChannelListColors.current, rect), composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-559941784);
                composer.endGroup(false);
            }
            // Closes the track, then the footer column, then the card. The title row and the
            // optional tag row were closed earlier.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new PreviewCardRestart(item, previewState, progressInfo, time, live, changed);
        }
    }

    /**
     * A line ChannelListDimens.hairline high across the full width. changed is its only input, and every caller here
     * passes 0.
     */
    public static final void drawDivider(Composer composer, int changed) {
        composer.startRestartGroup(958538328);
        // Both arguments to shouldExecute come from changed alone. With the 0 every caller passes,
        // both are false, so whether the body runs is left to the composer.
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            // A hairline-high, full-width box in ChannelListColors.border.
            Boxes.box(ColorOps.background(SizeModifiers.height(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F), ChannelListDimens.hairline), ChannelListColors.border, ShapeDefaults.rectangle), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ReaderRestartLambda(changed, (byte) 15);
        }
    }

    /**
     * A bordered panel: a header row with the catchup heading, the selected name and a detail
     * label, then a divider, then ProgrammeListContent for entries. Slots are selected 2/4 with
     * bit 3 for identity, entries 16/32 with bit 6 (64) for identity, now 128/256 and modifier
     * 1024/2048.
     */
    public static final void drawSelectionPanel(ChannelRow selected, List entries, long now, UiModifier modifier, Composer composer,
            int changed) {
        composer.startRestartGroup(-1002025185);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(selected) : composer.changedInstance(selected)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(entries) : composer.changedInstance(entries)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(now) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 covers bit 0 and the low bit of each of the four slots, and 1170 is all four
        // compared equal.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            UiModifier fillWidth = SizeModifiers.fillMaxWidth(modifier, 1.0F);
            float hairline = ChannelListDimens.hairline;
            long borderColor = ChannelListColors.border;
            ShapeSpec rect = ShapeDefaults.rectangle;
            UiModifier panelModifier = ColorOps.background(UiHelpers.border(fillWidth, hairline, borderColor, rect), ChannelListColors.panelBackground, rect);
            ColumnPolicy panelPolicy = Columns.columnPolicy(Arrangement.Top, LayoutConstants.startHorizontally, composer, 0);
            long panelHash = composer.compoundKeyHash;
            int panelKey = (int) (panelHash ^ panelHash >>> 32);
            LocalsMap panelLocals = composer.currentLocals();
            UiModifier panelMaterialized = UiHelpers.materialize(composer, panelModifier);
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor factory = NodeFactories.layoutNode;
            if (inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setMeasurePolicy, composer, panelPolicy);
            NodeSetter setLocalMap = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalMap, composer, panelLocals);
            Integer panelKeyValue = panelKey;
            NodeSetter setCompositeKey = LayoutConstants.setKeyHash;
            ComposeNodes.set(setCompositeKey, composer, panelKeyValue);
            ComposeNodes.applyPending(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, panelMaterialized);
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            UiModifier headerModifier = LayoutSupport.paddingSymmetric(SizeModifiers.fillMaxWidth(base, 1.0F), 12.0F, 7.0F);
            // Despite its name, this variable holds LayoutConstants.bottom, so the heading, name
            // and detail share a bottom alignment.
            VerticalAlign centerVertically = LayoutConstants.bottom;
            RowPolicy headerPolicy = Rows.rowPolicy(Arrangement.Start, centerVertically, composer, 48);
            long headerHash = composer.compoundKeyHash;
            int headerKey = (int) (headerHash ^ headerHash >>> 32);
            LocalsMap headerLocals = composer.currentLocals();
            UiModifier headerMaterialized = UiHelpers.materialize(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setMeasurePolicy, composer, headerPolicy);
            ComposeNodes.set(setLocalMap, composer, headerLocals);
            NodeUpdaters.setKeyHash(headerKey, composer, setCompositeKey, composer);
            ComposeNodes.set(setModifier, composer, headerMaterialized);
            String heading = ListStrings.current().catchupHeading();
            TextStyleSpec headingStyle = ListTextStyles.tag;
            Texts.Text(heading, null, ChannelListColors.highlight, 0L, 0L, null, 0L, 0, false, 0, 0, null, headingStyle, composer, 0, 0, 65530);
            String name;
            if (selected != null) {
                name = selected.name;
            } else {
                name = null;
            }
            String detail = "";
            // A null selected or a null name leaves an empty name, and the weighted name text
            // still takes the middle of the row.
            String nameText = name == null ? "" : name;
            TextStyleSpec captionStyle = ListTextStyles.caption;
            long nameColor = ChannelListColors.textSecondary;
            Texts.Text(nameText, LayoutSupport.padding(new WeightModifier(1.0F, true), 7.0F, 0.0F, 0.0F, 0.0F, 14), nameColor, 0L, 0L, null, 0L, 2,
                    false, 1, 0, null, captionStyle, composer, 0, 3120, 55288);
            if (selected != null) {
                int count = selected.catchupDays;
                // A count above 0 uses the count text, while 0 or a negative count uses noCatchupLabel. With
                // no selection, the name and detail stay empty.
                detail = count > 0 ? ListStrings.current().catchupDaysLabel(count) : ListStrings.current().noCatchupLabel();
            }
            long detailColor = ChannelListColors.textMuted;
            Texts.Text(detail, LayoutSupport.padding(base, 7.0F, 0.0F, 0.0F, 0.0F, 14), detailColor, 0L, 0L, null, 0L, 0, false, 1, 0,
                    null, captionStyle, composer, 0, 3072, 57336);
            composer.endGroup(true);
            drawDivider(composer, 0);
            // The list box takes weight 1 in the panel column. ProgrammeListContent gets now and
            // entries under a fixed key.
            BoxWithConstraints.box(new WeightModifier(1.0F, true), null, UiHelpers.rememberGestureState(1134723819, new ProgrammeListContent(now, entries), composer), composer, 3072);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionPanelRestart(selected, entries, now, modifier, changed);
        }
    }

    /**
     * A single Text inside a hairline border in ChannelListColors.faint, padded 7 and 4.5. Only
     * text has a slot. Masking with 3 against 2 skips when text compared equal and bit 0 is clear.
     */
    public static final void drawBadge(String text, Composer composer, int changed) {
        composer.startRestartGroup(-184300791);
        int dirty = changed | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            TextStyleSpec style = ListTextStyles.caption;
            long textColor = ChannelListColors.textSecondary;
            float hairline = ChannelListDimens.hairline;
            long borderColor = ChannelListColors.faint;
            ShapeSpec rect = ShapeDefaults.rectangle;
            SolidColor borderBrush = new SolidColor(borderColor);
            // The border is built directly as a BorderModifierElement with a SolidColor brush.
            // dirty & 0xe forwards text's slot to the Text call.
            Texts.Text(text, LayoutSupport.paddingSymmetric(new BorderModifierElement(hairline, borderBrush, rect), 7.0F, 4.5F), textColor, 0L, 0L, null, 0L, 0,
                    false, 1, 0, null, style, composer, dirty & 0xe, 3072, 57336);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new BadgeRestart(text, changed, (byte) 4);
        }
    }

    /**
     * A logo at size 15 with 9 end padding, a hairline-wide separator 13 high, and a 9-wide spacer
     * before the title. Like drawDivider, it takes no argument besides changed.
     */
    public static final void drawHeaderLogo(Composer composer, int changed) {
        composer.startRestartGroup(242396445);
        if (composer.shouldExecute(changed & 1, changed != 0)) {
            TextStyleSpec logoStyle = ListTextStyles.logo;
            ModifierCompanion base = ModifierCompanion.INSTANCE;
            LogoMark.draw(15.0F, logoStyle, LayoutSupport.padding(base, 0.0F, 0.0F, 9.0F, 0.0F, 11), composer, 0, 0);
            Boxes.box(ColorOps.background(SizeModifiers.height(SizeModifiers.width(base, ChannelListDimens.hairline), 13.0F), ChannelListColors.faint, ShapeDefaults.rectangle), composer, 0);
            ResultKt.spacer(composer, SizeModifiers.width(base, 9.0F));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ReaderRestartLambda(changed, (byte) 14);
        }
    }

    // How many items of the given size fit into the available space, at least one
    public static final int countFitting(float available, float itemSize) {
        // Math.abs(available) <= Float.MAX_VALUE rules out NaN and both infinities.
        // Float.compare(available, 0.0F) > 0 rules out 0, -0.0 and negatives. Each of those cases
        // returns 1.
        if (Math.abs(available) <= Float.MAX_VALUE && Float.compare(available, 0.0F) > 0) {
            // Example: 100 available with itemSize 31 gives 3.22, truncated to 3, while 20
            // available gives 0 and falls through to 1. A NaN quotient casts to 0 and also yields
            // 1. An itemSize of 0 gives Infinity, which casts to Integer.MAX_VALUE.
            int count = (int) (available / itemSize);
            if (count >= 1) {
                return count;
            }
        }
        return 1;
    }

    /**
     * Returns a page label when there are two or more pages, and the plural channel count for
     * total otherwise.
     */
    public static final String pageLabel(ChannelListPage page, int total) {
        int pageCount = page.count;
        if (pageCount > 1) {
            // page.index is zero-based, so the first of 3 pages passes 1 and 3.
            return ListStrings.current().pageLabel(page.index + 1, pageCount);
        }
        PluralString plural = ListStrings.current().channelCount();
        // Plurals.format picks the plural form from the current locale. Upper-casing with
        // Locale.ROOT keeps the device locale's case rules out of it. Example: one page of 4
        // channels formats channelCount for 4.
        String label = Plurals.format(Plurals.currentLocale(), total, plural).toUpperCase(Locale.ROOT);
        return label;
    }

    // The page of pageSize items that holds the current item, with its page index and page count
    public static final ChannelListPage pageOf(ChannelListState state, int pageSize) {
        // A window of 0 (a list not measured yet) counts as 1, since current / pageSize would
        // throw ArithmeticException for 0.
        pageSize = Math.max(pageSize, 1);
        List items = state.channels;
        int current = state.currentIndex;
        // An empty list keeps one page, so the coerceIn range below is 0..0 instead of 0..-1,
        // which Kotlin's coerceIn rejects with IllegalArgumentException.
        boolean empty = items.isEmpty();
        int pageCount = 1;
        if (!empty) {
            // Ceiling division: 12 items with pageSize 5 give (12 + 4) / 5 = 3 pages, and 10 items
            // give exactly 2.
            pageCount = (items.size() + pageSize - 1) / pageSize;
        }
        // pageIndex counts fixed blocks from item 0. For current 7 and pageSize 5 it is 7 / 5 = 1.
        int pageIndex = RangesKt.coerceIn(current / pageSize, 0, pageCount - 1);
        // The window starts at its page, so the page label matches the rows shown: items 5 to 9
        // for current 7 and pageSize 5.
        int start = pageIndex * pageSize;
        // The clamps keep subList in range. With 12 items, pageSize 5 and currentIndex 20, 20 / 5
        // = 4 is coerced to 2, start is 10, and the window holds items 10 and 11. A negative
        // currentIndex divides to 0 or below and is coerced up to page 0.
        int from = Math.min(start, items.size());
        int to = Math.min(pageSize + start, items.size());
        // The page carries the window, the zero-based pageIndex, pageCount and the start offset.
        // pageLabel reads only index and count.
        return new ChannelListPage(items.subList(from, to), pageIndex, pageCount, start);
    }
}
