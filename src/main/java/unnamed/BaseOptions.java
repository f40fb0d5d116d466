/*
 * Abstract Configurable base whose constructor passes null and 0 to ConfigBase.
 */
package unnamed;

public abstract class BaseOptions extends ConfigBase implements Configurable {
   public static final int DEFAULT_MODE = 0;

   protected BaseOptions() {
      super(null, 0);
   }
}
