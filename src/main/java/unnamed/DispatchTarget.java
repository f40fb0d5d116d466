/*
 * Holds an idle callback, a release listener, a pending object and two flags; onPrepared and
 * onStarted only set their flag to true.
 */
package unnamed;

public class DispatchTarget {
   public final IdleCallback callback;
   public ReleaseListener listener;
   public Object pending;
   public boolean prepared;
   public boolean started;

   public DispatchTarget(IdleCallback callback) {
      this.callback = callback;
   }

   public final void onPrepared() {
      this.prepared = true;
   }

   public final void onStarted() {
      this.started = true;
   }
}
