// Stand-in for the Barber library (not served by any registry): the set of styled targets that a
// $$Barbershop keeps without holding them alive.
package io.sweers.barber;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class WeakHashSet extends AbstractSet<Object> {

    private final Map<Object, Boolean> map = new WeakHashMap<>();

    @Override public boolean add(Object o) {
        return map.put(o, Boolean.TRUE) == null;
    }

    @Override public boolean contains(Object o) {
        return map.containsKey(o);
    }

    @Override public Iterator<Object> iterator() {
        return map.keySet().iterator();
    }

    @Override public int size() {
        return map.size();
    }
}
