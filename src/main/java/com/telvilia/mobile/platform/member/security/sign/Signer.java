/*
 * Signing contract over java.security.Signature. init prepares a Signature from a private key, and
 * sign yields bytes either from a prepared Signature or straight from a key.
 */
package com.telvilia.mobile.platform.member.security.sign;

import java.security.InvalidKeyException;
import java.security.PrivateKey;
import java.security.Signature;

import org.jetbrains.annotations.NotNull;

public interface Signer {

    @NotNull
    Signature init(@NotNull PrivateKey privateKey) throws InvalidKeyException;

    @NotNull
    byte[] sign(@NotNull Signature signature, @NotNull String content);

    @NotNull
    byte[] sign(@NotNull PrivateKey privateKey, @NotNull String content);
}
