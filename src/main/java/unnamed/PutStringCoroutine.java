/*
 * Writes a value into the SharedPreferences that the backend picks for the given options, as a
 * coroutine body run in a CoroutineScope. invoke builds a fresh copy through create, bound to the
 * caller's continuation, and runs its invokeSuspend with Unit. invokeSuspend rethrows a failed
 * incoming result, then edits and applies the preferences and returns Unit without suspending.
 * caseIndex 0 and 1 store value as a string under key; any other index encodes value as a list
 * first.
 */
package unnamed;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PutStringCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the write path; the list constructor always sets 2, which lands in the default
     * branches.
     */
    public final int caseIndex;
    public final SharedPreferencesBackend plugin;
    public final SharedPreferencesPigeonOptions options;
    public final String key;
    public final Object value;

    public PutStringCoroutine(SharedPreferencesBackend sharedPreferencesPlugin, SharedPreferencesPigeonOptions sharedPreferencesPigeonOptions, String key, String value, Continuation continuation, int index) {
        this.caseIndex = index;
        this.plugin = sharedPreferencesPlugin;
        this.options = sharedPreferencesPigeonOptions;
        this.key = key;
        this.value = value;
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
    }

    public PutStringCoroutine(SharedPreferencesBackend sharedPreferencesPlugin, List list, SharedPreferencesPigeonOptions sharedPreferencesPigeonOptions, String key, Continuation continuation) {
        this.caseIndex = 2;
        this.plugin = sharedPreferencesPlugin;
        this.value = list;
        this.options = sharedPreferencesPigeonOptions;
        this.key = key;
        super(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuationArg) {
        int index = this.caseIndex;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) continuationArg;
        // Every branch does the same thing, copying through create and then running the copy with
        // Unit, so the index does not change what invoke does.
        switch (index) {
            case 0:
                return ((PutStringCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((PutStringCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((PutStringCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int index = this.caseIndex;
        Object value = this.value;
        // The copy keeps caseIndex and casts value to the type its path expects; the list path
        // goes through the list constructor, which sets index 2 again.
        switch (index) {
            case 0:
                String stringValue = (String) value;
                return new PutStringCoroutine(this.plugin, this.options, this.key, stringValue, continuation, 0);
            case 1:
                String otherStringValue = (String) value;
                return new PutStringCoroutine(this.plugin, this.options, this.key, otherStringValue, continuation, 1);
            default:
                List list = (List) value;
                return new PutStringCoroutine(this.plugin, list, this.options, this.key, continuation);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int index = this.caseIndex;
        String key = this.key;
        SharedPreferencesPigeonOptions sharedPreferencesPigeonOptions = this.options;
        Object value = this.value;
        SharedPreferencesBackend sharedPreferencesPlugin = this.plugin;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (index) {
            case 0:
                // Rethrows if obj holds a failed Result, so nothing is written after a failure.
                kotlin.ResultKt.throwOnFailure(obj);
                // apply queues the edit without waiting for it to reach storage.
                sharedPreferencesPlugin.getSharedPreferences(sharedPreferencesPigeonOptions).edit().putString(key, (String) value).apply();
                return Unit.INSTANCE;
            case 1:
                kotlin.ResultKt.throwOnFailure(obj);
                sharedPreferencesPlugin.getSharedPreferences(sharedPreferencesPigeonOptions).edit().putString(key, (String) value).apply();
                return Unit.INSTANCE;
            default:
                kotlin.ResultKt.throwOnFailure(obj);
                // A list is stored as one string, the fixed prefix followed by the plugin
                // listCodec's encoding of the list, under the same key a plain string would use.
                String encoded = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu".concat(sharedPreferencesPlugin.listCodec.encode((List) value));
                sharedPreferencesPlugin.getSharedPreferences(sharedPreferencesPigeonOptions).edit().putString(key, encoded).apply();
                return Unit.INSTANCE;
        }
    }
}
