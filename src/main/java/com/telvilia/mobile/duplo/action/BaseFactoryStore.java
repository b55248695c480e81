/*
 * Exposes stored actions as factories; getFactory is getAction with an unchecked cast to F.
 */
package com.telvilia.mobile.duplo.action;

public abstract class BaseFactoryStore<K, F> extends BaseActionStore<K, F> implements FactoryStore<K, F> {
    @Override
    public final F getFactory(K actionId) {
        return (F) getAction(actionId);
    }
}
