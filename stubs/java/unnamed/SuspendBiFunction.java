// Stand-in for Kotlin's Function2 (a LaunchedEffect block's shape) under MediaUtils' name; SuspendFunction2 is the fuller name.
package unnamed;

public interface SuspendBiFunction extends SuspendFunction2 {
}
