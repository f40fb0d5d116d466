/*
 * Declares a single no-argument callback, onIdle, with no return value.
 */
package unnamed;

public interface IdleCallback {
   void onIdle();
}
