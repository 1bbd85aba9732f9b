// Stand-in for kotlinx.coroutines' SharingStarted.Companion (Eagerly).
package unnamed;

import kotlinx.coroutines.flow.SharingStarted;

public final class SharingModes {
    public static final SharingMode EAGERLY = new SharingMode(SharingStarted.Companion.getEagerly());

    private SharingModes() {
    }
}
