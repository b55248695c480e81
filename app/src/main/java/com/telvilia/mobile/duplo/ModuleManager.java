/*
 * Holds one static registry of module instances keyed by class name: register rebuilds it from a
 * list, and findModule, requireModule and get look instances up.
 */
package com.telvilia.mobile.duplo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings("rawtypes")
@Deprecated
public class ModuleManager {
    private final static Map modules = new HashMap();

    public static Object requireModule(Class clazz) {
        Object module = findModule(clazz);
        if (module == null) {
            throw new IllegalStateException("ModuleManager should have the module : " + clazz.getName());
        }
        return module;
    }

    /**
     * The registered module of that class, typed; throws like requireModule when none is registered.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> clazz) {
        return (T) requireModule(clazz);
    }

    /**
     * Returns null when nothing is registered under that name.
     */
    public static Object findModule(Class clazz) {
        return modules.get(clazz.getName());
    }

    public static void register(List<ModuleInfo> modules, boolean forceScan) {
        // Clearing first makes each call replace, not merge, earlier registrations.
        ModuleManager.modules.clear();

        String className;
        for (ModuleInfo moduleInfo : modules) {
            className = moduleInfo.moduleClass.getName();
            // Duplicates throw only with forceScan; otherwise a later entry of the same class
            // overwrites the earlier one.
            if (forceScan && ModuleManager.modules.containsKey(className)) {
                throw new IllegalStateException("ModuleManager contains already : " + className);
            }
            ModuleManager.modules.put(className, moduleInfo.module);
        }
    }
}
