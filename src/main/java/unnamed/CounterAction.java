/*
 * When run, sends a single step to an event handler and returns Unit, with the direction chosen by
 * the stored kind.
 */
package unnamed;

import kotlin.Unit;

public final class CounterAction implements ActionBlock {
   public final byte kind;
   public final EventHandler counter;

   public CounterAction(EventHandler counter, byte kind) {
      super();
      this.kind = kind;
      this.counter = counter;
   }

   @Override
   public final Object run() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      EventHandler counter = this.counter;
      // Any nonzero kind sends +1; only kind 0 sends -1.
      if(kind != 0) {
         counter.handle(1);
      } else {
         counter.handle(-1);
      }

      return unit;
   }
}
