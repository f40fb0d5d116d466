/*
 * Picks a preferences store from the options: the file named by fileName when it is set, and the
 * default store otherwise. Each setter runs a PutStringCoroutine with runBlocking on an empty
 * context, so the calling thread waits and can be interrupted. setString and setEncodedStringList
 * build the same coroutine and differ only in the last argument, 0 or 1; setStringList uses the
 * constructor that takes the list.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

/**
 * Writes strings and lists into the preferences that the options name.
 */
public final class SharedPreferencesBackend {
   public final Context context;
   /**
    * Taken from SharedDefaults.defaultInstance when the backend is built, and never replaced.
    */
   public final ListCodec listCodec = SharedDefaults.defaultInstance;

   public SharedPreferencesBackend(Context context) {
      this.context = context;
   }

   public final SharedPreferences getSharedPreferences(SharedPreferencesPigeonOptions options) {
      String fileName = options.fileName;
      // Mode 0 is Context.MODE_PRIVATE, so a named file is private to this app.
      return fileName == null ? PreferenceManager.getDefaultSharedPreferences(this.context) : this.context.getSharedPreferences(fileName, 0);
   }

   // Each write has ended when the call returns.
   public final void setString(String key, String value, SharedPreferencesPigeonOptions options) throws InterruptedException {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PutStringCoroutine(this, options, key, value, null, 0));
   }

   public final void setEncodedStringList(String key, String value, SharedPreferencesPigeonOptions options) throws InterruptedException {
      // The trailing 1 instead of 0 is all that tells this call apart from setString.
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PutStringCoroutine(this, options, key, value, null, 1));
   }

   public final void setStringList(String key, List value, SharedPreferencesPigeonOptions options) throws InterruptedException {
      BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new PutStringCoroutine(this, value, options, key, null));
   }
}
