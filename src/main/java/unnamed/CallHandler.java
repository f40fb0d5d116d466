/*
 * Receives one channel method call together with the result to answer.
 */
package unnamed;

public interface CallHandler {
   void onMethodCall(ChannelCall call, CallResult result);
}
