/*
 * Keeps one (name, enabled) pair in observable state: setFlag replaces it, and observeFlag builds
 * a fresh pair and returns a modifier wrapped with the shared event source only when that pair
 * equals the stored one, otherwise the plain companion modifier.
 */
package unnamed;

public final class FlagStore {
   public final ObservableValue state;
   public final EventSource events;

   public FlagStore() {
      // The state starts as null, so observeFlag gives the plain modifier until setFlag has stored
      // a pair.
      ObservableValue state = StateHelper.createState((Object)null);
      this.state = state;
      EventSource events = new EventSource();
      this.events = events;
   }

   public final UiModifier observeFlag(String name, boolean enabled) {
      name.getClass();
      ResultPair current = (ResultPair)this.state.getValue();
      ResultPair requested = new ResultPair(name, enabled);
      return ObjectUtils.isEqual(current, requested) ? UiHelpers.wrapModifierC(ModifierCompanion.INSTANCE, this.events) : ModifierCompanion.INSTANCE;
   }

   public final void setFlag(String name, boolean enabled) {
      name.getClass();
      ResultPair pair = new ResultPair(name, enabled);
      this.state.setValue(pair);
   }
}
