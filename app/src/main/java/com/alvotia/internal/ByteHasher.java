package com.alvotia.internal;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** The SHA-256 hasher that the SDK's OAEP, PSS and HMAC code feeds (its digests are 32 bytes long). */
public final class ByteHasher {
    private final MessageDigest digest;

    public ByteHasher() {
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public void update(byte[] data) {
        digest.update(data);
    }

    /** Hashes the first {@code length} bytes of {@code data}. */
    public void update(int length, byte[] data) {
        digest.update(data, 0, length);
    }

    public byte[] digest() {
        return digest.digest();
    }

    public void reset() {
        digest.reset();
    }
}
