// Stand-in for Compose's MutableState under its shrunk name; MutableState holds the logic.
package unnamed;

public class pt1 extends MutableState {
    public pt1(Object value) {
        super(value);
    }
}
