package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {
   public final byte variant;
   public final UiModifier modifier;

   /**
    * flags is not stored.
    */
   public DispatchAction(UiModifier modifier, int flags, byte variant) {
      this.variant = variant;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      byte variant = this.variant;
      Unit result = Unit.INSTANCE;
      UiModifier modifier = this.modifier;
      UiComposer composer = (UiComposer)first;
      ((Integer)second).getClass();
      // Variants 0 and 1 drew composables that are not part of this app; every variant draws the
      // direction pad, always with changed flags of 1.
      RemotePanel.DirectionKeys(modifier, composer, ComposeUtils.updateChangedFlags(1));

      return result;
   }
}
