// Stand-in for Media3's MediaLibraryInfo (registered modules).
package unnamed;

import java.util.HashSet;

public final class MediaLibraryInfo {
    public static final HashSet registeredModules = new HashSet();
    /**
     * Fixed text here; Media3 appends each module as it registers.
     */
    public static String registeredModulesText = "media3.common, media3.exoplayer";

    private MediaLibraryInfo() {
    }
}
