package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class BaseContinuation extends ContinuationImpl implements SelfDescribingContinuation {
   protected BaseContinuation(Continuation completion) {
      super(completion);
   }
}
