/*
 * Defers a ModuleManager lookup until the first get() call, then returns the cached instance.
 */
package com.telvilia.mobile.common.module;

import androidx.annotation.NonNull;

@Deprecated
public class ModuleLazy<T> {
    private final Class<T> moduleClass;
    private T instance;

    public ModuleLazy(final Class<T> moduleClass) {
        this.moduleClass = moduleClass;
    }

    @NonNull
    public T get() {
        // If the lookup throws, nothing is cached and the next call tries again; once cached,
        // later re-registrations are not seen.
        if (instance == null) {
            instance = ModuleManager.get(moduleClass);
        }
        return instance;
    }
}
