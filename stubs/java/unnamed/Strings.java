// Stand-in for kotlin.text helpers merged with the app's string constants.
package unnamed;

public final class Strings {
    /** The error shown when a channel has no stream source. */
    public static final PlaybackError NO_SOURCE = new ErrorWrapper(null, (byte) 1);

    private Strings() {
    }

    public static String substringAfterLast(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index == -1 ? missing : text.substring(index + 1);
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
