/*
 * SubscriberBase that also implements SubscriberContract, adding nothing beyond its constructor.
 */
package unnamed;

public final class WrappedSubscriber extends SubscriberBase implements SubscriberContract {
   public WrappedSubscriber(SubscriberSource source) {
      super(source);
   }
}
