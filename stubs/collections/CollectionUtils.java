// Stand-in for the Kotlin collections helpers getOrNull (index first here), toList and last.
package collections;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionUtils {
    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static List toList(Iterable iterable) {
        ArrayList list = new ArrayList();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
