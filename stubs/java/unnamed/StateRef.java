// Stand-in for Kotlin's Ref.ObjectRef (a captured var), its element named value.
package unnamed;

public final class StateRef {
    public Object value;
}
