/*
 * Keeps the SubscriberSource it was built with, for subclasses to use.
 */
package unnamed;

public abstract class SubscriberBase {
   public final SubscriberSource source;

   protected SubscriberBase(SubscriberSource source) {
      this.source = source;
   }
}
