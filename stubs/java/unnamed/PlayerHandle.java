// Stand-in for Media3's Player interface (the members the screens call).
package unnamed;

public interface PlayerHandle {
    long getCurrentPosition();
}
