/*
 * Wraps a single channel count and compares, hashes and prints instances by that count alone.
 */
package unnamed;

public final class AcceptedChannels implements Accepted {
   public final int channels;

   public AcceptedChannels(int channels) {
      this.channels = channels;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal = false;
      if(this == other) {
         equal = true;
      } else if(other instanceof AcceptedChannels) {
         if(this.channels == ((AcceptedChannels)other).channels) {
            equal = true;
         }

         return equal;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // The count itself serves as the hash, so equal instances always hash alike.
      return this.channels;
   }

   @Override
   public final String toString() {
      return TextConcat.surround(this.channels, "Accepted(channels=", ")");
   }
}
