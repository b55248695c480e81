/*
 * Contract for a store of actions keyed by id: read one action or all of them, add one, or merge a
 * whole map.
 */
package com.telvilia.mobile.duplo.action;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ActionStore<K, A> {
    @NotNull
    Map<K, A> getActions();

    A getAction(K actionId);
    void putAction(K actionId, A action);
    void putAllActions(@NotNull Map<K, ? extends A> actions);
}
