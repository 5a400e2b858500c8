package net.ixletro.android.taskerm;

import java.util.List;

public class TypeUtils {

    /**
     * The class that the list's elements share, nulls aside: String for a list of text. A list
     * keeps no element type after erasure, so its elements tell it; null for a list with none.
     */
    public static Class<?> getListElementType(Object list) {
        Class<?> shared = null;
        for (Object element : (List<?>) list) {
            if (element == null)
                continue;
            if (shared == null)
                shared = element.getClass();
            while (!shared.isInstance(element))
                shared = shared.getSuperclass();
        }
        return shared;
    }
}
