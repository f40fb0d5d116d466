package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;

import com.garrenor.banterbox.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * Answers a joinBox call once: true or false from binding to the network that became available,
 * false when the request timed out or was declined.
 */
public final class JoinNetworkCallback extends ConnectivityManager.NetworkCallback {
   public final MainActivity activity;
   public final Handler mainHandler;
   public final Ref.BooleanRef settled;
   public final CallResult result;

   public JoinNetworkCallback(MainActivity activity, Handler mainHandler, Ref.BooleanRef settled, CallResult result) {
      this.activity = activity;
      this.mainHandler = mainHandler;
      this.settled = settled;
      this.result = result;
   }

   @Override
   public final void onAvailable(Network network) {
      boolean bound = this.activity.connectivityManager().bindProcessToNetwork(network);
      this.activity.boundNetwork = network;
      this.reply(bound);
   }

   @Override
   public final void onUnavailable() {
      this.reply(false);
   }

   public final void reply(boolean value) {
      this.mainHandler.post(() -> {
         if (!this.settled.element) {
            this.settled.element = true;
            this.result.success(value);
         }
      });
   }
}
