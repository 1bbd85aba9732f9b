// Stand-in for Compose's Key boxed (a value class over its long key code).
package unnamed;

public final class KeyCodeKey {
    public final long keyCode;

    public KeyCodeKey(long keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyCodeKey && ((KeyCodeKey) other).keyCode == keyCode;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(keyCode);
    }
}
