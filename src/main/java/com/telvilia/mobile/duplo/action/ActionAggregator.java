/*
 * Collects actions grouped by a store class and an action id. dispatchActions then hands each
 * group to the module that ModuleManager holds for that class, and that module must implement
 * ActionStore. ModuleManager.register must therefore run before dispatch. The aggregator empties
 * itself afterwards, so actions added later wait for the next dispatch.
 */
package com.telvilia.mobile.duplo.action;

import com.telvilia.mobile.duplo.ModuleManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ActionAggregator {
    private final Map actionsByType = new HashMap();
    private boolean uniqueActions = false;

    @SuppressWarnings("unchecked")
    public void putAction(Class clazz, Object actionId, Object action) {
        Map actions = (Map) actionsByType.get(clazz);
        if (actions == null) {
            actions = new HashMap();
            actionsByType.put(clazz, actions);
        }
        // With uniqueActions set, a second put of the same id under the same class throws;
        // otherwise the later action replaces the earlier one.
        if (uniqueActions && actions.containsKey(actionId)) {
            throw new RuntimeException("ActionAggregator must have the unique action : " + actionId.toString());
        }

        actions.put(actionId, action);
    }

    @SuppressWarnings("unchecked")
    public void dispatchActions() {
        Iterator<Map.Entry> iterator = actionsByType.entrySet().iterator();
        Map.Entry entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            ((ActionStore) ModuleManager.requireModule((Class) entry.getKey())).putAllActions((Map) entry.getValue());
        }
        // The clear runs only after the loop finishes, so if requireModule or the cast throws,
        // every group stays pending, including any already delivered.
        actionsByType.clear();
    }

    public void setUniqueActions(boolean unique) {
        this.uniqueActions = unique;
    }
}
