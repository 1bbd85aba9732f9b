// Stand-in for Media3's EventDispatcher.HandlerAndListener.
package unnamed;

public final class Listener {
    public final Object target;
    public boolean released;

    public Listener(Object target) {
        this.target = target;
    }
}
