/*
 * Function from a value to a result that also receives a Resumable continuation.
 */
package unnamed;

public interface Transform {
    Object apply(Object value, Resumable continuation);
}
