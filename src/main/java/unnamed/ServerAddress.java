/*
 * Holds a normalized host and a port, with 443 as the default. Equality and hashing use both
 * fields, and toString leaves out the port when it is 443.
 */
package unnamed;

public final class ServerAddress {

    public final String host;
    public final int port;

    /**
     * Normalizes the host through HostNormalizer.toCanonicalHost and rejects it when that returns
     * null. A port of -1 means unspecified and becomes 443; otherwise it must lie in 1 to 65535.
     */
    public ServerAddress(String hostname, int port) {

        String normalized = HostNormalizer.toCanonicalHost(hostname);
        if (normalized != null) {
            this.host = normalized;
            if (port == -1) {
                port = 443;
            } else if (1 > port || port >= 65536) {
                Errors.illegalArgument(SupportUtils.format("unexpected port: ", port));
                throw null;
            }
            this.port = port;
            return;
        }
        Errors.illegalArgument("unexpected hostname: ".concat(hostname));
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
        int port = this.port;
        String host = this.host;
        // Example: port 8080 prints as host:8080, while port 443, given or defaulted from -1,
        // prints as the bare host.
        return port != 443 ? new StringBuilder(host).append(':').append(port).toString() : host;
    }
}
