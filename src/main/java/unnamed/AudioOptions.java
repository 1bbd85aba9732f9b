package unnamed;

import java.util.List;

/** The audio tracks of the current stream. */
public final class AudioOptions {
    public final List options;

    public AudioOptions(List options) {
        this.options = options;
    }
}
