// Stand-in for Media3's AudioAttributes (DEFAULT).
package unnamed;

public final class AudioCapabilities {
    public static final AudioCapabilities DEFAULT = new AudioCapabilities();
}
