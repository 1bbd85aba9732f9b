package unnamed;

/** The four parts a media item transition refreshes. */
public final class RefreshGroup {
    public final Object first, second, third, fourth;

    public RefreshGroup(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
