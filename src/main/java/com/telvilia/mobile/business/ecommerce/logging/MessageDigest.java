/*
 * Hashes a string to non-null bytes and may throw NoSuchAlgorithmException; inside this package
 * its name hides java.security.MessageDigest.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

public interface MessageDigest {

    @NotNull
    byte[] digest(@NotNull String data) throws NoSuchAlgorithmException;
}
