/*
 * Holds one static registry of module objects keyed by fully qualified class name. register fills
 * it from a list of ModuleInfo, and get later looks modules up by class. Lookups must come after
 * registration, or get throws.
 */
package com.telvilia.mobile.common.module;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleManager {

    private static final Map<String, Object> modules = new HashMap<>();

    @NonNull
    public static <T> T get(final Class<? extends T> moduleClass) {
        // The key is the class name, so a module must be fetched with the same class it was
        // registered under.
        final Object module = modules.get(moduleClass.getName());
        if (module == null) {
            throw new IllegalStateException("ModuleManager should have the module : " + moduleClass.getName());
        }
        // The cast is unchecked, so a wrong T surfaces only as a ClassCastException at the caller.
        return (T) module;
    }

    public static void register(final List<ModuleInfo<?>> moduleInfos, final boolean isTest) {
        // Each call replaces the whole registry rather than adding to it.
        modules.clear();
        for (final ModuleInfo<?> moduleInfo : moduleInfos) {
            final String moduleAlias = moduleInfo.moduleClass.getName();
            // Outside test mode a duplicate class silently overwrites, so with two entries for one
            // class the last one wins.
            if (isTest && modules.containsKey(moduleAlias)) {
                throw new IllegalStateException("ModuleManager contains already : " + moduleAlias);
            }
            modules.put(moduleAlias, moduleInfo.module);
        }
    }
}
