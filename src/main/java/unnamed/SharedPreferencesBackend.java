package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.util.List;

/**
 * Writes strings and lists into the preferences that the options name.
 */
public final class SharedPreferencesBackend implements TaskScope {
   public final Context context;
   public final ListCodec listCodec = SharedDefaults.defaultInstance;

   public SharedPreferencesBackend(Context context) {
      this.context = context;
   }

   public final SharedPreferences getSharedPreferences(SharedPreferencesPigeonOptions options) {
      String fileName = options.fileName;
      return fileName == null ? PreferenceManager.getDefaultSharedPreferences(this.context) : this.context.getSharedPreferences(fileName, 0);
   }

   // Each write runs at once and never suspends, so no completion is needed.
   public final void setString(String key, String value, SharedPreferencesPigeonOptions options) {
      new PutStringCoroutine(this, options, key, value, null, 0).invoke(this, null);
   }

   public final void setEncodedStringList(String key, String value, SharedPreferencesPigeonOptions options) {
      new PutStringCoroutine(this, options, key, value, null, 1).invoke(this, null);
   }

   public final void setStringList(String key, List value, SharedPreferencesPigeonOptions options) {
      new PutStringCoroutine(this, value, options, key, null).invoke(this, null);
   }
}
