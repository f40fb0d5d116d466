/*
 * Robolectric tests cover three parts of the preferences bridge. SharedPreferencesBackend writes
 * go to the file named by the options, or to the default preferences when the name is null. The
 * plugin's remove suspends and later resumes its caller with the commit result.
 * DebugStrings.toDebugString chooses between a continuation's own text and a class-name fallback.
 * Caller is a continuation whose future lets a test wait for the resume and whose toString can be
 * made to throw.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.flutter.plugins.sharedpreferences.SharedPreferencesApiRegistrar;
import io.flutter.plugins.sharedpreferences.SharedPreferencesPigeonOptions;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.internal.DispatchedContinuation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesBackendTest {
   public final Context context = RuntimeEnvironment.getApplication();

   // A caller's continuation; its toString gives text, or throws when text is null.
   public static final class Caller implements Continuation<Object> {
      /**
       * resumeWith completes this future with the raw result object, so a test can block on it
       * until the coroutine resumes.
       */
      public final CompletableFuture<Object> resumed = new CompletableFuture<>();
      public final String text;

      public Caller(String text) {
         this.text = text;
      }

      public CoroutineContext getContext() {
         return EmptyCoroutineContext.INSTANCE;
      }

      public void resumeWith(Object result) {
         this.resumed.complete(result);
      }

      public String toString() {
         // A null text makes toString throw, which pushes toDebugString onto its fallback path.
         if (this.text == null) {
            throw new IllegalStateException();
         }

         return this.text;
      }
   }

   @Test
   public void writesStoreInThePreferencesTheOptionsName() throws InterruptedException {
      SharedPreferencesBackend backend = new SharedPreferencesBackend(this.context);
      SharedPreferencesPigeonOptions box = new SharedPreferencesPigeonOptions("box");
      backend.setString("name", "Relay", box);
      // A null file name targets the default preferences, and the encoded text is stored
      // unchanged.
      backend.setEncodedStringList("rooms", "encoded rooms", new SharedPreferencesPigeonOptions(null));
      backend.setStringList("rooms", List.of("7", "8"), box);
      SharedPreferences named = this.context.getSharedPreferences("box", 0);
      assertEquals("Relay", named.getString("name", null));
      // A list is stored in the named file as a fixed prefix followed by the list's JSON text.
      assertEquals("VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu[\"7\",\"8\"]", named.getString("rooms", null));
      assertEquals("encoded rooms", PreferenceManager.getDefaultSharedPreferences(this.context).getString("rooms", null));
   }

   @Test
   public void removeSuspendsThenTheCallerGetsTheCommitResult() throws Exception {
      SharedPreferences preferences = this.context.getSharedPreferences("box", 0);
      preferences.edit().putString("name", "Relay").commit();
      Caller caller = new Caller("caller");
      // remove returns the suspended marker at once because the commit runs on another thread. The
      // caller is resumed later with the commit's true result, and get waits up to 10 seconds for
      // it.
      assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), new SharedPreferencesApiRegistrar(preferences).remove("name", caller));
      assertEquals(true, caller.resumed.get(10, TimeUnit.SECONDS));
      assertFalse(preferences.contains("name"));
   }

   @Test
   public void toDebugStringPrefersADispatchedContinuationsOwnText() {
      Caller plain = new Caller("plain");
      Caller throwing = new Caller(null);
      DispatchedContinuation dispatched = new DispatchedContinuation(Dispatchers.getUnconfined(), plain);
      // For a DispatchedContinuation, the debug string is that object's own toString.
      assertEquals(dispatched.toString(), DebugStrings.toDebugString(dispatched));
      // Otherwise the debug string is the continuation's toString, then @, then its identity hash
      // in hex.
      assertEquals("plain@" + DebugStrings.identityHexString(plain), DebugStrings.toDebugString(plain));
      // When toString throws, the class name takes its place before the @.
      assertEquals(Caller.class.getName() + "@" + DebugStrings.identityHexString(throwing), DebugStrings.toDebugString(throwing));
   }
}
