// Stand-in for the options class of Flutter's shared_preferences plugin, which no registry here
// serves: it names the preferences file.
package io.flutter.plugins.sharedpreferences;

public final class SharedPreferencesPigeonOptions {
   /**
    * The preferences file, or null for the default preferences.
    */
   public final String fileName;

   public SharedPreferencesPigeonOptions(String fileName) {
      this.fileName = fileName;
   }
}
