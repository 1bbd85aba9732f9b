package unnamed;

/** Create sets a PIN (entered twice); Verify checks the stored one. */
public enum PinMode {
    Create,
    Verify
}
