// Stand-in for Compose's RecomposeScope under its shrunk name: d = the block that reruns the group.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class gf2 {
    public Function2 d;
}
