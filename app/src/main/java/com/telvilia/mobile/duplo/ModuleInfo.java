/*
 * Pairs a class with an instance so that ModuleManager.register can store the instance under that
 * class's name.
 */
package com.telvilia.mobile.duplo;

public class ModuleInfo<T> {
    public final Class moduleClass;
    public final Object module;

    public ModuleInfo(Class<T> moduleClass, T module) {
        this.moduleClass = moduleClass;
        this.module = module;
    }
}
