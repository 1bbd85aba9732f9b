/*
 * Declares a final BindingBase subtype that adds no members of its own.
 */
package unnamed;

public final class FallbackBinding extends BindingBase {}
