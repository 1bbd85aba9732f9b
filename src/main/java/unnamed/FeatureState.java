package unnamed;

/** An on/off setting; the session reads it as frame-rate matching. */
public enum FeatureState {
    Off,
    On
}
