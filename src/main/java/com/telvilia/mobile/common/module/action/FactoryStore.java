/*
 * Action store whose values are factories, looked up by key.
 */
package com.telvilia.mobile.common.module.action;

public abstract class FactoryStore<K, F> extends ActionStore<K, F> {

    protected F getFactory(final K key) {
        return this.get(key);
    }
}
