// Stand-in for Kotlin's EmptyList (ListOption.DEFAULT).
package unnamed

class ListOption private constructor() : List<String> by emptyList() {
    override fun equals(other: Any?) = other is List<*> && other.isEmpty()

    override fun hashCode() = 1

    override fun toString() = "[]"

    companion object {
        @JvmField val DEFAULT = ListOption()
    }
}
