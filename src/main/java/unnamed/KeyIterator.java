/*
 * Walks a KeySetView's keys over the backing map's entry iterator. It keeps the last entry, so
 * that remove can clear that entry's value collection and lower the owner's totalSize by that
 * collection's size.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator implements Iterator {
   public final KeySetView view;
   public final Iterator entries;
   public Map.Entry current;

   public KeyIterator(KeySetView view, Iterator entries) {
      this.view = view;
      this.entries = entries;
   }

   @Override
   public final boolean hasNext() {
      return this.entries.hasNext();
   }

   @Override
   public final Object next() {
      this.current = (Map.Entry) this.entries.next();
      return this.current.getKey();
   }

   @Override
   public final void remove() {
      // The map's iterator throws first when there is no current key.
      this.entries.remove();
      Collection values = (Collection) this.current.getValue();
      this.view.owner.totalSize -= values.size();
      // Clearing also empties the collection for anyone who still holds a reference to it.
      values.clear();
   }
}
