// Stand-in for Media3's Util (the language tag separator).
package unnamed;

public final class LanguageTags {
    public static final String SEPARATOR = "-";

    private LanguageTags() {
    }
}
