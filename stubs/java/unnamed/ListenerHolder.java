// Stand-in for a Media3 player helper that holds a handler and a listener on the player.
package unnamed;

public final class ListenerHolder {
    public final Object handler;
    public final Object player;
    public final Object listener;

    public ListenerHolder(Object handler, Object player, Object listener) {
        this.handler = handler;
        this.player = player;
        this.listener = listener;
    }
}
