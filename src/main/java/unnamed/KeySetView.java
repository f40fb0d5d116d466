/*
 * Presents the keys of a map from keys to value collections as a Set owned by a MultiValueMap.
 * Lookups, size, equality and hashing go to the map or its key set; removal empties the key's
 * collection and subtracts its size from owner.totalSize; iteration wraps the entry iterator in
 * KeyIterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class KeySetView extends BaseSet {
    public final MultiValueMap owner;
    public final Map map;

    public KeySetView(MultiValueMap owner, Map map) {
        super();
        this.owner = owner;
        Objects.requireNonNull(map);
        this.map = map;
    }

    @Override
    public final void clear() {
        Iterator iterator;
        // Removes through the iterator one entry at a time instead of clearing the map directly.
        for (iterator = iterator(); iterator.hasNext(); iterator.remove()) {
            iterator.next();
        }

    }

    @Override
    public final boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object object) {
        return this == object || this.map.keySet().equals(object);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(this, this.map.entrySet().iterator());
    }

    @Override
    public final boolean remove(Object object) {
        // A key whose collection held 3 values lowers totalSize by 3 and returns true; an absent
        // key, or one with an empty collection, returns false.
        Collection collection = (Collection) this.map.remove(object);
        int removed = 0;
        if (collection != null) {
            int size = collection.size();
            collection.clear();
            this.owner.totalSize -= size;
            removed = size;
        }

        return removed > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
