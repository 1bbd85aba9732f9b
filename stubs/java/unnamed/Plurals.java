// Stand-in for a merged holder: the current locale and plural formatting.
package unnamed;

import java.util.Locale;

public final class Plurals {
    private Plurals() {
    }

    public static Locale currentLocale() {
        return Locale.getDefault();
    }

    public static String format(Locale locale, int count, PluralString plural) {
        return plural.format(locale, count);
    }
}
