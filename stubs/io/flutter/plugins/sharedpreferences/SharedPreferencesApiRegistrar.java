// Stand-in for the remove call of Flutter's shared_preferences plugin, which no registry here
// serves: a suspend function in its compiled form over one SharedPreferences.
package io.flutter.plugins.sharedpreferences;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import unnamed.RemoveContinuation;

public final class SharedPreferencesApiRegistrar {
   public final SharedPreferences preferences;

   public SharedPreferencesApiRegistrar(SharedPreferences preferences) {
      this.preferences = preferences;
   }

   /**
    * Removes key and suspends while the write is committed on another thread; the caller's
    * continuation then gets the commit's result.
    */
   public final Object remove(String key, Continuation continuation) {
      RemoveContinuation state;
      // A resumed RemoveContinuation carries label's high bit.
      if (continuation instanceof RemoveContinuation && (((RemoveContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
         state = (RemoveContinuation) continuation;
         state.label -= Integer.MIN_VALUE;
      } else {
         state = new RemoveContinuation(this, continuation);
      }

      switch (state.label) {
         case 0:
            ResultKt.throwOnFailure(state.result);
            SharedPreferences.Editor editor = this.preferences.edit().remove(key);
            state.label = 1;
            new Thread(() -> state.resumeWith(editor.commit())).start();
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
         case 1:
            ResultKt.throwOnFailure(state.result);
            return state.result;
         default:
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
   }
}
