/*
 * Base for events that carry one value, set once in the constructor. getValue returns it as
 * Object, so callers cast it.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter;

public abstract class NormalEvent<T> extends Event {
    private final Object value;

    public final Object getValue() {
        return value;
    }

    public NormalEvent(Object value) {
        this.value = value;
    }
}
