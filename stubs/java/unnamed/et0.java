// Stand-in for a merged holder under its shrunk name: Compose's LaunchedEffect(key1, key2) and the settings' DataStore keys (PrefKeys).
package unnamed;

public final class et0 {
    public static final androidx.datastore.preferences.core.Preferences.Key E = PrefKeys.resizeMode, F = PrefKeys.bufferProfile, H = PrefKeys.matchFrameRate,
            I = PrefKeys.decoderMode, K = PrefKeys.theme, t = PrefKeys.entries, x = PrefKeys.detail, y = PrefKeys.mode, z = PrefKeys.layout;

    private et0() {
    }

    public static void i(Object key1, Object key2, bs0 block, Composer composer) {
        composer.launchedEffect(new Object[]{key1, key2}, block);
    }
}
