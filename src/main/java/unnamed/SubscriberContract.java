/*
 * Declares an empty interface with no methods at all.
 */
package unnamed;

public interface SubscriberContract {
}
