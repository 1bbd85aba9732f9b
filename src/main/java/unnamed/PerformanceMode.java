package unnamed;

/** The buffer profile setting. */
public enum PerformanceMode {
    Fast,
    Balanced,
    Stable
}
