// Stand-in for Media3's MediaItem.DrmConfiguration.Builder.
package unnamed;

public final class ExtractorHolder {
}
