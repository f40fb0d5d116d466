/*
 * Declares an empty interface; implementers add whatever members they need.
 */
package unnamed;

public interface SessionStateCallback {
}
