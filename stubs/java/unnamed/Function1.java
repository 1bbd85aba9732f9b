// Stand-in for Kotlin's Function1 under the shrinker's name.
package unnamed;

public interface Function1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
