/*
 * At class load, creates one shared LocalProvider whose factory is a DefaultLambda built with byte
 * argument 21.
 */
package unnamed;

public abstract class LocalDefaults {
    public static final LocalProvider provider;

    static {
        DefaultLambda factory = new DefaultLambda((byte) 21);
        provider = new LocalProvider(factory);
    }
}
