/*
 * Keeps one byte mode and applies it in accept, which casts the visited object to Element and then
 * calls getClass on it. Constructors either fix the mode to a constant (12, 25, 9, 2, 26, 22 or 3)
 * or copy a byte argument, and every other argument, the Owner included, is dropped. All branches
 * of the switch do the same thing, so the chosen mode never changes the outcome: an Element
 * passes, null throws NullPointerException, and any other type throws ClassCastException at the
 * cast.
 */
package unnamed;

public final class ModeVisitor implements Visitor {
    public final byte switching_field;

    /**
     * Ignores its three arguments and fixes the mode at 12.
     */
    public ModeVisitor(int i, long l, Owner owner) {
        this.switching_field = 12;
    }

    // Every mode only checks that the element is not null.
    @Override
    public final void accept(Object obj) {
        // The cast comes before the switch, so a wrong type fails here whatever the mode; null
        // passes the cast and is caught by getClass below.
        Element p = (Element) obj;
        // Mode values 0 to 28 each have a case, and any other byte, negatives included, lands in
        // default, which behaves the same way.
        switch (this.switching_field) {
            case 0:
                p.getClass();
                return;
            case 1:
                p.getClass();
                return;
            case 2:
                p.getClass();
                return;
            case 3:
                p.getClass();
                return;
            case 4:
                p.getClass();
                return;
            case 5:
                p.getClass();
                return;
            case 6:
                p.getClass();
                return;
            case 7:
                p.getClass();
                return;
            case 8:
                p.getClass();
                return;
            case 9:
                p.getClass();
                return;
            case 10:
                p.getClass();
                return;
            case 11:
                p.getClass();
                return;
            case 12:
                p.getClass();
                return;
            case 13:
                p.getClass();
                return;
            case 14:
                p.getClass();
                return;
            case 15:
                p.getClass();
                return;
            case 16:
                p.getClass();
                return;
            case 17:
                p.getClass();
                return;
            case 18:
                p.getClass();
                return;
            case 19:
                p.getClass();
                return;
            case 20:
                p.getClass();
                return;
            case 21:
                p.getClass();
                return;
            case 22:
                p.getClass();
                return;
            case 23:
                p.getClass();
                return;
            case 24:
                p.getClass();
                return;
            case 25:
                p.getClass();
                return;
            case 26:
                p.getClass();
                return;
            case 27:
                p.getClass();
                return;
            case 28:
                p.getClass();
                return;
            default:
                p.getClass();
                return;
        }
    }

    /**
     * Stores b as given with no range check; a value outside 0 to 28 is still accepted and handled
     * by the default branch.
     */
    public ModeVisitor(Owner owner, byte b) {
        this.switching_field = b;
    }

    public ModeVisitor(Owner owner, int i, byte b) {
        this.switching_field = b;
    }

    public ModeVisitor(Owner owner, int i, int i1) {
        this.switching_field = 25;
    }

    public ModeVisitor(Owner owner, int i, int i1, boolean z) {
        this.switching_field = 9;
    }

    public ModeVisitor(Owner owner, long l) {
        this.switching_field = 2;
    }

    public ModeVisitor(Owner owner, Range range, Payload payload, int i) {
        this.switching_field = 26;
    }

    /**
     * The Object arguments are not stored; only b is kept.
     */
    public ModeVisitor(Owner owner, Object o, byte b) {
        this.switching_field = b;
    }

    public ModeVisitor(Owner owner, Object o, Object o1, byte b) {
        this.switching_field = b;
    }

    public ModeVisitor(Owner owner, String s, long l, long l1) {
        this.switching_field = 22;
    }

    public ModeVisitor(Owner owner, boolean z) {
        this.switching_field = 3;
    }

    public ModeVisitor(Owner owner, boolean z, int i, byte b) {
        this.switching_field = b;
    }
}
