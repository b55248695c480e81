/*
 * ActionStore whose actions are factories, with a getFactory lookup by id.
 */
package com.telvilia.mobile.duplo.action;

public interface FactoryStore<K, F> extends ActionStore<K, F> {
    F getFactory(K actionId);
}
