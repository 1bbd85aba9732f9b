package unnamed;

public final class ServerAddress {

    public final String host;
    public final int port;

    /**
     * Normalizes the host through HostNormalizer.b and rejects it when that returns null. A port
     * of -1 means unspecified and becomes 443; otherwise it must lie in 1 to 65535.
     */
    public ServerAddress(String str, int i) {

        String strB = HostNormalizer.b(str);
        if (strB != null) {
            this.host = strB;
            if (i == -1) {
                i = 443;
            } else if (1 > i || i >= 65536) {
                Errors.g(SupportUtils.n("unexpected port: ", i));
                throw null;
            }
            this.port = i;
            return;
        }
        Errors.g("unexpected hostname: ".concat(str));
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ServerAddress) && ((ServerAddress) obj).host.equals(this.host) && ((ServerAddress) obj).port == this.port;
    }

    @Override
    public final int hashCode() {
        return this.host.hashCode() * 31 + this.port;
    }

    @Override
    public final String toString() {
        int i = this.port;
        String host = this.host;
        // Omits the default port, so port 443 prints the host alone and port 8080 prints
        // "host:8080".
        return i != 443 ? new StringBuilder(host).append(':').append(i).toString() : host;
    }
}
