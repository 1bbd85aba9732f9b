/*
 * One-method function from an object to an object, whose equals is marked @CheckForNull to allow a
 * null argument.
 */
package unnamed;

import javax.annotation.CheckForNull;

public interface NullableFunction {
    Object apply(Object input);

    @Override
    boolean equals(@CheckForNull Object object);
}
