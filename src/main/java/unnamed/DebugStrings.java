package unnamed;

import kotlin.coroutines.Continuation;

public abstract class DebugStrings {
   public static final Continuation[] EMPTY_CONTINUATIONS = new Continuation[0];

   public static final String identityHexString(Object object) {
      return Integer.toHexString(System.identityHashCode(object));
   }

   /**
    * Continuations that describe themselves use their own text; any other falls back to class name
    * and identity hash if toString throws.
    */
   public static final String toDebugString(Continuation continuation) {
      if (continuation instanceof SelfDescribingContinuation) {
         return ((SelfDescribingContinuation)continuation).toString();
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
