/*
 * Holds a value and an int mode, both fixed at construction.
 */
package unnamed;

public abstract class ConfigBase {
   public final Object value;
   public final int mode;

   protected ConfigBase(Object value, int mode) {
      this.value = value;
      this.mode = mode;
   }
}
