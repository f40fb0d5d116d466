/*
 * Unchecked exception carrying its cause and the Feature it concerns.
 */
package unnamed;

public class FeatureException extends RuntimeException {
   public final Feature feature;

   public FeatureException(Throwable cause, Feature feature) {
      super(cause);
      this.feature = feature;
   }
}
