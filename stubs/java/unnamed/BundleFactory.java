// Stand-in for core-ktx's bundleOf(pairs) (String keys; string, int, long, boolean and bundle values).
package unnamed;

import android.os.Bundle;

public final class BundleFactory {
    private BundleFactory() {
    }

    /**
     * Values core-ktx also stores, such as Double, arrays, Parcelable or Serializable, throw here
     * instead.
     */
    public static Bundle bundleOf(ResultPair[] pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (ResultPair p : pairs) {
            String key = (String) p.first;
            Object v = p.second;
            if (v == null) bundle.putString(key, null);
            else if (v instanceof String) bundle.putString(key, (String) v);
            else if (v instanceof Integer) bundle.putInt(key, (Integer) v);
            else if (v instanceof Long) bundle.putLong(key, (Long) v);
            else if (v instanceof Boolean) bundle.putBoolean(key, (Boolean) v);
            else if (v instanceof Bundle) bundle.putBundle(key, (Bundle) v);
            else throw new IllegalArgumentException("Illegal value type " + v.getClass().getName() + " for key \"" + key + "\"");
        }
        return bundle;
    }
}
