/*
 * Reads a float value using an Android Context.
 */
package unnamed;

import android.content.Context;

public interface DimensionProvider {
    float readFloat(Context context);
}
