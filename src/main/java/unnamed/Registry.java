/*
 * Holds one shared Registry instance, created when the class loads.
 */
package unnamed;

public final class Registry {
   public static final Registry INSTANCE = new Registry();
}
