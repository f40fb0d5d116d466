/*
 * Gives a future that is finished from construction: get returns value when type is 0 and
 * otherwise throws an ExecutionException wrapping value, which must then be a Throwable or the
 * cast fails. Cancelling never succeeds, isDone is always true, and the timed get ignores its
 * timeout.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * An already completed future: type 0 holds a result, any other type a failure.
 */
public abstract class AbstractScheduledFuture implements ListenableFuture {
   public final int type;
   public final Object value;

   protected AbstractScheduledFuture(int type, Object value) {
      this.type = type;
      this.value = value;
   }

   @Override
   public final void addListener(Runnable runnable, Executor executor) {
      // The result is already there, so the listener is handed straight to the executor.
      executor.execute(runnable);
   }

   @Override
   public final boolean cancel(boolean mayInterruptIfRunning) {
      return false;
   }

   @Override
   public final boolean isCancelled() {
      return false;
   }

   @Override
   public final boolean isDone() {
      return true;
   }

   @Override
   public final Object get() throws ExecutionException {
      if (this.type != 0) {
         throw new ExecutionException((Throwable) this.value);
      }

      return this.value;
   }

   @Override
   public final Object get(long timeout, TimeUnit unit) throws ExecutionException {
      return this.get();
   }
}
