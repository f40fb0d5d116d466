/*
 * Declares one no-argument callback, onRelease, returning nothing.
 */
package unnamed;

public interface ReleaseListener {
   void onRelease();
}
