package com.telvilia.mobile.medusa.internal.binder.el;

import com.telvilia.mobile.medusa.binder.annotion.ServerDrivenApi;

import de.odysseus.el.util.SimpleContext;

import java.lang.reflect.Method;
import java.util.List;

public class ElContextFactory {

    private final SimpleContext simpleContext;

    ElContextFactory() {
        simpleContext = new SimpleContext();
    }

    /**
     * Register classes to simpleContext
     * @param clazzes classes to register
     */
    void registerClasses(List<Class<?>> clazzes) {
        if (clazzes == null) return;
        for (Class<?> clazz : clazzes) {
            // The simple name becomes the EL prefix: method foo in class Bar is called as
            // Bar:foo(...). Classes with equal simple names in different packages share a prefix.
            registerMethods(clazz.getSimpleName(), clazz.getDeclaredMethods());
        }
    }

    /**
     * Register methods of the given classes to simpleContext without a class prefix
     * @param clazzes classes whose methods are registered
     */
    void registerGlobalMethods(List<Class<?>> clazzes) {
        for (Class<?> clazz : clazzes) {
            // The empty prefix lets expressions call these as foo(...) with no class name.
            registerMethods("", clazz.getDeclaredMethods());
        }
    }

    /**
     * Register class and methods to simpleContext if annotated with {@link ServerDrivenApi}
     * @param className name of class
     * @param methods methods of {@link Class}
     */
    private void registerMethods(String className, Method[] methods) {
        if (className == null) return;
        // getDeclaredMethods covers methods declared in the class itself, not inherited ones. Only
        // methods annotated with ServerDrivenApi are registered.
        for (Method method : methods) {
            if (method.isAnnotationPresent(ServerDrivenApi.class)) {
                registerMethod(className, method.getName(), method);
            }
        }
    }

    /**
     * Register method to simpleContexts
     * @param className name of class
     * @param methodName name of method
     * @param method method
     */
    private void registerMethod(String className, String methodName, Method method) {
        // The prefix and name pair must be unique, so overloads cannot both be registered. A
        // repeat throws IllegalArgumentException.
        checkNotRegistered(className, methodName);
        simpleContext.setFunction(className, methodName, method);
    }

    /**
     * Check simpleContext if the pair is already registered
     * @param className name of class
     * @param methodName name of method
     */
    private void checkNotRegistered(String className, String methodName) {
        if (simpleContext.getFunctionMapper().resolveFunction(className, methodName) != null) {
            throw new IllegalArgumentException(
                    "Class : " + className + ", Method : " + methodName + " should not appear more than once");
        }
    }

    public ServerDrivenContext getServerDrivenContext() {
        // Each context gets its own variables but shares the registered functions and resolver.
        return new ServerDrivenContext(simpleContext);
    }
}
