/*
 * Wraps a string with an escaped flag. toString returns the text as is, or passes it through
 * JsonStrings.a when escaped is set. equals requires the exact class TextValue with the same flag
 * and equal text.
 */
package unnamed;

public final class TextValue extends TextBase {

    public final boolean escaped;
    public final String text;

    public TextValue(String str, boolean escaped) {
        super();

        // Throws NullPointerException on a null str.
        str.getClass();
        this.escaped = escaped;
        this.text = str.toString();
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other != null) {
                Class otherClass = other.getClass();
                if (TextValue.class == otherClass) {

                    TextValue textValue = (TextValue) other;
                    if (this.escaped == textValue.escaped && ObjectUtils.areEqual(this.text, textValue.text)) {
                        return true;
                    }
                }



            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return this.text.hashCode() + ((this.escaped ? 1231 : 1237) * 31);
    }

    @Override
    public final String toString() {
        String str = this.text;
        if (this.escaped) {
            StringBuilder sb = new StringBuilder();
            JsonStrings.a(sb, str);
            str = sb.toString();
        }
        return str;
    }
}
