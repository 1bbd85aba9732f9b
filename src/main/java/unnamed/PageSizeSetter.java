package unnamed;

/** The list panels report how many rows fit a page: 0 the full style's, 1 the compact one's. */
public final class PageSizeSetter implements Action1 {
    public final IntState pageSize;
    public final byte kind;

    public PageSizeSetter(IntState pageSize, byte kind) {
        this.pageSize = pageSize;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object rows) {
        pageSize.setValue(((Number) rows).intValue());
        return kotlin.Unit.INSTANCE;
    }
}
