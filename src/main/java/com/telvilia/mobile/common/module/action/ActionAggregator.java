/*
 * Collects actions per store class and later hands each batch to the store instance registered in
 * ModuleManager under that class. The stores must therefore be registered before dispatchActions
 * runs.
 */
package com.telvilia.mobile.common.module.action;

import com.telvilia.mobile.common.module.ModuleManager;

import java.util.HashMap;
import java.util.Map;

public class ActionAggregator {
    /**
     * Raw types keep one map per store class whose key and value types differ between stores.
     */
    private final Map<Class, Map> storesByClass = new HashMap<>();

    private boolean uniqueActions = false;

    public <K, A> void addAction(final Class<? extends ActionStore<K, A>> clazz, final K key, final A action) {
        Map<K, A> values = storesByClass.get(clazz);
        if (values == null) {
            values = new HashMap<>();
            storesByClass.put(clazz, values);
        }
        // With unique mode off, a repeated key replaces the earlier action.
        if (uniqueActions && values.containsKey(key)) {
            throw new RuntimeException("ActionAggregator must have the unique action : " + key.toString());
        }
        values.put(key, action);
    }

    public void dispatchActions() {
        // An unregistered store class makes ModuleManager.get throw; in that case the clear below
        // is not reached.
        for (Map.Entry<Class, Map> entry : storesByClass.entrySet()) {
            ((ActionStore) ModuleManager.get(entry.getKey())).putAll(entry.getValue());
        }
        // Clearing lets a later round start empty; the stores keep what they were given.
        storesByClass.clear();
    }

    public void setUniqueActions(boolean uniqueActions) {
        this.uniqueActions = uniqueActions;
    }
}
