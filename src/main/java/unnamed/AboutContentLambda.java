/*
 * Draws one block of a settings-style screen through a Composer and returns Unit. The block is
 * chosen by the stored kind, and invoke casts the four fields and three arguments to whatever that
 * branch needs. Each visual branch reads a change mask to decide between emitting and skipping. It
 * then opens a row node, fills it with text, switch rows or buttons, and closes every group it
 * opened, in reverse order. The host branch draws nothing itself: it remembers a dispatcher, an
 * observer, a view tracker, a binding and a callback across passes and passes them to
 * DebugUtils.hostContent. A field that does not match its kind's expected type makes the cast
 * throw ClassCastException.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.Arrays;
import java.util.Collection;

import kotlin.Unit;

/**
 * Serves five content blocks picked by kind: 0 is the header, 1 the banner, 2 the items row, 3 the
 * reset row, and any other value the host content. For kinds 0 to 3 the four fields hold
 * AboutState, AboutButtons, AboutFocus and AboutActions. For the host content they hold a
 * ContentHost, a ModifierChain, a ContentCallback and a ContentSource.
 */
public final class AboutContentLambda implements ContentFunction {
   /**
    * Picks the branch in invoke and never changes after construction; the four-argument
    * constructor always sets 3.
    */
   public final byte kind;
   /**
    * Typed Object because its meaning depends on kind: AboutButtons for kinds 0 to 3, the host's
    * starting ModifierChain otherwise.
    */
   public final Object buttons;
   /**
    * AboutState for kinds 0 to 3, or a ContentHost that may be null; only the host branch checks
    * it for null.
    */
   public final Object state;
   /**
    * AboutFocus, whose sections bind buttons to actions, or a ContentCallback for the host.
    */
   public final Object focus;
   /**
    * AboutActions, passed with a focus section to DebugUtils.bindActions, or a ContentSource for
    * the host.
    */
   public final Object actions;

   /**
    * Always builds the reset row (kind 3), with buttons taken as the first argument.
    */
   public AboutContentLambda(AboutButtons buttons, AboutState state, AboutFocus focus, AboutActions actions) {
      this.kind = 3;
      this.buttons = buttons;
      this.state = state;
      this.focus = focus;
      this.actions = actions;
   }

   /**
    * arg2 is always the Composer. arg1 is the Boolean switch value for kinds 1 to 3 and is ignored
    * by kind 0; for the host it is a ContentEvents. arg3 is the Integer change mask for kinds 0 to
    * 3 and is not read by the host branch.
    */
   @Override
   public final Object invoke(Object arg1, Object arg2, Object arg3) {
      byte kind = this.kind;
      Modifier modifier = Modifier.EMPTY;
      // The same node factory serves every createNode call in this method, whatever the branch.
      ElementAdapter nodeFactory = ElementAdapters.layoutNode;
      Unit unit = Unit.INSTANCE;
      Object actions = this.actions;
      Object focus = this.focus;
      Object buttons = this.buttons;
      Object state = this.state;
      switch(kind) {
      case 0: {
         AboutState aboutState = (AboutState)state;
         AboutButtons aboutButtons = (AboutButtons)buttons;
         AboutFocus aboutFocus = (AboutFocus)focus;
         AboutActions aboutActions = (AboutActions)actions;
         Composer composer = (Composer)arg2;
         int changed = (Integer)arg3;
         // The second argument is false only when, of bits 0x11, exactly 0x10 is set. For example,
         // changed = 16 gives 16 & 0x11 = 16, and that is the only case in which the else branch
         // below can skip to the group end.
         if(composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // The row fills the full width and is padded 8 horizontally and 11 vertically, so the
            // header stands a little taller than the other rows, which use 10.
            ModifierChain rowModifier = Paddings.symmetric(Brushes.fillWidth(modifier, 1.0F), 8.0F, 11.0F);
            VerticalAlign alignment = Styles.centerVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(DebugUtils.rowStart, alignment, composer, 48);
            long key = composer.compoundKey;
            // Folds the 64-bit compound key into an int by XORing its high and low halves. For
            // example, 0x1_00000002 becomes 1 ^ 2 = 3.
            int rowKey = (int)(key ^ key >>> 32);
            LocalsMap rowLocals = composer.currentLocals();
            // The modifier is materialized against the composer before the node opens, so the
            // value handed to setModifier is ready.
            ModifierChain rowMaterialized = DelayHelper.materialize(composer, rowModifier);
            // Emit the row node, creating it only while inserting
            composer.startNode();
            // A node is created only while the composer is inserting; on later passes the existing
            // node is reused and its properties are set again below.
            if(composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            // The four setters read here (policy, locals, key, modifier) are reused for the nested
            // column, so one lookup serves both nodes.
            NodeUpdate setPolicy = Styles.setPolicy;
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdate setLocals = Styles.setLocals;
            NodeUpdater.set(setLocals, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            NodeUpdate setKey = Styles.setKey;
            NodeUpdater.set(setKey, composer, rowKeyValue);
            // refresh runs after the key is set and before the modifier is applied.
            NodeUpdater.refresh(composer);
            NodeUpdate setModifier = Styles.setModifier;
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            IndicatorStyle weight = new IndicatorStyle(1.0F, true);
            // Opens a text column inside the row, using the IndicatorStyle above as its modifier
            // and starting at the top.
            ColumnPolicy columnPolicy = Columns.columnPolicy(DebugUtils.columnTop, Styles.alignStart, composer, 0);
            long columnCompound = composer.compoundKey;
            int columnKey = (int)(columnCompound ^ columnCompound >>> 32);
            LocalsMap columnLocals = composer.currentLocals();
            ModifierChain columnMaterialized = DelayHelper.materialize(composer, weight);
            composer.startNode();
            if(composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, columnPolicy);
            NodeUpdater.set(setLocals, composer, columnLocals);
            // For the nested column the key is applied through KeyUpdater.setCompositeKey, not a
            // separate set followed by refresh.
            KeyUpdater.setCompositeKey(columnKey, composer, setKey, composer);
            NodeUpdater.set(setModifier, composer, columnMaterialized);
            String title = Network.strings().headerTitle();
            TextAppearance titleStyle = TextAppearances.title;
            // The title uses the primary color and title style and leaves every other text
            // parameter at its zero or null default.
            TextRenderer.text(title, null, ColorPalette.primary, 0L, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530);
            TextAppearance captionStyle = TextAppearances.caption;
            long captionColor = ColorPalette.secondary;
            // A fixed caption string drawn 3 below the title in the secondary color.
            TextRenderer.text("0.22.1 \u00b7 BUILD 2201", Paddings.withDefaults(modifier, 0.0F, 3.0F, 0.0F, 0.0F, 13), captionColor, 0L, 0L, null, 0L,
                  0, false, 0, 0, null, captionStyle, composer, 0, 0, 65528);
            long timestampMs = aboutState.timestampMs;
            boolean inProgress = aboutState.inProgress;
            String status;
            // Any timestamp at or below zero, negatives included, is shown as the never-updated
            // text.
            if(timestampMs <= 0L) {
               status = Network.strings().neverUpdated();
            } else {
               StringTable timeStrings = Network.strings();
               // Integer division drops the milliseconds before TimeParts splits the seconds. For
               // example, 90500 ms gives 90 seconds.
               long seconds = timestampMs / 1000L;
               status = timeStrings.lastUpdated(TimeParts.leading(seconds), TimeParts.trailing(seconds));
            }
            TextAppearance bodyStyle = TextAppearances.body;
            long bodyColor = ColorPalette.muted;
            TextRenderer.text(status, Paddings.withDefaults(modifier, 0.0F, 2.5F, 0.0F, 0.0F, 13), bodyColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
                  composer, 0, 0, 65528);
            // Closes the text column; the row stays open so the button sits beside the column.
            composer.endGroup(true);
            StringTable strings = Network.strings();
            // While in progress the label switches and !inProgress dims the button. Section 4
            // is also the one bound to the reset button.
            DebugUtils.actionButton(inProgress ? strings.busyLabel() : strings.idleLabel(), aboutButtons.headerAction, DebugUtils.bindActions(aboutFocus.forSection(4), aboutActions), !inProgress, true, 0.0F, composer, 196608, 200);
            // Closes the header row that was opened first.
            composer.endGroup(true);
         } else {
            // Nothing is emitted, and the output of the previous pass stays in place.
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 1: {
         AboutState aboutState = (AboutState)state;
         AboutButtons aboutButtons = (AboutButtons)buttons;
         AboutFocus aboutFocus = (AboutFocus)focus;
         AboutActions aboutActions = (AboutActions)actions;
         // The switch value comes from arg1; kind 0 ignores this argument.
         boolean checked = (Boolean)arg1;
         Composer composer = (Composer)arg2;
         int changed = (Integer)arg3;
         // If bits 0x6 are still empty, the composer fills them: 4 when checked differs from the
         // last pass, 2 when it is unchanged.
         if((changed & 6) == 0) {
            changed |= composer.changedBoolean(checked) ? 4 : 2;
         }

         // 0x13 equals 18 only when bit 0x10 is set, the value is reported unchanged (2) and bit 0
         // is clear. For example, changed = 18 allows the skip, while 20 (value changed) forces
         // execution.
         if(composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            ModifierChain rowModifier = Paddings.symmetric(Brushes.fillWidth(modifier, 1.0F), 8.0F, 10.0F);
            VerticalAlign alignment = Styles.centerVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(DebugUtils.rowStart, alignment, composer, 48);
            long key = composer.compoundKey;
            int rowKey = (int)(key ^ key >>> 32);
            LocalsMap rowLocals = composer.currentLocals();
            ModifierChain rowMaterialized = DelayHelper.materialize(composer, rowModifier);
            composer.startNode();
            if(composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdate setPolicy = Styles.setPolicy;
            NodeUpdater.set(setPolicy, composer, rowPolicy);
            NodeUpdate setLocals = Styles.setLocals;
            NodeUpdater.set(setLocals, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            NodeUpdate setKey = Styles.setKey;
            NodeUpdater.set(setKey, composer, rowKeyValue);
            NodeUpdater.refresh(composer);
            NodeUpdate setModifier = Styles.setModifier;
            NodeUpdater.set(setModifier, composer, rowMaterialized);
            String bannerTitle = Network.strings().bannerTitle();
            Settings settings = aboutState.settings;
            // changed << 6 & 0x380 moves bits 1 to 3 up into bits 7 to 9 of the callee's mask. For
            // example, changed = 4 passes 256.
            DebugUtils.switchRow(bannerTitle, settings.isEnabled() ? Network.strings().bannerOnSummary() : Network.strings().bannerOffSummary(), checked, new IndicatorStyle(1.0F, true), composer,
                  changed << 6 & 0x380);
            // A second, nested row holds the banner buttons, spaced 5 apart and aligned to the
            // top.
            RowPolicy buttonsPolicy = Rows.rowPolicy(new SpacedArrangement(5.0F, new AlignmentLambda((byte) 22)), Styles.alignTop, composer, 0);
            long buttonsCompound = composer.compoundKey;
            int buttonsKey = (int)(buttonsCompound ^ buttonsCompound >>> 32);
            LocalsMap buttonsLocals = composer.currentLocals();
            // The button row takes the plain empty modifier, with no fill or padding.
            ModifierChain buttonsMaterialized = DelayHelper.materialize(composer, modifier);
            composer.startNode();
            if(composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(setPolicy, composer, buttonsPolicy);
            NodeUpdater.set(setLocals, composer, buttonsLocals);
            KeyUpdater.setCompositeKey(buttonsKey, composer, setKey, composer);
            NodeUpdater.set(setModifier, composer, buttonsMaterialized);
            // The label follows settings.isEnabled, and the button is bound to focus section 1.
            DebugUtils.actionButton(settings.isEnabled() ? Network.strings().bannerOnLabel() : Network.strings().bannerOffLabel(), aboutButtons.bannerAction, DebugUtils.bindActions(aboutFocus.forSection(1), aboutActions), false, true, 0.0F, composer,
                  196608, 216);
            // The two branches open groups with different keys, and the empty group keeps the
            // structure in step when the extra button is absent. This lets the composer tell the
            // two layouts apart when the setting flips.
            if(settings.isEnabled()) {
               composer.startGroup(1402575682);
               // The extra button is not bound to any action pair, since null is passed in place
               // of bindActions.
               DebugUtils.actionButton(Network.strings().bannerExtraLabel(), aboutButtons.bannerExtraAction, null, false, false, 0.0F, composer, 0, 252);
               composer.endGroup(false);
            } else {
               composer.startGroup(1402755389);
               composer.endGroup(false);
            }
            // Closes the button row; the following endGroup closes the outer banner row.
            composer.endGroup(true);
            composer.endGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 2: {
         AboutState aboutState = (AboutState)state;
         AboutButtons aboutButtons = (AboutButtons)buttons;
         AboutFocus aboutFocus = (AboutFocus)focus;
         AboutActions aboutActions = (AboutActions)actions;
         boolean checked = (Boolean)arg1;
         Composer composer = (Composer)arg2;
         int changed = (Integer)arg3;
         if((changed & 6) == 0) {
            changed |= composer.changedBoolean(checked) ? 4 : 2;
         }

         if(composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            ModifierChain rowModifier = Paddings.symmetric(Brushes.fillWidth(modifier, 1.0F), 8.0F, 10.0F);
            VerticalAlign alignment = Styles.centerVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(DebugUtils.rowStart, alignment, composer, 48);
            long key = composer.compoundKey;
            int rowKey = (int)(key ^ key >>> 32);
            LocalsMap rowLocals = composer.currentLocals();
            ModifierChain rowMaterialized = DelayHelper.materialize(composer, rowModifier);
            composer.startNode();
            if(composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(Styles.setPolicy, composer, rowPolicy);
            NodeUpdater.set(Styles.setLocals, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            NodeUpdater.set(Styles.setKey, composer, rowKeyValue);
            NodeUpdater.refresh(composer);
            NodeUpdater.set(Styles.setModifier, composer, rowMaterialized);
            // The summary is built from the current number of items in settings.items.
            DebugUtils.switchRow(Network.strings().itemsTitle(), Network.strings().itemsSummary(aboutState.settings.items.size()), checked, new IndicatorStyle(1.0F, true), composer,
                  changed << 6 & 0x380);
            // Bound to focus section 3 and placed directly in the outer row, so a single endGroup
            // closes this block.
            DebugUtils.actionButton(Network.strings().itemsLabel(), aboutButtons.itemsAction, DebugUtils.bindActions(aboutFocus.forSection(3), aboutActions), false, false, 0.0F, composer, 0, 248);
            composer.endGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      case 3: {
         AboutButtons aboutButtons = (AboutButtons)buttons;
         // Only the settings are needed from the state, to decide whether the reset button is
         // highlighted.
         Settings settings = ((AboutState)state).settings;
         AboutFocus aboutFocus = (AboutFocus)focus;
         AboutActions aboutActions = (AboutActions)actions;
         boolean checked = (Boolean)arg1;
         Composer composer = (Composer)arg2;
         int changed = (Integer)arg3;
         if((changed & 6) == 0) {
            changed |= composer.changedBoolean(checked) ? 4 : 2;
         }

         if(composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            ModifierChain rowModifier = Paddings.symmetric(Brushes.fillWidth(modifier, 1.0F), 8.0F, 10.0F);
            VerticalAlign alignment = Styles.centerVertically;
            RowPolicy rowPolicy = Rows.rowPolicy(DebugUtils.rowStart, alignment, composer, 48);
            long key = composer.compoundKey;
            int rowKey = (int)(key ^ key >>> 32);
            LocalsMap rowLocals = composer.currentLocals();
            ModifierChain rowMaterialized = DelayHelper.materialize(composer, rowModifier);
            composer.startNode();
            if(composer.inserting) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }
            NodeUpdater.set(Styles.setPolicy, composer, rowPolicy);
            NodeUpdater.set(Styles.setLocals, composer, rowLocals);
            Integer rowKeyValue = rowKey;
            NodeUpdater.set(Styles.setKey, composer, rowKeyValue);
            NodeUpdater.refresh(composer);
            NodeUpdater.set(Styles.setModifier, composer, rowMaterialized);
            DebugUtils.switchRow(Network.strings().resetTitle(), Network.strings().resetSummary(), checked, new IndicatorStyle(1.0F, true), composer, changed << 6 & 0x380);
            String resetLabel = Network.strings().resetLabel();
            ActionBlock resetAction = aboutButtons.resetAction;
            // The button is highlighted only while there is something to reset
            boolean hasItems = !settings.pendingItems.isEmpty() || !((Collection)settings.extraItems).isEmpty();
            // Uses focus section 4, the same section as the header's action button.
            DebugUtils.actionButton(resetLabel, resetAction, DebugUtils.bindActions(aboutFocus.forSection(4), aboutActions), hasItems, false, 0.0F, composer, 0, 232);
            composer.endGroup(true);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         // The host may be null; in that case the tracker, binding and effect are never built and
         // the modifier chain is left unchanged.
         ContentHost host = (ContentHost)state;
         ModifierChain hostModifier = (ModifierChain)buttons;
         ContentCallback callback = (ContentCallback)focus;
         ContentSource source = (ContentSource)actions;
         ContentEvents events = (ContentEvents)arg1;
         Composer composer = (Composer)arg2;
         // Each rememberedValue/updateRememberedValue pair reads and fills the next remembered
         // slot in turn. Reordering these blocks would therefore hand stored values to the wrong
         // variables.
         Object rememberedDispatcher = composer.rememberedValue();
         ControllerJob empty = ComposerCompanion.Empty;
         // The Empty sentinel means this slot has never been filled, so the dispatcher is created
         // only once per slot.
         if(rememberedDispatcher == empty) {
            rememberedDispatcher = new Dispatcher(events, new SourceCallback(source, (byte) 6));
            composer.updateRememberedValue(rememberedDispatcher);
         }

         Dispatcher dispatcher = (Dispatcher)rememberedDispatcher;
         Object rememberedObserver = composer.rememberedValue();
         if(rememberedObserver == empty) {
            // The observer wraps a DispatcherState built over the remembered dispatcher.
            rememberedObserver = new Observer(new DispatcherState(dispatcher));
            composer.updateRememberedValue(rememberedObserver);
         }

         Observer observer = (Observer)rememberedObserver;
         // Both branches open a group with its own key, so the group structure stays consistent
         // when host switches between null and non-null.
         if(host != null) {
            composer.startGroup(1743490539);
            composer.startGroup(887527095);
            String fingerprint = Build.FINGERPRINT;
            ViewTracker tracker;
            // The null check comes first. When Build.FINGERPRINT equals "robolectric", a
            // NoopTracker is remembered and no View is read or tagged.
            if(fingerprint != null && fingerprint.equals("robolectric")) {
               composer.startGroup(1345548711);
               Object rememberedTracker = composer.rememberedValue();
               if(rememberedTracker == empty) {
                  rememberedTracker = new NoopTracker();
                  composer.updateRememberedValue(rememberedTracker);
               }

               tracker = (NoopTracker)rememberedTracker;
               composer.endGroup(false);
            } else {
               composer.startGroup(1345729441);
               View view = (View)composer.consume(AndroidLocals.view);
               // A new view makes the tracker lookup run again, even though the slot is already
               // filled.
               boolean viewChanged = composer.changed(view);
               Object rememberedTracker = composer.rememberedValue();
               if(viewChanged || rememberedTracker == empty) {
                  // Reuse a tracker already attached to the view, otherwise attach a new one
                  Object tag = view.getTag(2131099698);
                  if(tag instanceof ViewTracker) {
                     rememberedTracker = (ViewTracker)tag;
                  } else {
                     rememberedTracker = null;
                  }

                  if(rememberedTracker == null) {
                     rememberedTracker = new ViewTrackerImpl(view);
                     // Storing the tracker as a tag on the view lets later passes, and other
                     // compositions on the same view, find it through getTag.
                     view.setTag(2131099698, rememberedTracker);
                  }

                  composer.updateRememberedValue(rememberedTracker);
               }

               tracker = (ViewTracker)rememberedTracker;
               composer.endGroup(false);
            }

            composer.endGroup(false);
            Object[] keys = {host, dispatcher, observer, tracker};
            // The non-short-circuit | makes every changed call run on each pass, so each key's
            // stored value is refreshed even after the first change is found.
            boolean bindingChanged = composer.changed(host) | composer.changedInstance(dispatcher) | composer.changedInstance(observer) | composer.changedInstance(tracker);
            Object rememberedBinding = composer.rememberedValue();
            if(bindingChanged || rememberedBinding == empty) {
               // The binding is rebuilt whenever the host or any of the three remembered objects
               // differs from the last pass.
               rememberedBinding = new TrackerBinding(host, dispatcher, observer, tracker, (byte) 4);
               composer.updateRememberedValue(rememberedBinding);
            }

            EventHandler binding = (EventHandler)rememberedBinding;
            Object[] effectKeys = Arrays.copyOf(keys, 4);
            // The key count is compared as well as each key, so a change in the number of keys
            // also counts as a change.
            boolean effectChanged = composer.changedInt(effectKeys.length);
            for(Object effectKey : effectKeys) {
               effectChanged |= composer.changed(effectKey);
            }

            Object rememberedEffect = composer.rememberedValue();
            if(effectChanged || rememberedEffect == empty) {
               // A new HandlerEffect wrapping the current binding is stored whenever any effect
               // key changed.
               composer.updateRememberedValue(new HandlerEffect(binding));
            }

            composer.endGroup(false);
         } else {
            composer.startGroup(1744076749);
            composer.endGroup(false);
         }

         int defaults = Defaults.VALUE;
         if(host != null) {
            // For a non-null host the caller's chain is extended with a HostModifier; a null
            // result keeps the original chain.
            ModifierChain combined = hostModifier.then(new HostModifier(host));
            if(combined != null) {
               hostModifier = combined;
            }
         }

         // The dispatch callback is rebuilt when either the dispatcher or the supplied callback
         // changes, and reused otherwise.
         boolean callbackChanged = composer.changed(dispatcher) | composer.changed(callback);
         Object rememberedCallback = composer.rememberedValue();
         if(callbackChanged || rememberedCallback == empty) {
            rememberedCallback = new DispatchCallback(dispatcher, callback, (byte) 12);
            composer.updateRememberedValue(rememberedCallback);
         }

         // Hands the observer, the possibly extended modifier and the remembered callback to the
         // host content.
         DebugUtils.hostContent(observer, hostModifier, (SuspendFunction2)rememberedCallback, composer, 8);
         return unit;
      }
      }
   }

   /**
    * Takes state before buttons, unlike the kind-3 constructor. Any kind, including the host kind,
    * can be chosen here.
    */
   public AboutContentLambda(Object state, Object buttons, Object focus, Object actions, byte kind) {
      this.kind = kind;
      this.state = state;
      this.buttons = buttons;
      this.focus = focus;
      this.actions = actions;
   }
}
