package unnamed;

/** The app's strings (only the ones the playback code names). */
public class StringTable {
    public String trackName(int number) {
        return "Track " + number;
    }
}
