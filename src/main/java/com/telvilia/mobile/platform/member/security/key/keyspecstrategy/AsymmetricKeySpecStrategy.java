/*
 * Narrows KeySpecStrategy to java.security.KeyPairGenerator. Implementations configure the given
 * generator's spec from an alias or from a Config, and may reject the parameters with
 * InvalidAlgorithmParameterException.
 */
package com.telvilia.mobile.platform.member.security.key.keyspecstrategy;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;

import org.jetbrains.annotations.NotNull;

public interface AsymmetricKeySpecStrategy extends KeySpecStrategy<KeyPairGenerator> {
    void configureKeySpec(@NotNull KeyPairGenerator keyPairGenerator, @NotNull String alias) throws InvalidAlgorithmParameterException;
    void configureKeySpec(@NotNull KeyPairGenerator keyPairGenerator, @NotNull Config config) throws InvalidAlgorithmParameterException;
}
