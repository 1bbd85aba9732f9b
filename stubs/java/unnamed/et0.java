// Stand-in for Compose's LaunchedEffect(key1, key2) under its shrunk holder name.
package unnamed;

public final class et0 {
    private et0() {
    }

    public static void i(Object key1, Object key2, bs0 block, us0 composer) {
        composer.launchedEffect(new Object[]{key1, key2}, block);
    }
}
