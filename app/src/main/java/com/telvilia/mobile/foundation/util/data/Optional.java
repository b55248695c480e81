package com.telvilia.mobile.foundation.util.data;

import java.util.NoSuchElementException;

/**
 * A value is present only when it is non-null. Passing null to the public constructor gives an
 * instance that behaves like EMPTY, and getValue on it throws.
 */
public class Optional<T> {
    /**
     * Shared empty instance.
     */
    private static final Optional EMPTY = new Optional();

    /**
     * If non-null, the value; if null, indicates no value is present
     */
    private final Object value;

    /**
     * Constructs an empty instance.
     */
    private Optional() {
        this.value = null;
    }

    /**
     * It skips the null check for use
     * @param value must not null
     */
    public Optional(Object value) {
        this.value = value;
    }

    /**
     * Returns the present value.
     * @throws NoSuchElementException if no value is present
     */
    public Object getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        }
        return value;
    }

    /**
     * Returns {@code true} if no value is present, otherwise {@code false}.
     */
    public boolean isEmpty() {
        return value == null;
    }
}
