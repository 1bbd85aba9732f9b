// Stand-in for Media3's DefaultTrackSelector statics (k = FORMAT_VALUE_ORDERING).
package unnamed;

public final class m80 {
    public static final CapabilityProfile k = DefaultTrackSelector.DEFAULT_OPTIONS;

    private m80() {
    }
}
