/*
 * Checks an entity against an optional context value and throws AbnormalResponseException on
 * failure.
 */
package com.telvilia.mobile.common.malfunction;

import org.jetbrains.annotations.Nullable;

public interface EntityRule<E, P> {
    void check(E e, @Nullable P p) throws AbnormalResponseException;
}
