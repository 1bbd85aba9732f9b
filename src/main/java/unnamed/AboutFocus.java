package unnamed;

/** One focus handle per about row: 0 header, 1 banner, 3 items, 4 reset. */
public final class AboutFocus {
    private final RetryTarget[] sections = new RetryTarget[5];

    public AboutFocus() {
        for (int i = 0; i < sections.length; i++) sections[i] = new RetryTarget();
    }

    public RetryTarget forSection(int section) {
        return sections[section];
    }
}
