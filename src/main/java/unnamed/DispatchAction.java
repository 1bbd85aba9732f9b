package unnamed;

public final class DispatchAction implements SuspendFunction2 {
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
      Composer composer = (Composer)first;
      ((Integer)second).getClass();
      // Variant 0 draws the panel and 1 the content. Any other value draws the direction pad,
      // always with changed flags of 1.
      switch(variant) {
      case 0:
         PanelUi.drawPanel(modifier, composer, ComposeUtils.updateChangedFlags(1));
         break;
      case 1:
         ObjectUtils.renderContent(modifier, composer, ComposeUtils.updateChangedFlags(1));
         break;
      default:
         RemoteControlUi.drawDirectionPad(modifier, composer, ComposeUtils.updateChangedFlags(1));
      }

      return result;
   }
}
