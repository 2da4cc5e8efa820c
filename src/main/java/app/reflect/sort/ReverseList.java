/*
 * Read-only, uncopied view of a list in reverse order.
 */
package app.reflect.sort;

import java.util.AbstractList;
import java.util.List;

public final class ReverseList extends AbstractList<Object> {
    public final List<?> list;

    public ReverseList(List<?> list) {
        this.list = list;
    }

    @Override
    public final Object get(int i) {
        // Index i maps to size - 1 - i; with size 3, index 0 reads element 2.
        return this.list.get((this.list.size() - i) - 1);
    }

    @Override
    public final int size() {
        return this.list.size();
    }
}
