/*
 * Contract for creating, looking up and deleting asymmetric key pairs by alias. The three
 * generateKey overloads take no arguments, a KeySpecStrategy.Config, or a config plus an alias,
 * and each returns a KeyInformation.
 */
package com.telvilia.mobile.platform.member.biometric.data;

import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation;
import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.KeySpecStrategy;

import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AsymmetricKeyRepository {

    @NotNull
    KeyInformation generateKey() throws NoSuchAlgorithmException, IllegalStateException;

    @NotNull
    KeyInformation generateKey(@NotNull final KeySpecStrategy.Config config) throws NoSuchAlgorithmException, IllegalStateException;

    @NotNull
    KeyInformation generateKey(@NotNull final KeySpecStrategy.Config config,
                                      @NotNull final String alias) throws NoSuchAlgorithmException, IllegalStateException;

    /**
     * Both lookups are nullable, so callers must handle an alias that yields no key.
     */
    @Nullable
    PublicKey getPublicKey(@NotNull final String alias);

    @Nullable
    PrivateKey getPrivateKey(@NotNull final String alias);

    void deleteKey(@NotNull final String alias);

}
