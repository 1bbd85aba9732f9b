// Stand-in for Media3's CueGroup (b = the empty cues).
package unnamed;

public final class k20 {
    public static final Object b = eg2.r;
    public final eg2 cues;

    public k20(eg2 cues) {
        this.cues = cues;
    }
}
