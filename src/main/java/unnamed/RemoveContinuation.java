/*
 * Continuation that carries a resumed result back into the registrar's remove call: invokeSuspend
 * stores the result, sets the sign bit of label, then calls remove again with null and itself.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesApiRegistrar;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoveContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SharedPreferencesApiRegistrar registrar;

    public RemoveContinuation(SharedPreferencesApiRegistrar registrar, Continuation continuation) {
        this.registrar = registrar;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.registrar.remove(null, this);
    }
}
