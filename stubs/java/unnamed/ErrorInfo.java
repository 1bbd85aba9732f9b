// Stand-in for Media3's TrackSelectionParameters; the player listener also hands it as the tracks.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ErrorInfo {
    public final Map overrides;

    public ErrorInfo() {
        this(new HashMap());
    }

    public ErrorInfo(Map overrides) {
        this.overrides = overrides;
    }
}
