// Stand-in for Media3's BandwidthMeter.
package unnamed;

public interface BandwidthMeter {
}
