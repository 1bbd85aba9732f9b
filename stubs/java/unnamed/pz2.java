// Stand-in for Kotlin's StringsKt.padStart (pad character ' ') under its shrunk holder name.
package unnamed;

public final class pz2 {
    private pz2() {
    }

    public static String i0(String text, int length) {
        return kotlin.text.StringsKt.padStart(text, length, ' ');
    }
}
