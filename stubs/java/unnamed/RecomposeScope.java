// Stand-in for Compose's RecomposeScope under MediaUtils' name: holds the block that reruns a restart group.
package unnamed;

public class RecomposeScope extends ScopeUpdateScope {
}
