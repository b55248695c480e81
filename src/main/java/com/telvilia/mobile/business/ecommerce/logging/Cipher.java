/*
 * Encrypts a string into bytes and decrypts bytes back to a string; either direction may return
 * null.
 */
package com.telvilia.mobile.business.ecommerce.logging;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Cipher {

    @Nullable
    byte[] encrypt(@NotNull String data);

    @Nullable
    String decrypt(@NotNull byte[] encrypted);
}
