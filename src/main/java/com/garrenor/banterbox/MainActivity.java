/*
 * Runs an Android activity that serves Wi-Fi requests arriving over a PlatformChannel and sends
 * opened links back over that channel. Incoming calls go to handleMethodCall, which joins, binds,
 * unbinds or reports on a Wi-Fi network for the whole process through ConnectivityManager.
 * boundNetwork and networkCallback are shared by those calls and cleared together by
 * releaseNetwork, which runs on leaveBox, before each joinBox request on Q and later, and on
 * destroy. Links from VIEW intents wait in pendingLink until onCreate has built the channel.
 */
package com.garrenor.banterbox;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PatternMatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import unnamed.BaseActivity;
import unnamed.CallResult;
import unnamed.ChannelCall;
import unnamed.JoinNetworkCallback;
import unnamed.PlatformChannel;

public final class MainActivity extends BaseActivity {
   /**
    * Channel name given to PlatformChannel; incoming calls and outgoing link calls both travel on
    * it.
    */
   public final String channelName = "banterbox/network";
   /**
    * Null until onCreate builds the channel; onNewIntent relies on that null to decide whether to
    * buffer a link.
    */
   public PlatformChannel eventSink;
   /**
    * Holds a single link, so a later one arriving before the channel exists would replace it.
    */
   public String pendingLink;
   /**
    * Set by bindWifi, and by joinBox below Q even when binding then fails; isOnBox only checks it
    * for null.
    */
   public Network boundNetwork;
   /**
    * Kept so releaseNetwork can unregister the callback of the last joinBox request.
    */
   public JoinNetworkCallback networkCallback;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Before the channel exists the launching intent's link waits in pendingLink.
      this.onNewIntent(this.getIntent());
      PlatformChannel channel = new PlatformChannel(this.messenger, this.channelName);
      channel.setMethodCallHandler((call, result) -> handleMethodCall(this, call, result));
      this.eventSink = channel;
      // Sends the link buffered by the onNewIntent call above; the field is cleared before sending
      // so the link goes out once.
      String link = this.pendingLink;
      if (link != null) {
         this.pendingLink = null;
         channel.invokeMethod("link", link, null);
      }
   }

   @Override
   public final void onNewIntent(Intent intent) {
      super.onNewIntent(intent);
      String link;
      // Only VIEW intents supply a link; other actions, and VIEW intents without data, are
      // ignored.
      if (Intrinsics.areEqual(intent.getAction(), "android.intent.action.VIEW")) {
         link = intent.getDataString();
      } else {
         link = null;
      }

      if (link == null) {
         return;
      }

      PlatformChannel sink = this.eventSink;
      if (sink != null) {
         sink.invokeMethod("link", link, null);
      } else {
         this.pendingLink = link;
      }

   }

   @Override
   public final void onDestroy() {
      // Drops the process binding and any network callback before the activity goes away.
      this.releaseNetwork();
      super.onDestroy();
   }

   /**
    * Returns the first Wi-Fi network in getAllNetworks order, or null; networks whose capabilities
    * come back null are skipped.
    */
   public final Network findWifiNetwork() {
      ConnectivityManager manager = this.connectivityManager();
      Network[] networks = manager.getAllNetworks();

      for (Network network : networks) {
         NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
         if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return network;
         }
      }

      return null;
   }

   public final void releaseNetwork() {
      // Unbinding comes first and happens even when no callback is registered.
      this.connectivityManager().bindProcessToNetwork(null);
      this.boundNetwork = null;
      JoinNetworkCallback callback = this.networkCallback;
      if (callback != null) {
         // An exception from unregistering is swallowed so the field below is still cleared.
         try {
            this.connectivityManager().unregisterNetworkCallback(callback);
         } catch (Exception ignored) {
         }
      }

      this.networkCallback = null;
   }

   public final ConnectivityManager connectivityManager() {
      return (ConnectivityManager) this.getSystemService("connectivity");
   }

   /**
    * Dispatches on the method name; each branch answers and returns, except the Q-and-later
    * joinBox path, which leaves its answer to JoinNetworkCallback unless requestNetwork throws.
    */
   public static final void handleMethodCall(MainActivity activity, ChannelCall call, CallResult result) {
      String method = call.method;

      switch (method) {
         case "joinBox": {
            String ssid = (String) call.argument("ssid");
            // Below Q there is no WifiNetworkSpecifier, so ssid is ignored and whatever Wi-Fi
            // network is present gets bound; true only if one exists and binding succeeds.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
               Network network = activity.findWifiNetwork();
               activity.boundNetwork = network;
               result.success(network != null && activity.connectivityManager().bindProcessToNetwork(network));
               return;
            } else {
               // Clears any earlier binding and callback so only this request's callback stays
               // registered.
               activity.releaseNetwork();
               WifiNetworkSpecifier.Builder builder = new WifiNetworkSpecifier.Builder();
               // A null or empty ssid falls back to matching by the prefix below.
               if (ssid != null && ssid.length() > 0) {
                  builder.setSsid(ssid);
               } else {
                  // Any SSID starting with this text qualifies.
                  builder.setSsidPattern(new PatternMatcher("BanterBox-Relay-", PatternMatcher.PATTERN_PREFIX));
               }

               // Wi-Fi transport without requiring internet access
               NetworkRequest request = new NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(builder.build()).build();
               Handler mainHandler = new Handler(Looper.getMainLooper());
               // settled is shared with the callback; setting it on failure records that result
               // has already been answered.
               Ref.BooleanRef settled = new Ref.BooleanRef();
               JoinNetworkCallback callback = new JoinNetworkCallback(activity, mainHandler, settled, result);
               // Stored before requesting so releaseNetwork can unregister it even while the
               // request is still pending.
               activity.networkCallback = callback;

               try {
                  // The request times out after 60 s.
                  activity.connectivityManager().requestNetwork(request, callback, 60000);
               } catch (Exception e) {
                  settled.element = true;
                  result.error("join_failed", e.getMessage(), null);
               }

               return;
            }
         }
         case "useBoxNetwork": {
            Boolean use = (Boolean) call.argument("use");
            // A missing use argument counts as true.
            boolean useBox = use != null ? use : true;
            Network network = null;
            if (useBox) {
               network = activity.boundNetwork;
               if (network == null) {
                  network = activity.findWifiNetwork();
               }
            }

            // True when binding succeeds and either a network was found or unbinding was asked
            // for; with use true and no Wi-Fi, the process is unbound and false is returned.
            boolean ok = activity.connectivityManager().bindProcessToNetwork(network) && (network != null || !useBox);
            result.success(ok);
            return;
         }
         case "bindWifi": {
            Network wifi = activity.findWifiNetwork();
            // Unlike joinBox below Q, a failed lookup leaves the previous boundNetwork in place.
            if (wifi != null) {
               activity.boundNetwork = wifi;
            }

            result.success(wifi != null && activity.connectivityManager().bindProcessToNetwork(wifi));
            return;
         }
         case "openWifiPanel": {
            try {
               // Q and later open the Wi-Fi settings panel, older versions the full Wi-Fi settings
               // screen; a start failure answers false instead of an error.
               Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? new Intent("android.settings.panel.action.WIFI") : new Intent("android.settings.WIFI_SETTINGS");
               activity.startActivity(intent);
               result.success(Boolean.TRUE);
            } catch (Exception e) {
               result.success(Boolean.FALSE);
            }

            return;
         }
         case "wifiState": {
            WifiManager wm = (WifiManager) activity.getApplicationContext().getSystemService("wifi");
            // Reports only whether Wi-Fi is enabled, not whether it is connected.
            result.success(wm.isWifiEnabled() ? "on" : "off");
            return;
         }
         case "leaveBox": {
            activity.releaseNetwork();
            result.success(Boolean.TRUE);
            return;
         }
         case "isOnBox": {
            // Reports whether a network is recorded, not whether it is still connected or bound.
            result.success(activity.boundNetwork != null);
            return;
         }
      }

      // Any other method is answered with notImplemented.
      result.notImplemented();
   }

   public static final int DEFAULT_FLAGS = 0;
}
