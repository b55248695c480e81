/*
 * A plain holder for a single snapshot value. It is null until setValue is called, and access is
 * not synchronised.
 */
package com.telvilia.mobile.common.multisourcemap.common;

final class DefaultMutableSnapshot<V> implements MutableSnapshot<V> {
    private V value;

    @Override
    public V getValue() {
        return value;
    }

    @Override
    public void setValue(V value) {
        this.value = value;
    }

    public DefaultMutableSnapshot() {
    }
}
