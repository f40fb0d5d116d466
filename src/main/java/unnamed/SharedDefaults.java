/*
 * Holds one shared DefaultCodec; loading this class also initializes Registry.
 */
package unnamed;

public abstract class SharedDefaults {
    public static final DefaultCodec defaultInstance = new DefaultCodec();

    static {
        Registry registry = Registry.INSTANCE;
    }
}
