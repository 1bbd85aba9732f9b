/*
 * Spreads window-insets animation events through a view hierarchy by depth-first recursion that
 * visits each parent before its children, handing each event to any AnimationHolder stored in a
 * view's R.id.animation_tree_holder tag. Each of the four walks covers one stage: starting the
 * animation, finishing it with final insets, passing running insets down, and applying layout
 * progress. Shared interpolators and one SharedHolder are kept as static constants for callers.
 * Recursion depth grows with the depth of the hierarchy.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

import java.util.List;

public final class AnimationTreeUtil extends InsetsAnimationBase {
    /**
     * The first control point's y of 1.1 lets the curve rise above 1 before settling at 1, which
     * gives a slight overshoot.
     */
    public static final PathInterpolator OVERSHOOT_INTERPOLATOR = new PathInterpolator(0.0f, 1.1f, 0.0f, 1.0f);
    /**
     * Factor 1.5 makes this ease-out, and the ease-in below, stronger than the default factor of
     * 1.
     */
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1.5f);
    public static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1.5f);
    public static final SharedHolder SHARED_HOLDER = new SharedHolder();

    public AnimationTreeUtil(int duration, Interpolator interpolator, long startDelay) {
        super(duration, interpolator, startDelay);
    }

    // Each method below calls the holder tagged on the view, then walks every child view.
    public static void applyToViewTree(InsetsAnimation transition, View view) {
        AnimationHolder holder = getHolder(view);
        if (holder != null) {
            holder.applyState(transition);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); ++idx) {
                applyToViewTree(transition, group.getChildAt(idx));
            }
        }
    }

    public static void applyStateToViewTree(View view, InsetsAnimation state, WindowInsetsCompat insets, boolean directApply) {
        AnimationHolder holder = getHolder(view);
        if (holder != null) {
            holder.insets = insets;
            // With directApply false, every holder in the subtree is finished. The flag reaches
            // the children unchanged either way, and every holder gets the same insets.
            if (!directApply) {
                holder.finish();
                directApply = false;
            }
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); ++idx) {
                applyStateToViewTree(group.getChildAt(idx), state, insets, directApply);
            }
        }
    }

    public static void applyInsetsToViewTree(View view, WindowInsetsCompat currentInsets, List listOfStates) {
        AnimationHolder holder = getHolder(view);
        if (holder != null) {
            // This view's children get the holder's returned insets, not the incoming ones. So
            // what a holder consumes is hidden from its descendants but not from its siblings.
            currentInsets = holder.applyInsets(currentInsets, listOfStates);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); ++idx) {
                applyInsetsToViewTree(group.getChildAt(idx), currentInsets, listOfStates);
            }
        }
    }

    public static void applyLayoutToViewTree(View view, InsetsAnimation state, RegistryController fraction) {
        AnimationHolder holder = getHolder(view);
        if (holder != null) {
            holder.applyLayout(state, fraction);
        }

        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for (int idx = 0; idx < group.getChildCount(); ++idx) {
                applyLayoutToViewTree(group.getChildAt(idx), state, fraction);
            }
        }
    }

    public static AnimationHolder getHolder(View view) {
        AnimationHolder holder = null;
        // A missing tag, or a tag of another type, yields null, so views without a holder are
        // simply walked through.
        Object tag = view.getTag(R.id.animation_tree_holder);
        if (tag instanceof HolderTag) {
            holder = ((HolderTag) tag).holder;
        }

        return holder;
    }
}
