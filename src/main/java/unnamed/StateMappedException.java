/*
 * FeatureException wrapping an IllegalStateException together with the feature it concerns.
 */
package unnamed;

public final class StateMappedException extends FeatureException {
   public StateMappedException(IllegalStateException cause, Feature featureName) {
      super(cause, featureName);
   }
}
