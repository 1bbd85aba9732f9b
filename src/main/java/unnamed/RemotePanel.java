/*
 * Draws a remote-control panel as a tree of layout nodes through a UiComposer. ModeBandL is the
 * entry point: it builds a fixed-width rounded column holding a top row with PowerButton and
 * BigNavButtons, then the DirectionKeys pad. After that come either colour swatches and two rows
 * of menu keys (Full mode) or one row of three keys, and finally a caption. Each of the five
 * functions opens a restart group and uses its changed bits, plus change checks on its parameters
 * where it has any, to let shouldExecute choose between emitting nodes and skipping to the group
 * end. Each node opened with startNode is created or reused, configured through NodeSetter calls
 * and closed with end(true). Afterwards each function stores a lambda with its arguments on the
 * restart scope when one is returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public abstract class RemotePanel {
    /**
     * Four ColorValue entries built from ARGB longs by ColorOps.fromArgb. ModeBandL draws one
     * swatch per entry in list order, so adding an entry adds a swatch to the Full-mode row.
     */
    public static final List colors;
    /**
     * ModeBandL uses this as the width of the outer panel column.
     */
    public static final float panelWidth;
    /**
     * ModeBandL applies this value as a width: that of the top row holding PowerButton and
     * BigNavButtons.
     */
    public static final float keyHeight;

    static {
        long red = ColorOps.fromArgb(4292890698L);
        ColorValue redColor = new ColorValue(red);
        long green = ColorOps.fromArgb(4283213914L);
        ColorValue greenColor = new ColorValue(green);
        long yellow = ColorOps.fromArgb(4293115978L);
        ColorValue yellowColor = new ColorValue(yellow);
        long blue = ColorOps.fromArgb(4283073248L);
        colors = Effects.listOf(new ColorValue[]{redColor, greenColor, yellowColor, new ColorValue(blue)});
        panelWidth = 150.0F;
        keyHeight = 122.0F;
    }

    /**
     * Draws a 93-unit circular pad with an accent-coloured border. Four arrow labels are aligned
     * to its top, bottom, start and end, and a 41-unit accent-filled circle in the middle holds
     * the OK label. Only the modifier is checked for changes.
     */
    public static final void DirectionKeys(UiModifier modifier, UiComposer composer, int changed) {
        composer.startRestartGroup(511691552);
        // The modifier adds 4 when changed and 2 when not. With changed = 0 and an unchanged
        // modifier, dirty is 2, so (dirty & 3) != 2 is false for the second shouldExecute
        // argument. A changed modifier makes it true.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            UiModifier sized = SizeModifiers.size(modifier, 93.0F);
            RoundedShape circle = Shapes.circle;
            UiModifier clipped = ClipModifiers.clip(sized, circle);
            long buttonFill = Palette.buttonFill;
            ShapeSpec rectangle = ShapeDefaults.rectangle;
            UiModifier filled = ColorOps.background(clipped, buttonFill, rectangle);
            float borderWidth = Dimens.borderWidth;
            long accent = Palette.accent;
            UiModifier bordered = UiHelpers.border(filled, borderWidth, accent, circle);
            LayoutPolicy policy = Boxes.boxPolicy(LayoutConstants.topStart, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key hash into an int by XOR of its two halves; for
            // example, 0x0000000100000002 gives 1 ^ 2 = 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues locals = composer.currentLocalValues();
            UiModifier materialized = UiHelpers.materialize(composer, bordered);
            UiNodeSupport.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodes.constructor;
            // While the composer is inserting, a new node is built from LayoutNodes.constructor.
            // Otherwise useNode takes the node already at this position, and the set calls that
            // follow update whichever node is current.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Policy, local values and key hash are set before the modifier. The outer node sets
            // the key hash directly and then calls LocalMapBase.applyKeyHash, whereas the nested
            // OK node does this through NodeUpdaters.setKeyHash in one call.
            NodeSetter setPolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setPolicy, composer, policy);
            NodeSetter setLocalValues = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalValues, composer, locals);
            Integer hashValue = hash;
            NodeSetter setKeyHash = LayoutConstants.setKeyHash;
            ComposeNodes.set(setKeyHash, composer, hashValue);
            LocalMapBase.applyKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, materialized);
            TextStyleSpec arrowStyle = TextStyles.emphasized;
            long labelColor = Palette.labelColor;
            BiasAlignment topCenter = LayoutConstants.topCenter;
            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            // All four arrows share labelColor and the emphasized style. The top and bottom arrows
            // get 7 units of padding and the start and end arrows get 8, each in a different
            // position of the padding call.
            Texts.Text("\u25b2", LayoutSupport.padding(boxScope.align(empty, topCenter), 0.0F, 7.0F, 0.0F, 0.0F, 13), labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    arrowStyle, composer, 6, 0, 65528);
            Texts.Text("\u25bc", LayoutSupport.padding(boxScope.align(empty, LayoutConstants.bottomCenter), 0.0F, 0.0F, 0.0F, 7.0F, 7), labelColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, arrowStyle, composer, 6, 0, 65528);
            Texts.Text("\u25c4", LayoutSupport.padding(boxScope.align(empty, LayoutConstants.centerStart), 8.0F, 0.0F, 0.0F, 0.0F, 14), labelColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, arrowStyle, composer, 6, 0, 65528);
            Texts.Text("\u25ba", LayoutSupport.padding(boxScope.align(empty, LayoutConstants.centerEnd), 0.0F, 0.0F, 8.0F, 0.0F, 11), labelColor, 0L, 0L, null, 0L, 0, false, 0, 0,
                    null, arrowStyle, composer, 6, 0, 65528);
            BiasAlignment center = LayoutConstants.center;
            // The OK disc is aligned to the pad's centre through boxScope before size, clip and
            // background are applied. Its own box policy is centred too, so the OK label sits in
            // the middle of the disc.
            UiModifier okModifier = ColorOps.background(ClipModifiers.clip(SizeModifiers.size(boxScope.align(empty, center), 41.0F), circle), accent, rectangle);
            LayoutPolicy okPolicy = Boxes.boxPolicy(center, false);
            long okKeyHash = composer.compoundKeyHash;
            int okHash = (int) (okKeyHash ^ okKeyHash >>> 32);
            LocalValues okLocals = composer.currentLocalValues();
            UiModifier okMaterialized = UiHelpers.materialize(composer, okModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, okPolicy);
            ComposeNodes.set(setLocalValues, composer, okLocals);
            NodeUpdaters.setKeyHash(okHash, composer, setKeyHash, composer);
            ComposeNodes.set(setModifier, composer, okMaterialized);
            TextStyleSpec okStyle = TextStyles.regular;
            Texts.Text("OK", null, Palette.okLabelColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, okStyle, composer, 6, 0, 65530);
            // The first end closes the OK node and the second closes the outer pad node. Dropping
            // or swapping either leaves the starts and ends unbalanced.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When the composer returns a restart scope, a DispatchAction is stored as its block,
        // holding the modifier and the original changed value rather than dirty, so a later run
        // receives the same arguments.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new DispatchAction(modifier, changed, (byte) 2);
        }
    }

    /**
     * Lays out a column of rows of keys, one 37-by-22 key with 3-unit rounded corners per string
     * in each inner list. Rows and keys are both spaced 5 units apart. Only the modifier is
     * checked for changes; rows reaches the change bits only through the caller's changed value.
     */
    public static final void MenuRowButtons(List rows, UiModifier modifier, UiComposer composer, int changed) {
        NodeSetter setModifier = LayoutConstants.setModifier;
        NodeSetter setKeyHash = LayoutConstants.setKeyHash;
        NodeSetter setLocalValues = LayoutConstants.setLocalValues;
        NodeSetter setPolicy = LayoutConstants.setPolicy;
        composer.startRestartGroup(-1017055182);
        int dirty = changed | (composer.changed(modifier) ? 32 : 16);
        // Mask 0x13 tests bits 0, 1 and 4. ModeBandL passes changed = 6, so an unchanged modifier
        // gives dirty = 22 and 22 & 0x13 = 18, making the second argument false. A changed
        // modifier gives 38 & 0x13 = 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ColumnPolicy columnPolicy = Columns.columnPolicy(new SpacedArrangement(5.0F, new AlignmentLambda((byte) 22)), LayoutConstants.startHorizontally, composer, 0);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues locals = composer.currentLocalValues();
            UiModifier materialized = UiHelpers.materialize(composer, modifier);
            UiNodeSupport.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, columnPolicy);
            ComposeNodes.set(setLocalValues, composer, locals);
            ComposeNodes.set(setKeyHash, composer, hash);
            LocalMapBase.applyKeyHash(composer);
            ComposeNodes.set(setModifier, composer, materialized);
            // One replace group wraps the row loop and another wraps each row's keys; each is
            // closed with end(false) after its loop. Every node opened with startNode is closed
            // with end(true), always in reverse order of opening.
            composer.startReplaceGroup(1926397240);
            Iterator iterator = rows.iterator();
            while (iterator.hasNext()) {
                // Each element must be a List whose items are Strings, or the casts throw
                // ClassCastException. An empty rows list produces an empty column, and an empty
                // inner list produces a row with no keys.
                Iterable row = (List) iterator.next();
                RowPolicy rowPolicy = Rows.rowPolicy(new SpacedArrangement(5.0F, new AlignmentLambda((byte) 22)), LayoutConstants.centerVertically, composer, 0);
                long rowKeyHash = composer.compoundKeyHash;
                int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                LocalValues rowLocals = composer.currentLocalValues();
                ModifierCompanion empty = ModifierCompanion.INSTANCE;
                // Rows get the empty modifier, so only the column carries the caller's modifier.
                UiModifier rowMaterialized = UiHelpers.materialize(composer, empty);
                UiNodeSupport.companion.getClass();
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeNodes.set(setPolicy, composer, rowPolicy);
                ComposeNodes.set(setLocalValues, composer, rowLocals);
                ComposeNodes.set(setKeyHash, composer, rowHash);
                LocalMapBase.applyKeyHash(composer);
                ComposeNodes.set(setModifier, composer, rowMaterialized);
                composer.startReplaceGroup(-59138361);
                for (String label : (Iterable<String>) row) {
                    UiModifier keyModifier = ColorOps.background(ClipModifiers.clip(SizeModifiers.height(SizeModifiers.width(empty, 37.0F), 22.0F), Shapes.rounded(3.0F)), Palette.buttonFill, ShapeDefaults.rectangle);
                    LayoutPolicy keyPolicy = Boxes.boxPolicy(LayoutConstants.center, false);
                    long labelKeyHash = composer.compoundKeyHash;
                    int labelHash = (int) (labelKeyHash ^ labelKeyHash >>> 32);
                    LocalValues keyLocals = composer.currentLocalValues();
                    UiModifier keyMaterialized = UiHelpers.materialize(composer, keyModifier);
                    UiNodeSupport.companion.getClass();
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodes.set(setPolicy, composer, keyPolicy);
                    ComposeNodes.set(setLocalValues, composer, keyLocals);
                    ComposeNodes.set(setKeyHash, composer, labelHash);
                    LocalMapBase.applyKeyHash(composer);
                    ComposeNodes.set(setModifier, composer, keyMaterialized);
                    TextStyleSpec labelStyle = TextStyles.regular;
                    Texts.Text(label, null, Palette.labelColor, 0L, 0L, null, 0L, 0, false, 1, 0, null, labelStyle, composer, 0, 3072, 57338);
                    composer.end(true);
                }
                composer.end(false);
                composer.end(true);
            }
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Stores rows, modifier and the original changed value for a later run.
            restartScope.block = new ListModifierLambda((byte) 19, changed, rows, modifier);
        }
    }

    /**
     * Builds the whole panel for one RemoteMode. It is a column of width panelWidth with 22-unit
     * rounded corners, fill, border and symmetric padding, holding the top button row, the
     * direction pad, mode-specific controls and a caption. Full is the only mode that gets the
     * colour swatches and the six menu keys; every other mode gets one row of three keys.
     */
    public static final void ModeBandL(RemoteMode mode, UiModifier modifier, UiComposer composer, int changed) {
        ShapeSpec rectangle = ShapeDefaults.rectangle;
        composer.startRestartGroup(-34583666);
        // When bits 1 and 2 of changed are both clear, the mode's ordinal is compared, adding 4 if
        // changed and 2 if not; a null mode throws here. 0x30 is always ORed in for the modifier.
        // With changed = 0, an unchanged mode gives 50 and 50 & 0x13 = 18, so the second argument
        // is false. A changed mode gives 52 & 0x13 = 16.
        int dirty = ((changed & 6) == 0 ? changed | (composer.changedInt(mode.ordinal()) ? 4 : 2) : changed) | 0x30;
        UiModifier usedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            boolean full;
            if (mode == RemoteMode.Full) {
                full = true;
            } else {
                full = false;
            }
            float width = RemotePanel.panelWidth;
            ModifierCompanion empty = ModifierCompanion.INSTANCE;
            // The panel chain starts from the empty modifier rather than the modifier parameter.
            // It applies width 150, a 22-unit rounded clip, the panel fill, a border with the same
            // rounding, and then symmetric padding of 14 and 20.
            UiModifier panel = LayoutSupport.paddingSymmetric(UiHelpers.border(ColorOps.background(ClipModifiers.clip(SizeModifiers.width(empty, width), Shapes.rounded(22.0F)), Palette.panelFill, rectangle), Dimens.borderWidth, Palette.panelBorder, Shapes.rounded(22.0F)), 14.0F,
                    20.0F);
            HorizontalAlign centerHorizontally = LayoutConstants.centerHorizontally;
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.top, centerHorizontally, composer, 48);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues locals = composer.currentLocalValues();
            UiModifier materialized = UiHelpers.materialize(composer, panel);
            UiNodeSupport.companion.getClass();
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodes.constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = LayoutConstants.setPolicy;
            ComposeNodes.set(setPolicy, composer, columnPolicy);
            NodeSetter setLocalValues = LayoutConstants.setLocalValues;
            ComposeNodes.set(setLocalValues, composer, locals);
            Integer hashValue = hash;
            NodeSetter setKeyHash = LayoutConstants.setKeyHash;
            ComposeNodes.set(setKeyHash, composer, hashValue);
            LocalMapBase.applyKeyHash(composer);
            NodeSetter setModifier = LayoutConstants.setModifier;
            ComposeNodes.set(setModifier, composer, materialized);
            // The top row is keyHeight (122) wide. PowerButton sits first and BigNavButtons comes
            // after a spacer carrying WeightModifier(1.0F, true).
            UiModifier rowModifier = SizeModifiers.width(empty, RemotePanel.keyHeight);
            VerticalAlign centerVertically = LayoutConstants.centerVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(Arrangements.start, centerVertically, composer, 48);
            long rowKeyHash = composer.compoundKeyHash;
            int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            LocalValues rowLocals = composer.currentLocalValues();
            UiModifier rowMaterialized = UiHelpers.materialize(composer, rowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(setPolicy, composer, rowPolicy);
            ComposeNodes.set(setLocalValues, composer, rowLocals);
            NodeUpdaters.setKeyHash(rowHash, composer, setKeyHash, composer);
            ComposeNodes.set(setModifier, composer, rowMaterialized);
            // PowerButton gets changed = 6, so (6 & 3) != 2 is false in its check. BigNavButtons
            // gets 0 and relies on its own change checks for its three arguments.
            PowerButton(composer, 6);
            ResultKt.spacer(composer, new WeightModifier(1.0F, true));
            // Full mode passes the CH+ and CH− labels, other modes pass two symbol labels. The
            // same flag picks the text style inside BigNavButtons.
            BigNavButtons(full ? "CH+" : "\u2227", full ? "CH\u2212" : "\u2228", full, composer, 0);
            // Closes the top row, so DirectionKeys becomes the column's next child.
            composer.end(true);
            DirectionKeys(LayoutSupport.padding(empty, 0.0F, 17.0F, 0.0F, 0.0F, 13), composer, 0);
            // The two branches open replace groups with different keys. Each branch closes its own
            // group with end(false) before the shared spacer and caption.
            if (full) {
                composer.startReplaceGroup(2073202570);
                UiModifier swatchModifier = LayoutSupport.padding(empty, 0.0F, 15.0F, 0.0F, 0.0F, 13);
                RowPolicy swatchPolicy = Rows.rowPolicy(new SpacedArrangement(7.0F, new AlignmentLambda((byte) 22)), centerVertically, composer, 0);
                long swatchKeyHash = composer.compoundKeyHash;
                int swatchHash = (int) (swatchKeyHash ^ swatchKeyHash >>> 32);
                LocalValues swatchLocals = composer.currentLocalValues();
                UiModifier swatchMaterialized = UiHelpers.materialize(composer, swatchModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ComposeNodes.set(setPolicy, composer, swatchPolicy);
                ComposeNodes.set(setLocalValues, composer, swatchLocals);
                NodeUpdaters.setKeyHash(swatchHash, composer, setKeyHash, composer);
                ComposeNodes.set(setModifier, composer, swatchMaterialized);
                composer.startReplaceGroup(-1135613928);
                // Draws one 26-by-13 swatch per entry in colors, spaced 7 apart. The corner radius
                // of 6.5 is half the 13-unit height, so the short ends are fully rounded.
                Iterator iterator = RemotePanel.colors.iterator();
                while (iterator.hasNext()) {
                    long color = ((ColorValue) iterator.next()).value;
                    Boxes.box(ColorOps.background(ClipModifiers.clip(SizeModifiers.height(SizeModifiers.width(empty, 26.0F), 13.0F), Shapes.rounded(6.5F)), color, rectangle), composer, 0);
                }
                // Closes the swatch replace group and then the swatch row node, in reverse of
                // their opening.
                composer.end(false);
                composer.end(true);
                // Two rows of three labels each, passed with changed = 6 and a modifier padded by
                // 10.
                MenuRowButtons(Effects.listOf(new List[]{Effects.listOf(new String[]{"INFO", "LIST", "GUIDE"}),
                        Effects.listOf(new String[]{"MENU", "AUDIO", "PRE-CH"})}), LayoutSupport.padding(empty, 0.0F, 10.0F, 0.0F, 0.0F, 13), composer, 6);
                composer.end(false);
            } else {
                composer.startReplaceGroup(2074008384);
                // One row of three symbol labels, passed with a modifier padded by 15.
                MenuRowButtons(Effects.listOfOne(Effects.listOf(new String[]{"\u23ee", "\u23ef", "\u23ed"})), LayoutSupport.padding(empty, 0.0F, 15.0F, 0.0F, 0.0F, 13), composer,
                        6);
                composer.end(false);
            }
            ResultKt.spacer(composer, SizeModifiers.height(empty, 17.0F));
            StringTable strings = Strings.current();
            // The caption comes from the current StringTable and is chosen by the same full flag.
            String caption = full ? strings.fullModeCaption() : strings.basicModeCaption();
            TextStyleSpec captionStyle = TextStyles.emphasized;
            Texts.Text(caption, null, Palette.captionColor, 0L, 0L, null, 0L, 0, false, 1, 0, null, captionStyle, composer, 0, 3072, 57338);
            composer.end(true);
            usedModifier = empty;
        } else {
            composer.skipToGroupEnd();
            // After a skip, the incoming modifier is kept. After a run, the empty modifier used
            // for the panel is stored instead, and either one goes into the ModeLambda with mode
            // and the original changed.
            usedModifier = modifier;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ModeLambda((byte) 7, changed, mode, usedModifier);
        }
    }

    /**
     * Draws a 28-by-61 plate with 14-unit rounded corners and the button fill, padded by 7, with
     * its two labels spread to the ends of a column. full selects the emphasized text style,
     * otherwise the muted one.
     */
    public static final void BigNavButtons(String upLabel, String downLabel, boolean full, UiComposer composer, int changed) {
        composer.startRestartGroup(413716958);
        // Each argument has its own bit pair: upLabel 4/2, downLabel 32/16 and full 256/128. With
        // changed = 0 and nothing changed, dirty = 2 + 16 + 128 = 146 and 146 & 0x93 = 146, so the
        // second argument is false. Any single change breaks that equality.
        int dirty = changed | (composer.changed(upLabel) ? 4 : 2) | (composer.changed(downLabel) ? 32 : 16) | (composer.changedBoolean(full) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            UiModifier plate = LayoutSupport.paddingSymmetricMasked(ColorOps.background(ClipModifiers.clip(SizeModifiers.height(SizeModifiers.width(ModifierCompanion.INSTANCE, 28.0F), 61.0F), Shapes.rounded(14.0F)), Palette.buttonFill, ShapeDefaults.rectangle), 0.0F, 7.0F, 1);
            HorizontalAlign centerHorizontally = LayoutConstants.centerHorizontally;
            ColumnPolicy columnPolicy = Columns.columnPolicy(Arrangements.spaceBetween, centerHorizontally, composer, 54);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues locals = composer.currentLocalValues();
            UiModifier materialized = UiHelpers.materialize(composer, plate);
            UiNodeSupport.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutConstants.setPolicy, composer, columnPolicy);
            ComposeNodes.set(LayoutConstants.setLocalValues, composer, locals);
            Integer hashValue = hash;
            ComposeNodes.set(LayoutConstants.setKeyHash, composer, hashValue);
            LocalMapBase.applyKeyHash(composer);
            ComposeNodes.set(LayoutConstants.setModifier, composer, materialized);
            TextStyleSpec style = full ? TextStyles.emphasized : TextStyles.muted;
            long labelColor = Palette.labelColor;
            // Each Text gets its own label's bits. dirty & 0xe keeps upLabel's pair, and dirty >>
            // 3 & 0xe shifts downLabel's pair down, so a changed downLabel (32) arrives as 4.
            Texts.Text(upLabel, null, labelColor, 0L, 0L, null, 0L, 0, false, 1, 0, null, style, composer, dirty & 0xe, 3072, 57338);
            Texts.Text(downLabel, null, labelColor, 0L, 0L, null, 0L, 0, false, 1, 0, null, style, composer, dirty >> 3 & 0xe, 3072, 57338);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Keeps the original changed value together with both labels and full.
            restartScope.block = new LabelPairLambda(changed, upLabel, downLabel, full);
        }
    }

    /**
     * Draws a 26-unit circle with the button fill and one centred label in the muted style. Its
     * only inputs are the composer and changed.
     */
    public static final void PowerButton(UiComposer composer, int changed) {
        composer.startRestartGroup(-30893609);
        // With no parameters, only changed decides. ModeBandL passes 6, and 6 & 3 = 2 makes the
        // second argument false.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier button = ColorOps.background(ClipModifiers.clip(SizeModifiers.size(ModifierCompanion.INSTANCE, 26.0F), Shapes.circle), Palette.buttonFill, ShapeDefaults.rectangle);
            LayoutPolicy policy = Boxes.boxPolicy(LayoutConstants.center, false);
            long keyHash = composer.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalValues locals = composer.currentLocalValues();
            UiModifier materialized = UiHelpers.materialize(composer, button);
            UiNodeSupport.companion.getClass();
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(LayoutNodes.constructor);
            } else {
                composer.useNode();
            }
            ComposeNodes.set(LayoutConstants.setPolicy, composer, policy);
            ComposeNodes.set(LayoutConstants.setLocalValues, composer, locals);
            Integer hashValue = hash;
            ComposeNodes.set(LayoutConstants.setKeyHash, composer, hashValue);
            LocalMapBase.applyKeyHash(composer);
            ComposeNodes.set(LayoutConstants.setModifier, composer, materialized);
            TextStyleSpec style = TextStyles.muted;
            Texts.Text("\u21a9", null, Palette.labelColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 6, 0, 65530);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // Keeps changed for a later run.
            restartScope.block = new IntLambda(changed, (byte) 8);
        }
    }
}
