package net.ixletro.android.taskerm;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeUtils {

    /**
     * The element type that a list class fixes in its superclass, as in "class Names extends
     * ArrayList&lt;String&gt;". A class such as ArrayList keeps none after erasure: its lists come
     * from a Bundle, whose lists of text are String lists, so String is assumed.
     */
    public static Class<?> getListElementType(Class<?> listClass) {
        Type superType = listClass.getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type element = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (element instanceof Class)
                return (Class<?>) element;
        }
        return String.class;
    }
}
