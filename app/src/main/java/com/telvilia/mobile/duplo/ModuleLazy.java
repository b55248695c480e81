/*
 * Looks up a module only when getModule is first called, then caches it; requireModule throws
 * rather than returning null, so a failed lookup is retried on the next call.
 */
package com.telvilia.mobile.duplo;

@Deprecated
public class ModuleLazy<T> {
    private final Class moduleClass;
    private Object module;

    public ModuleLazy(Class clazz) {
        moduleClass = clazz;
    }

    public Object getModule() {
        if (module == null) {
            module = ModuleManager.requireModule(moduleClass);
        }
        return module;
    }
}
