// Stand-in for Navigation3's NavBackStack (a snapshot state list of keys; MainContentLambda's ResultHolder): reads and writes go through one state.
package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each write copies the list into one new state value; set throws UnsupportedOperationException
 * from AbstractList, unlike Navigation3's stack.
 */
public final class NavBackStack extends AbstractList<Object> {
    private final StateHolder keys;

    public NavBackStack(Object[] keys) {
        this.keys = new StateHolder(Arrays.asList(keys.clone()));
    }

    private List<?> current() {
        return (List<?>) keys.getValue();
    }

    @Override
    public Object get(int index) {
        return current().get(index);
    }

    @Override
    public int size() {
        return current().size();
    }

    @Override
    public void add(int index, Object key) {
        List<Object> next = new ArrayList<>(current());
        next.add(index, key);
        keys.setValue(next);
    }

    @Override
    public Object remove(int index) {
        List<Object> next = new ArrayList<>(current());
        Object removed = next.remove(index);
        keys.setValue(next);
        return removed;
    }
}
