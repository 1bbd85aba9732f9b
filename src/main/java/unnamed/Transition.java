/*
 * Base for timed transitions: it holds an id, a fixed duration and a progress value that callers
 * set, and reports progress through an optional interpolator. Scale is 1 unless a subclass
 * overrides getScale.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class Transition {
   public final Interpolator interpolator;
   public final int id;
   public float progress;
   public final long duration;

   public Transition(int id, Interpolator interpolator, long duration) {
      this.id = id;
      this.interpolator = interpolator;
      this.duration = duration;
   }

   public float getScale() {
      return 1.0F;
   }

   public long getDuration() {
      return this.duration;
   }

   public float getInterpolatedProgress() {
      float progress = this.progress;
      Interpolator interpolator = this.interpolator;
      // With no interpolator the raw progress is returned unchanged, so 0.25 stays 0.25.
      float result = progress;
      if (interpolator != null) {
         result = interpolator.getInterpolation(progress);
      }

      return result;
   }

   public int getId() {
      return this.id;
   }

   public void setProgress(float progress) {
      this.progress = progress;
   }
}
