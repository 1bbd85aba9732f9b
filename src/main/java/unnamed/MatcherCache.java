/*
 * LinkedHashMap cache from Pattern to a reusable Matcher, bounded by removeEldestEntry: more than
 * 4 entries for kind 0, more than 32 for any other kind.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MatcherCache extends LinkedHashMap {
   public static final int INITIAL_SIZE = 0;
   public final byte kind;

   public MatcherCache(int initialCapacity, float factor, boolean accessOrder, byte kind) {
      super(initialCapacity, factor, accessOrder);
      this.kind = kind;
   }

   /**
    * The first call for a pattern creates and stores a matcher; later calls reset the stored one
    * to the new input. The next call with the same pattern therefore changes a matcher returned
    * earlier.
    */
   public Matcher getMatcher(Pattern pattern, String match) {
      Matcher matcher = (Matcher)this.get(pattern);
      if(matcher == null) {
         matcher = pattern.matcher(match);
         this.put(pattern, matcher);
         return matcher;
      } else {
         matcher.reset(match);
         return matcher;
      }
   }

   @Override
   public final boolean removeEldestEntry(Map.Entry entry) {
      switch(this.kind) {
      case 0:
         return this.size() > 4;
      default:
         return this.size() > 32;
      }
   }
}
