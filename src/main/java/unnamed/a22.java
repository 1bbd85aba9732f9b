package unnamed;

import java.util.List;

/** A page of the channel list: its rows, page index, page count and the index of its first row. */
public final class a22 {
    public final List a;
    public final int b;
    public final int c;
    public final int d;

    public a22(List a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
