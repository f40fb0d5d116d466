package unnamed;

import android.app.Activity;

public abstract class BaseActivity extends Activity {
   /**
    * The UI side of the app's channels, set by the activity's host before onCreate; may stay null.
    */
   public CallHandler messenger;
}
