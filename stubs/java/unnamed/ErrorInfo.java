// Stand-in for Media3's TrackSelectionParameters (u the overrides); the player listener also hands it as the tracks.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class ErrorInfo {
    public final Map u;

    public ErrorInfo() {
        this(new HashMap());
    }

    public ErrorInfo(Map overrides) {
        this.u = overrides;
    }
}
