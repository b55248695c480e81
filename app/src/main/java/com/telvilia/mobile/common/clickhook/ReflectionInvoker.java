/*
 * Calls a method by name through reflection, reaching private and inherited members as well as
 * public ones, and returns its result, or null for a void method.
 */
package com.telvilia.mobile.common.clickhook;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Method;

final class ReflectionInvoker {

    @NonNull
    private static Method findMethod(@NonNull Class<?> clazz,
                                     @NonNull String methodName,
                                     @Nullable Class<?>[] paramTypes) throws NoSuchMethodException {
        // A null paramTypes is treated as an empty array, so it selects a method with no
        // parameters.
        try {
            return clazz.getMethod(methodName, paramTypes);
        } catch (NoSuchMethodException ignored) {
            // getMethod sees only public methods, so this loop checks each class's own declared
            // methods up the superclass chain, which finds private methods declared in a parent.
            Class<?> current = clazz;
            while (current != null) {
                try {
                    return current.getDeclaredMethod(methodName, paramTypes);
                } catch (NoSuchMethodException ignored2) {
                    current = current.getSuperclass();
                }
            }
            throw new NoSuchMethodException(clazz.getName() + "." + methodName);
        }
    }

    @Nullable
    static Object invoke(@NonNull Object target,
                         @NonNull String methodName,
                         @Nullable Class<?>[] paramTypes,
                         @Nullable Object[] args) throws Exception {
        Method method = findMethod(target.getClass(), methodName, paramTypes);
        // Needed for non-public methods found by getDeclaredMethod; without it invoke throws
        // IllegalAccessException. Exceptions thrown by the target arrive wrapped in
        // InvocationTargetException.
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
