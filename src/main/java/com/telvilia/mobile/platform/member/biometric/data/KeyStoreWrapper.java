/*
 * Narrow view of a key store addressed by alias: it deletes a key or looks up the public or
 * private key, and both lookups are nullable.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import java.security.PrivateKey;
import java.security.PublicKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KeyStoreWrapper {

    void deleteKey(@NotNull final String alias);

    @Nullable
    PublicKey getPublicKey(@NotNull final String alias);

    @Nullable
    PrivateKey getPrivateKey(@NotNull final String alias);

}
