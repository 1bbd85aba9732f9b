// Stand-in for Kotlin's EmptySet (GroupOption.DEFAULT).
package unnamed

class GroupOption private constructor() : Set<String> by emptySet() {
    override fun equals(other: Any?) = other is Set<*> && other.isEmpty()

    override fun hashCode() = 0

    override fun toString() = "[]"

    companion object {
        @JvmField val DEFAULT = GroupOption()
    }
}
