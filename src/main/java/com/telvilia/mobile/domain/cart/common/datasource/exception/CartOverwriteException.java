/*
 * Throwable that carries an optional message for a cart overwrite failure.
 */
package com.telvilia.mobile.domain.cart.common.datasource.exception;

import org.jetbrains.annotations.Nullable;

public final class CartOverwriteException extends Throwable {
    @Nullable
    private final String rMessage;

    public CartOverwriteException(@Nullable String rMessage) {
        // The text is not passed to super, so getMessage() returns null; it is held only in this
        // field.
        this.rMessage = rMessage;
    }
}
