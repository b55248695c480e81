/*
 * Produces a random nonce by filling 16 bytes from a fresh SecureRandom and encoding them as
 * single-line, unpadded, URL-safe Base64.
 */
package com.telvilia.mobile.platform.member.util;

import android.util.Base64;

import java.security.SecureRandom;

public final class NonceUtilKt {
    public static final String generateNonce() {
        SecureRandom nonceGenerator = new SecureRandom();
        // Sixteen bytes encode to 22 characters because padding is dropped.
        byte[] bytes = new byte[16];
        nonceGenerator.nextBytes(bytes);
        // URL_SAFE | NO_WRAP | NO_PADDING
        String encodedString = Base64.encodeToString(bytes, 11);
        return encodedString;
    }

}
