/*
 * Declares a single conversion from a TypeConverter to a MapResult.
 */
package unnamed;

public interface Mapper {
    MapResult map(TypeConverter input);
}
