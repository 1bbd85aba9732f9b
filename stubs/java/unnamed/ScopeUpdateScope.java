// Stand-in for Compose's ScopeUpdateScope: holds the block that reruns a restart group.
package unnamed;

import kotlin.jvm.functions.Function2;

public class ScopeUpdateScope {
    public Function2 block;
}
