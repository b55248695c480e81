/*
 * Stateless singleton: the private constructor leaves INSTANCE as the only object of this type.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public final class EncryptedPrefParser {
    @NotNull
    public static final EncryptedPrefParser INSTANCE = new EncryptedPrefParser();

    private EncryptedPrefParser() {
    }
}
