package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class DebugStrings {
   public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];

   public static final String identityHexString(Object object) {
      return Integer.toHexString(System.identityHashCode(object));
   }

   /**
    * A DispatchedContinuation uses its own text; any other falls back to class name
    * and identity hash if toString throws.
    */
   public static final String toDebugString(Continuation continuation) {
      if (continuation instanceof DispatchedContinuation) {
         return continuation.toString();
      } else {
         String result;
         try {
            result = continuation + "@" + identityHexString(continuation);
         } catch (Throwable e) {
            result = new StringBuilder(continuation.getClass().getName()).append('@').append(identityHexString(continuation)).toString();
         }

         return result;
      }
   }
}
