// Stand-in for Media3's Label (language, value).
package unnamed;

public final class Label {
    public final String language;
    public final String value;

    public Label(String language, String value) {
        this.language = language;
        this.value = value;
    }
}
