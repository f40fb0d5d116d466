package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class CoroutineIntrinsics {
   /**
    * Returns Kotlin's marker for a suspended call.
    */
   public static final Object getCOROUTINE_SUSPENDED() {
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
   }
}
