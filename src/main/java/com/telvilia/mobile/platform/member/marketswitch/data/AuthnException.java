/*
 * Checked exception that pairs an optional code, read through getCode, with the optional message
 * passed to Exception.
 */
package com.telvilia.mobile.platform.member.marketswitch.data;

import org.jetbrains.annotations.Nullable;

public final class AuthnException extends Exception {

    @Nullable
    private final String code;
    public AuthnException(@Nullable String code, @Nullable String message) {
        super(message);
        this.code = code;
    }

    @Nullable
    public final String getCode() {
        return code;
    }

}
