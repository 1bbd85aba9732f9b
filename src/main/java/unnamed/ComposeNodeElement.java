/*
 * A modifier element that creates an OrientedLayoutNode and refreshes it, copying the scope and
 * handler into the node's orientation and alignment fields. The same two fields are set on
 * creation and on update, so a reused node ends up in the same state as a new one. Equality and
 * the hash use only scope and key, so changing only the handler still compares equal.
 */
package unnamed;

final class ComposeNodeElement extends NodeElement {

	public final LayoutScope scope;
	public final SuspendFunction2 modifierHandler;
	public final Object key;

	public ComposeNodeElement(LayoutScope scope, SuspendFunction2 alignment, Object key) {
		this.scope = scope;
		modifierHandler = alignment;
		this.key = key;
	}

	@Override
	public final ModifierNode createNode() {
		OrientedLayoutNode node = new OrientedLayoutNode();

		LayoutScope scope = this.scope;
		node.orientation = scope;
		node.alignment = modifierHandler;
		return node;
	}

	@Override
	public final void updateNode(ModifierNode node) {
		OrientedLayoutNode layoutNode = (OrientedLayoutNode) node;

		LayoutScope scope = this.scope;
		layoutNode.orientation = scope;
		layoutNode.alignment = modifierHandler;
	}

	@Override
	public final boolean equals(Object obj) {
		// Requires the exact same class, not a subclass. Scope is compared by reference and key
		// with equals, so key must not be null.
		if (this != obj) {
			if (obj != null) {
				Class c = obj.getClass();
				Class c2 = ComposeNodeElement.class;
				if (c2 == c) {
					ComposeNodeElement element = (ComposeNodeElement) obj;
					if (scope == element.scope) {
						Object objKey = this.key;

						Object otherKey = element.key;
						boolean b = objKey.equals(otherKey);
						if (b)
							return true;
					}
				}
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		int hashCode = scope.hashCode();
		// 1237 is the hash code of Boolean.FALSE
		int result = hashCode * 31 + 1237;
		result *= 31;

		// Example: with a scope hash of 7 and a key hash of 3, the result is (7*31+1237)*31+3 =
		// 45,079.
		result += key.hashCode();
		return result;
	}
}
