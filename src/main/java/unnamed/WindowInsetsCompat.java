/*
 * Wraps platform WindowInsets in an implementation chosen by the running API level. Construction
 * from platform insets picks the newest matching implementation. The copy constructor picks one
 * whose level and source type both match, then attaches the source implementation to the new
 * wrapper. toWindowInsetsCompat additionally wires root insets and the root view for an attached
 * view. Equality and hashing delegate to the implementation.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import java.util.Objects;

public final class WindowInsetsCompat {

	public final WindowInsetsImpl impl;

	// Reads the static state of the implementation used on the running API level.
	static {
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= 34) {
			int flag = Impl34.FLAG;
		} else if (sdkInt >= 30) {
			int flag = Impl30.FLAG;
		} else {
			WindowInsetsCompat windowInsets = WindowInsetsImpl.EMPTY;
		}
	}

	public WindowInsetsCompat(WindowInsetsCompat other) {
		if (other != null) {
			WindowInsetsImpl otherImpl = other.impl;
			// Checks run from the newest level down. The first branch whose level and source type
			// both match copies the source implementation.
			if (Build.VERSION.SDK_INT >= 35 && otherImpl instanceof Impl35) {
				impl = new Impl35(this, (Impl35) otherImpl);
			} else if (Build.VERSION.SDK_INT >= 34 && otherImpl instanceof Impl34) {
				impl = new Impl34(this, (Impl34) otherImpl);
			} else if (Build.VERSION.SDK_INT >= 31 && otherImpl instanceof Impl31) {
				impl = new Impl31(this, (Impl31) otherImpl);
			} else if (Build.VERSION.SDK_INT >= 30 && otherImpl instanceof Impl30) {
				impl = new Impl30(this, (Impl30) otherImpl);
			} else if (Build.VERSION.SDK_INT >= 29 && otherImpl instanceof Impl29) {
				impl = new Impl29(this, (Impl29) otherImpl);
			} else if (Build.VERSION.SDK_INT >= 28 && otherImpl instanceof Impl28) {
				impl = new Impl28(this, (Impl28) otherImpl);
			} else if (otherImpl instanceof ImplBase) {
				impl = new ImplBase(this, (ImplBase) otherImpl);
			} else if (otherImpl instanceof ImplApi21) {
				impl = new ImplApi21(this, (ImplApi21) otherImpl);
			} else {
				// When no branch matches, a plain implementation is used, which does not copy the
				// source.
				impl = new WindowInsetsImpl(this);
			}

			// Runs after impl is assigned, so the source implementation is attached to a fully
			// constructed wrapper.
			otherImpl.attachTo(this);
		} else {
			impl = new WindowInsetsImpl(this);
		}
	}

	public static Insets subtractInsets(Insets insets, int dl, int dt, int dr, int db) {
		// Each side is clamped at zero. For example, (10,20,0,5) minus (4,30,2,0) gives (6,0,0,5).
		// If no side changes, the same instance is returned.
		int l = Math.max(0, insets.left - dl);
		int t = Math.max(0, insets.top - dt);
		int r = Math.max(0, insets.right - dr);
		int b = Math.max(0, insets.bottom - db);
		return ((l == insets.left) && (t == insets.top) && (r == insets.right) && (b == insets.bottom))
			? insets
			: Insets.of(l, t, r, b);
	}

	public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets windowInsets, View view) {
		// A null WindowInsets throws NullPointerException here.
		WindowInsetsCompat compat = new WindowInsetsCompat(Objects.requireNonNull(windowInsets));
		if (view != null && view.isAttachedToWindow()) {
			int attachFlag = AttachFlags.VALUE;
			WindowInsetsCompat rootInsets = ViewInsetsHelper.getRootInsets(view);

			WindowInsetsImpl insetsImpl = compat.impl;
			// Root wiring happens only for a view attached to a window. Root insets and the root
			// view are set before the attach callbacks run, and the system UI visibility is set
			// last.
			insetsImpl.setRootWindowInsets(rootInsets);
			View root = view.getRootView();
			insetsImpl.setRootView(root);
			insetsImpl.onViewAttached(root);
			insetsImpl.onAttachedComplete();

			insetsImpl.setSystemUiVisibility(view.getWindowSystemUiVisibility());
		}

		return compat;
	}

	public final WindowInsets toWindowInsets() {
		WindowInsetsImpl insetsImpl = impl;
		// Returns null unless the implementation is an ImplApi21.
		return (insetsImpl instanceof ImplApi21) ? ((ImplApi21) insetsImpl).windowInsets : null;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this != obj) {
			if (!(obj instanceof WindowInsetsCompat)) {
				return false;
			}

			WindowInsetsCompat compat = (WindowInsetsCompat) obj;
			return Objects.equals(impl, compat.impl);
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		WindowInsetsImpl insetsImpl = impl;
		// A null implementation hashes to 0, which stays consistent with Objects.equals treating
		// two null implementations as equal.
		return (insetsImpl == null) ? 0 : insetsImpl.hashCode();
	}

	public WindowInsetsCompat(WindowInsets windowInsets) {
		// Below API 28, ImplBase is used.
		if (Build.VERSION.SDK_INT >= 35) {
			impl = new Impl35(this, windowInsets);
		} else if (Build.VERSION.SDK_INT >= 34) {
			impl = new Impl34(this, windowInsets);
		} else if (Build.VERSION.SDK_INT >= 31) {
			impl = new Impl31(this, windowInsets);
		} else if (Build.VERSION.SDK_INT >= 30) {
			impl = new Impl30(this, windowInsets);
		} else if (Build.VERSION.SDK_INT >= 29) {
			impl = new Impl29(this, windowInsets);
		} else if (Build.VERSION.SDK_INT >= 28) {
			impl = new Impl28(this, windowInsets);
		} else {
			impl = new ImplBase(this, windowInsets);
		}
	}
}
