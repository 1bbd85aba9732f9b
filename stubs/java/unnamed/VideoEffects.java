// Stand-in for Media3's video effects holder.
package unnamed;

public final class VideoEffects {
    public final void release() {
    }
}
