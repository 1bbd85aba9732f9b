package unnamed;

import java.util.Collections;
import java.util.List;

/** An error the player screen shows. errorFor is the list-of-one helper stored under this name. */
public interface PlaybackError {
    static List errorFor(Object item) {
        return Collections.singletonList(item);
    }
}
