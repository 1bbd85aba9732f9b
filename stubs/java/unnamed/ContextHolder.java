// Stand-in for Compose's CompositionLocalMap (no locals are provided here).
package unnamed;

public class ContextHolder {
}
