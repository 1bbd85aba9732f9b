/*
 * Builder whose additions reject null elements and whose build picks a result type by element
 * count.
 */
package unnamed;

import j$.util.Objects;

public final class ImmutableListBuilder extends y21 {
    public ImmutableListBuilder(final int n) {
        super(n);
    }

    public final void addChecked(final Object o) {
        Objects.requireNonNull(o);
        this.b(o);
    }

    @Override
    public final y21 a(final Object o) {
        this.addChecked(o);
        return this;
    }

    /**
     * Zero elements return the shared mg2.w and one element returns a single-element hu2. Larger
     * counts go through l31.j, after which the count is reset to the list's size and c is set.
     */
    public final l31 build() {
        final int b = this.b;
        if (b == 0) {
            return mg2.w;
        }
        final Object[] a = this.a;
        if (b == 1) {
            final Object element = a[0];
            Objects.requireNonNull(element);
            return new hu2(element);
        }
        final l31 list = l31.j(b, a);
        this.b = list.size();
        this.c = true;
        return list;
    }
}
