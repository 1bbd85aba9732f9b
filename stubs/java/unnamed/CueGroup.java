// Stand-in for Media3's CueGroup (EMPTY_CUES: no cues).
package unnamed;

public final class CueGroup {
    public static final Object EMPTY_CUES = RegularImmutableList.EMPTY;
    public final RegularImmutableList cues;

    public CueGroup(RegularImmutableList cues) {
        this.cues = cues;
    }
}
