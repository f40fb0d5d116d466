package unnamed;

/**
 * A named channel between the activity and the UI side. The UI's calls reach the activity through
 * handler; the activity's calls go to the messenger.
 */
public final class PlatformChannel {
   public final CallHandler messenger;
   public final String name;
   public CallHandler handler;

   public PlatformChannel(CallHandler messenger, String name) {
      this.messenger = messenger;
      this.name = name;
   }

   public final void setMethodCallHandler(CallHandler handler) {
      this.handler = handler;
   }

   public final void invokeMethod(String method, Object arguments, CallResult result) {
      CallHandler messenger = this.messenger;
      if (messenger != null) {
         messenger.onMethodCall(new ChannelCall(method, arguments), result);
      } else if (result != null) {
         result.notImplemented();
      }
   }
}
