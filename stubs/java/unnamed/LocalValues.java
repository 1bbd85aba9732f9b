// Stand-in for Compose's CompositionLocalMap under the name RemotePanel uses.
package unnamed;

public class LocalValues extends ContextHolder {
}
