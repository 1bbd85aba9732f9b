// Stand-in for Kotlin's SynchronizedLazyImpl (lazy { }).
package unnamed

class LazyValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)
