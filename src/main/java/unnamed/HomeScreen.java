package unnamed;

/** The main screen's first route: the player screen. Every instance is the same key. */
public final class HomeScreen implements ProvidedValue {
    @Override
    public boolean equals(Object other) {
        return other instanceof HomeScreen;
    }

    @Override
    public int hashCode() {
        return HomeScreen.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "HomeScreen";
    }
}
