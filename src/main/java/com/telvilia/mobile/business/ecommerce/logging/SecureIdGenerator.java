/*
 * Turns an input string into an identifier string, possibly null, and may throw
 * NoSuchAlgorithmException.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SecureIdGenerator {

    @Nullable
    String generate(@NotNull String input) throws NoSuchAlgorithmException;
}
