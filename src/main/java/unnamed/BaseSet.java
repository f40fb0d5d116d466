/*
 * Declares an abstract set on AbstractSet, adding no members itself.
 */
package unnamed;

import java.util.AbstractSet;

public abstract class BaseSet extends AbstractSet {
}
