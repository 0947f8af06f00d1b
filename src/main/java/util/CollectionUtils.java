/*
 * listOf copies the array into a resizable ArrayList. contains returns false for a null list
 * instead of throwing.
 */
package util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static List listOf(Object[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static boolean contains(String item, List list) {
        return list != null && list.contains(item);
    }
}
