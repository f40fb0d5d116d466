/*
 * Declares an empty interface, used as SubscriberBase's source type.
 */
package unnamed;

public interface SubscriberSource {
}
