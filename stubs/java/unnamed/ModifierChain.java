// Stand-in for Compose's Modifier under AboutContentLambda's name; Modifier is one.
package unnamed;

public interface ModifierChain {
    ModifierChain then(Object other);
}
