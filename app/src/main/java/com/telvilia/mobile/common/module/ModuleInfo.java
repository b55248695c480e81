/*
 * Pairs a module object with the class whose name ModuleManager registers it under.
 */
package com.telvilia.mobile.common.module;

public class ModuleInfo<T> {
    public final Class<T> moduleClass;
    public final T module;

    public ModuleInfo(final Class<T> moduleClass, final T module) {
        this.moduleClass = moduleClass;
        this.module = module;
    }
}
