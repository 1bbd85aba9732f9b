/*
 * The two failures a PinState can carry in its error field.
 */
package unnamed;

public enum PinError {
    Wrong,
    Mismatch
}
