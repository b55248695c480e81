/*
 * Checked exception that carries an optional message about a failure to render a pager item.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder;

import org.jetbrains.annotations.Nullable;

public final class PagerItemRenderException extends Exception {

    @Nullable
    private final String message;

    /**
     * Passes the message to Exception as well as keeping it in a field, so both paths report the
     * same text; null is accepted.
     */
    public PagerItemRenderException(@Nullable String message) {
        super(message);
        this.message = message;
    }

    @Nullable
    @Override
    public String getMessage() {
        return message;
    }
}
