package unnamed;

import java.util.Locale;

/** A plural string: the form for one and for other counts, each with a %d. */
public final class PluralString {
    private final String one;
    private final String other;

    public PluralString(String one, String other) {
        this.one = one;
        this.other = other;
    }

    public String format(Locale locale, int count) {
        return String.format(locale, count == 1 ? one : other, count);
    }
}
