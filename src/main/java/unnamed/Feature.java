/*
 * Wraps one fixed name string identifying a feature.
 */
package unnamed;

public final class Feature {
   public final String name;

   public Feature(String name) {
      this.name = name;
   }
}
