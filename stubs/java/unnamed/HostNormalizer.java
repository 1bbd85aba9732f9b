// Stand-in for OkHttp's host canonicalizer; hands on to OkHttp's own.
package unnamed;

import okhttp3.internal.HostnamesKt;

public final class HostNormalizer {
    private HostNormalizer() {
    }

    /** The canonical host, or null when the host is not valid. */
    public static String toCanonicalHost(String host) {
        return HostnamesKt.toCanonicalHost(host);
    }
}
