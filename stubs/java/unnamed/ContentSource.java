// Stand-in for Compose's State holding a lazy layout's item provider.
package unnamed;

public interface ContentSource {
    Object getValue();
}
