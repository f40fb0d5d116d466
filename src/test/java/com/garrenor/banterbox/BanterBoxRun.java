/*
 * Reads the link and calls system properties. It launches the activity with a VIEW intent for the
 * link, or a MAIN intent when there is none. It then sends each semicolon-separated call to the
 * activity's channel handler and prints the reply, while anything the activity sends to the UI is
 * printed with a "to UI:" prefix. The activity is torn down after the last call.
 */
package com.garrenor.banterbox;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.CallResult;
import unnamed.ChannelCall;

/**
 * Starts MainActivity under Robolectric and plays the UI side of its channel:
 * mvn -q test -Dtest=BanterBoxRun -Dcalls="wifiState;joinBox ssid=BanterBox-Relay-7;isOnBox" -Dlink=banterbox://room/7
 */
@RunWith(RobolectricTestRunner.class)
public class BanterBoxRun {
   @Test
   public void run() {
      String link = System.getProperty("link");
      Intent intent = link == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(link));
      ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent);
      // controller.get() returns the activity before setup runs onCreate, so the messenger is in
      // place when the launch link is sent.
      controller.get().messenger = (call, result) -> System.out.println("to UI: " + call.method + " " + call.arguments);
      MainActivity activity = controller.setup().get();
      for (String line : System.getProperty("calls", "").split(";")) {
         // A line such as "joinBox ssid=x use=true" splits into the method name and its key=value
         // words.
         String[] words = line.trim().split(" +");
         // An empty calls property splits into one empty line, which is skipped here.
         if (words[0].isEmpty()) {
            continue;
         }

         Map arguments = new HashMap();
         for (int i = 1; i < words.length; ++i) {
            String[] pair = words[i].split("=", 2);
            // Only the exact strings true and false become Booleans; everything else, numbers
            // included, stays a String.
            arguments.put(pair[0], pair[1].equals("true") || pair[1].equals("false") ? (Object) Boolean.valueOf(pair[1]) : pair[1]);
         }

         boolean[] replied = new boolean[1];
         activity.eventSink.handler.onMethodCall(new ChannelCall(words[0], arguments), new CallResult() {
            public void success(Object result) {
               replied[0] = true;
               System.out.println(words[0] + " -> " + result);
            }

            public void error(String code, String message, Object details) {
               replied[0] = true;
               System.out.println(words[0] + " -> error " + code + ": " + message);
            }

            public void notImplemented() {
               replied[0] = true;
               System.out.println(words[0] + " -> not implemented");
            }
         });
         // A request still pending is answered as Android does once the Wi-Fi connects.
         if (!replied[0]) {
            for (ConnectivityManager.NetworkCallback callback : shadowOf(activity.connectivityManager()).getNetworkCallbacks()) {
               callback.onAvailable(activity.findWifiNetwork());
            }
         }

         // Drains posted work, so a reply queued by a network callback prints before the next
         // call.
         shadowOf(Looper.getMainLooper()).idle();
      }

      controller.pause().stop().destroy();
   }
}
