/*
 * Declares how a list is encoded into a single string.
 */
package unnamed;

import java.util.List;

public interface ListCodec {
   String encode(List list);
}
