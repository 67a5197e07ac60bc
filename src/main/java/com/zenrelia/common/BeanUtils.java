package com.zenrelia.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class BeanUtils {
    /**
     * Copies each non-null field of source into the target field of the same name and a type that
     * can hold it; other fields of target keep their values.
     */
    public static void copyNonNullFields(Object source, Object target) throws IllegalAccessException {
        for (Class<?> c = source.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field from : c.getDeclaredFields()) {
                if (Modifier.isStatic(from.getModifiers()))
                    continue;
                from.setAccessible(true);
                Object value = from.get(source);
                Field to = findField(target.getClass(), from.getName());
                if (value == null || to == null || Modifier.isStatic(to.getModifiers())
                        || Modifier.isFinal(to.getModifiers())
                        || (!to.getType().isPrimitive() && !to.getType().isInstance(value)))
                    continue;
                to.setAccessible(true);
                try {
                    // a primitive field takes the boxed value unboxed, or widened (int into long)
                    to.set(target, value);
                } catch (IllegalArgumentException e) {
                    // a primitive field that cannot hold the value keeps its own
                }
            }
        }
    }

    private static Field findField(Class<?> c, String name) {
        for (; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
