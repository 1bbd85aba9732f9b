// Stand-in for Compose's rememberLazyListState under its shrunk name.
package unnamed;

public final class zd1 {
    private zd1() {
    }

    public static xd1 a(us0 composer) {
        Object remembered = composer.R();
        if (remembered == fy.a) {
            remembered = new xd1();
            composer.o0(remembered);
        }
        return (xd1) remembered;
    }
}
