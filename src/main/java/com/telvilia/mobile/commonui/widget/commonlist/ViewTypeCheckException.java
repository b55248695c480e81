/*
 * Unchecked exception whose message comes from its own nullable field.
 */
package com.telvilia.mobile.commonui.widget.commonlist;

import org.jetbrains.annotations.Nullable;

public final class ViewTypeCheckException extends RuntimeException {
    @Nullable
    private String message;
    @Override
    @Nullable
    public String getMessage() {
        // Returns the local field rather than the message stored by RuntimeException.
        return this.message;
    }
}
