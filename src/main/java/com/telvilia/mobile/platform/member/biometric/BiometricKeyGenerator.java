/*
 * Declares a generator that returns a non-null KeyInformation and may throw
 * NoSuchAlgorithmException or IllegalStateException.
 */
package com.telvilia.mobile.platform.member.biometric;

import com.telvilia.mobile.platform.member.biometric.domain.model.KeyInformation;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

public interface BiometricKeyGenerator {
    @NotNull
    KeyInformation generateKey() throws NoSuchAlgorithmException, IllegalStateException;
}
