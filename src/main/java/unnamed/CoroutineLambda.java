package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class CoroutineLambda extends SuspendLambda implements SelfDescribingContinuation {
   protected CoroutineLambda(int arity, Continuation completion) {
      super(arity, completion);
   }
}
