/*
 * Backs ActionStore with one HashMap. putAction and putAllActions overwrite existing keys, and
 * getAction returns null for an unknown id. getActions returns the live map itself, so changes
 * made through it change the store.
 */
package com.telvilia.mobile.duplo.action;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseActionStore<K, A> implements ActionStore<K, A> {
    Map actions = new HashMap();

    @Override
    public final Object getAction(Object actionId) {
        return actions.get(actionId);
    }

    @Override
    public final Map getActions() {
        return actions;
    }

    @Override
    public final void putAction(Object actionId, Object action) {
        actions.put(actionId, action);
    }

    @Override
    public final void putAllActions(Map actions) {
        this.actions.putAll(actions);
    }
}
