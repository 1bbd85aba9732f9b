// Stand-in for Compose's applier check (Applier is UiApplier) and the key-hash narrowing of a composable node.
package unnamed;

public final class ApplierChecks {
    private ApplierChecks() {
    }

    public static boolean isValid(Object applier) {
        return applier != null;
    }

    public static int toHash(long keyHash) {
        return (int) keyHash;
    }
}
