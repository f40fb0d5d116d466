package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Map of each key to a collection of values; totalSize counts the values of all keys.
 */
public class MultiValueMap {
   public final Map map = new HashMap();
   public int totalSize;

   public final void put(Object key, Object value) {
      Collection values = (Collection) this.map.get(key);
      if (values == null) {
         values = new ArrayList();
         this.map.put(key, values);
      }

      values.add(value);
      ++this.totalSize;
   }

   public final KeySetView keySet() {
      return new KeySetView(this, this.map);
   }
}
