package unnamed;

import java.util.List;

import org.json.JSONArray;

/**
 * Encodes a list as a JSON array.
 */
public final class DefaultCodec implements ListCodec {
   @Override
   public final String encode(List list) {
      return new JSONArray(list).toString();
   }
}
