/*
 * Runs one of three callbacks on a DispatchTarget, chosen by an action number fixed at
 * construction.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
   public final int action;
   public final DispatchTarget target;

   public DispatchRunnable(DispatchTarget target, int action) {
      this.action = action;
      this.target = target;
   }

   @Override
   public final void run() {
      DispatchTarget target = this.target;
      switch (this.action) {
         case 0:
            target.onPrepared();
            break;
         case 1:
            target.onStarted();
            break;
         // Any action other than 0 or 1 releases: the listener is notified, onIdle fires only when
         // nothing is pending, and pending is then cleared.
         default:
            ReleaseListener listener = target.listener;
            if (listener != null) {
               listener.onRelease();
            }

            if (target.pending == null) {
               target.callback.onIdle();
            }

            target.pending = null;
      }

   }
}
