package app.reflect.sort;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;

import org.junit.FixMethodOrder;

public final class MethodSorter {
    // Orders by the hash of the method name, then by name, then by full signature.
    public static final Comparator<Method> hashOrder = new Comparator<Method>() {
        @Override // java.util.Comparator
        public final int compare(Method method, Method method2) {
            // Comparing hashes with < instead of subtracting them avoids int overflow. For hashes
            // -2000000000 and 2000000000, subtraction would wrap to a positive value and invert
            // the order.
            int nameHash = method.getName().hashCode();
            int nameHash2 = method2.getName().hashCode();
            if (nameHash != nameHash2) {
                return nameHash < nameHash2 ? -1 : 1;
            }
            int compareTo = method.getName().compareTo(method2.getName());
            if (compareTo != 0) {
                return compareTo;
            }
            return method.toString().compareTo(method2.toString());
        }
    };
    // Orders by method name, then by full signature.
    public static final Comparator<Method> nameOrder = new Comparator<Method>() {
        @Override // java.util.Comparator
        public final int compare(Method method, Method method2) {
            int compareTo = method.getName().compareTo(method2.getName());
            if (compareTo == 0) {
                return method.toString().compareTo(method2.toString());
            }
            return compareTo;
        }
    };

    public static Method[] getSortedMethods(Class<?> klass) {
        FixMethodOrder annotation = klass.getAnnotation(FixMethodOrder.class);
        Comparator<Method> orderForTest;
        if (annotation == null) {
            orderForTest = hashOrder;
        } else {
            // If the annotation's sorter returns a null comparator, the sort below is skipped and
            // the array keeps the order getDeclaredMethods produced.
            orderForTest = annotation.value().getComparator();
        }
        // Inherited methods are not included, only those declared by klass itself.
        Method[] methods = klass.getDeclaredMethods();
        if (orderForTest != null) {
            Arrays.sort(methods, orderForTest);
        }

        return methods;
    }
}
