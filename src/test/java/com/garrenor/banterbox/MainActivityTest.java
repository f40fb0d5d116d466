/*
 * Drives MainActivity under Robolectric through the channel the UI uses. launch sets a recording
 * messenger before setup; send passes a call to the channel's handler with one shared recorder,
 * then drains the main looper. Every reply lands in replies in arrival order, and tests assert on
 * that growing list, so an expected list also holds replies from earlier sends. Network effects
 * are checked on the shadow ConnectivityManager.
 */
package com.garrenor.banterbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.util.ReflectionHelpers;

import unnamed.CallResult;
import unnamed.ChannelCall;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
   /**
    * Each entry is the method name and its arguments joined by a space, such as "link " followed
    * by the URI.
    */
   public final List<String> sentToUi = new ArrayList<>();
   public final List<Object> replies = new ArrayList<>();
   public ActivityController<MainActivity> controller;
   public MainActivity activity;

   /**
    * Errors are stored as "error " plus the code, and notImplemented as the string
    * "notImplemented".
    */
   public final CallResult recorder = new CallResult() {
      public void success(Object result) {
         replies.add(result);
      }

      public void error(String code, String message, Object details) {
         replies.add("error " + code);
      }

      public void notImplemented() {
         replies.add("notImplemented");
      }
   };

   // Starts the activity as its host does, with the UI side recording what it is sent.
   public void launch(Intent intent) {
      this.controller = Robolectric.buildActivity(MainActivity.class, intent);
      this.controller.get().messenger = (call, result) -> this.sentToUi.add(call.method + " " + call.arguments);
      this.activity = this.controller.setup().get();
   }

   // Sends a call from the UI side through the channel and returns the replies so far.
   public List<Object> send(String method, Object arguments) {
      // A send with no earlier launch starts a plain MAIN activity first.
      if (this.activity == null) {
         this.launch(new Intent(Intent.ACTION_MAIN));
      }

      this.activity.eventSink.handler.onMethodCall(new ChannelCall(method, arguments), this.recorder);
      shadowOf(Looper.getMainLooper()).idle();
      return this.replies;
   }

   public ShadowConnectivityManager connectivity() {
      return shadowOf(this.activity.connectivityManager());
   }

   @Test
   public void launchLinkAndLaterLinksReachTheUi() {
      this.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("banterbox://room/7")));
      // The launch link reaches the UI during setup and is not left pending.
      assertEquals(List.of("link banterbox://room/7"), this.sentToUi);
      assertNull(this.activity.pendingLink);
      this.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("banterbox://room/8")));
      this.controller.newIntent(new Intent(Intent.ACTION_SEND, Uri.parse("banterbox://room/9")));
      // Only VIEW intents forward their link; the SEND intent for room 9 adds nothing.
      assertEquals(List.of("link banterbox://room/7", "link banterbox://room/8"), this.sentToUi);
   }

   @Test
   public void wifiStateTellsWhetherWifiIsEnabled() {
      // With Wi-Fi still on, the first call replies "on"; switching Wi-Fi off between the calls
      // makes the second reply "off".
      this.send("wifiState", null);
      ((WifiManager) this.activity.getSystemService("wifi")).setWifiEnabled(false);
      assertEquals(List.of("on", "off"), this.send("wifiState", null));
   }

   @Test
   public void bindWifiPutsTheAppOnTheBoxUntilLeaveBox() {
      this.send("isOnBox", null);
      this.send("bindWifi", null);
      this.send("isOnBox", null);
      assertEquals(this.activity.findWifiNetwork(), this.activity.connectivityManager().getBoundNetworkForProcess());
      this.send("leaveBox", null);
      // The five replies are false before binding, true from bindWifi, true while bound, true from
      // leaveBox and false after it.
      assertEquals(List.of(false, true, true, true, false), this.send("isOnBox", null));
      assertNull(this.activity.connectivityManager().getBoundNetworkForProcess());
   }

   @Test
   public void useBoxNetworkBindsWifiOrUnbinds() {
      // An empty map binds, so a missing use counts as true.
      this.send("useBoxNetwork", Map.of());
      assertEquals(this.activity.findWifiNetwork(), this.activity.connectivityManager().getBoundNetworkForProcess());
      this.send("useBoxNetwork", Map.of("use", false));
      assertNull(this.activity.connectivityManager().getBoundNetworkForProcess());
      // With no networks left, the third call answers false.
      this.connectivity().clearAllNetworks();
      assertEquals(List.of(true, true, false), this.send("useBoxNetwork", Map.of("use", true)));
   }

   @Test
   public void openWifiPanelOpensThePanel() {
      assertEquals(List.of(true), this.send("openWifiPanel", null));
      // The panel is opened by an intent, and the shadow records its action.
      assertEquals("android.settings.panel.action.WIFI", shadowOf(this.activity).getNextStartedActivity().getAction());
   }

   @Test
   public void otherMethodsAreNotImplemented() {
      // Method names are case-sensitive: joinbox is not joinBox.
      assertEquals(List.of("notImplemented"), this.send("joinbox", null));
   }

   @Test
   public void joinBoxRegistersOneRequestWhoseCallbackRepliesOnce() {
      this.send("joinBox", Map.of("ssid", "BanterBox-Relay-7"));
      // Only one request is registered, and only one of the two joinBox calls is ever answered.
      assertEquals(List.of(), this.send("joinBox", Map.of("ssid", "BanterBox-Relay-7")));
      assertEquals(1, this.connectivity().getNetworkCallbacks().size());
      ConnectivityManager.NetworkCallback callback = this.connectivity().getNetworkCallbacks().iterator().next();
      // The callback is called directly; its replies are posted, so they arrive only with the next
      // send's looper drain.
      callback.onAvailable(this.activity.findWifiNetwork());
      callback.onUnavailable();
      // One true is the joinBox reply after onAvailable and the other is isOnBox; onUnavailable is
      // dropped as already settled.
      assertEquals(List.of(true, true), this.send("isOnBox", null));
   }

   @Test
   public void joinBoxRepliesFalseWhenNoNetworkComes() {
      // Null arguments still register a request.
      this.send("joinBox", null);
      this.connectivity().getNetworkCallbacks().iterator().next().onUnavailable();
      // The reply is posted to the main looper, so the looper is drained here by hand.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(List.of(false), this.replies);
   }

   @Test
   public void joinBoxBelowApi29BindsThePresentWifi() {
      // Setting SDK_INT to 28 takes the pre-29 path, which answers at once without a
      // NetworkCallback.
      ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
      assertEquals(List.of(true), this.send("joinBox", Map.of("ssid", "BanterBox-Relay-7")));
      assertEquals(this.activity.findWifiNetwork(), this.activity.boundNetwork);
      assertTrue(this.connectivity().getNetworkCallbacks().isEmpty());
   }

   @Test
   public void onDestroyReleasesTheBindingAndTheRequest() {
      this.send("bindWifi", null);
      this.send("joinBox", null);
      assertEquals(1, this.connectivity().getNetworkCallbacks().size());
      // Teardown must unregister the pending request, unbind the process and clear boundNetwork.
      this.controller.pause().stop().destroy();
      assertTrue(this.connectivity().getNetworkCallbacks().isEmpty());
      assertNull(this.activity.connectivityManager().getBoundNetworkForProcess());
      assertNull(this.activity.boundNetwork);
   }
}
