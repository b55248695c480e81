/*
 * Returns a value of type T on demand, so callers read it when they use it rather than once.
 */
package com.telvilia.mobile.payment.configuration;

public interface IdentifierProvider<T> {
    T provide();
}
