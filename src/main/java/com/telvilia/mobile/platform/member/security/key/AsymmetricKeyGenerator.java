/*
 * Declares key-pair generation driven either by a KeySpecStrategy.Config or by an alias alone.
 * Both overloads return nothing and pass on java.security algorithm, provider and parameter
 * failures as checked exceptions.
 */
package com.telvilia.mobile.platform.member.security.key;

import com.telvilia.mobile.platform.member.security.key.keyspecstrategy.KeySpecStrategy;

import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import org.jetbrains.annotations.NotNull;

public interface AsymmetricKeyGenerator {
    void generateKey(@NotNull KeySpecStrategy.Config config) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;
    void generateKey(@NotNull String alias) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;
}
