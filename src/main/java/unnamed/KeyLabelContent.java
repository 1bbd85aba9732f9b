/*
 * Draws the key's character as one text in the key content colour. Digit keys use the title style
 * and other keys the subtitle style.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A keypad key's content: its character. */
public final class KeyLabelContent implements Function2<Object, Object, Unit> {
    private final char key;
    private final boolean digit;

    public KeyLabelContent(char key, boolean digit) {
        this.key = key;
        this.digit = digit;
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        // The composer arrives untyped and is cast. The changed argument is not read.
        Texts.Text(String.valueOf(key), null, Colors.keyContent, 0L, 0L, null, 0L, 0, false, 0, 0, null, digit ? TextStyles.title : TextStyles.subtitle, (Composer) composer, 0, 0, 65530);
        return Unit.INSTANCE;
    }
}
