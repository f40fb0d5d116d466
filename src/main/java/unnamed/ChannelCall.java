package unnamed;

import java.util.Map;

public final class ChannelCall {
   public final String method;
   public final Object arguments;

   public ChannelCall(String method, Object arguments) {
      this.method = method;
      this.arguments = arguments;
   }

   /**
    * Returns the value under key when the arguments are a Map, else null.
    */
   public final Object argument(String key) {
      return this.arguments instanceof Map ? ((Map) this.arguments).get(key) : null;
   }
}
