// Stand-in for Compose's CompositionLocal: read with Composer.consume; its default comes from the composing view.
package unnamed;

import android.view.View;

public abstract class CompositionLocal {
    /** The value when no provider above sets one. */
    abstract Object defaultValue(View view);
}
