// Stand-in for a merged holder: the current locale and plural formatting.
package unnamed;

import java.util.Locale;

public final class qx0 {
    private qx0() {
    }

    public static Locale t() {
        return Locale.getDefault();
    }

    public static String j(Locale locale, int count, PluralString plural) {
        return plural.format(locale, count);
    }
}
