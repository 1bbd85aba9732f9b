/*
 * Declares loading a value from a SourceReader, storing one to VectorConverters, and the matching
 * TypeDescriptor.
 */
package unnamed;

public interface TypedAccessor {

    public Object load(SourceReader sourceReader);

    TypeDescriptor getDescriptor();

    public void store(VectorConverters vectorConverters, Object obj);
}
