// Stand-in for Compose's ScopeUpdateScope under the name RemotePanel uses.
package unnamed;

public class RestartScope extends RecomposeScope {
}
