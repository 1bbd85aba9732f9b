/*
 * Immutable value for one audio track of the audio menu: its id, display label and whether it is
 * selected.
 */
package unnamed;

/** One audio track of the audio menu. */
public final class AudioOption {
    public final String id;
    public final String label;
    public final boolean selected;

    public AudioOption(String id, String label, boolean selected) {
        this.id = id;
        this.label = label;
        this.selected = selected;
    }

    /**
     * Debug text listing all three fields.
     */
    @Override
    public final String toString() {
        return "AudioOption(" + id + ", " + label + ", " + selected + ")";
    }
}
