// Stand-in for ComposeUiNode.Constructor's type under its shrunk name.
package unnamed;

public final class h81 {
    final NodeConstructor constructor;

    h81(NodeConstructor constructor) {
        this.constructor = constructor;
    }
}
