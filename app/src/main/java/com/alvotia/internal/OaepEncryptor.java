package com.alvotia.internal;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;

public final class OaepEncryptor {
    public final BigInteger modulus;
    public final BigInteger publicExponent;
    public final SecureRandom random;

    public OaepEncryptor(BigInteger modulus, BigInteger exponent) {
        this.modulus = modulus;
        publicExponent = exponent;
        this.random = new SecureRandom();
    }

    // OAEP-style padding with a 32-byte digest, followed by raw RSA with the public key
    public final byte[] encrypt(byte[] plaintext) {
        byte[] label = new byte[0];
        int modLen = modulus.bitLength() + 7 >>> 3; int hLen = 32;
        if (plaintext.length > modLen - 2 - 2 * hLen) {
            throw new SecurityException();
        }
        ByteHasher hasher = new ByteHasher();
        hasher.update(0, label);
        byte[] labelHash = hasher.digest();
        hasher.reset();
        byte[] seed = new byte[hLen];
        byte[] maskedDB = new byte[modLen - hLen - 1];
        System.arraycopy(labelHash, 0, maskedDB, 0, hLen);
        maskedDB[maskedDB.length - plaintext.length - 1] = 1;
        System.arraycopy(plaintext, 0, maskedDB, maskedDB.length - plaintext.length, plaintext.length);
        int bytesWritten = 0; int needed = hLen;
        while (needed > 0) {
            byte[] rand = new byte[needed + 4];
            random.nextBytes(rand);
            for (int i = 0; i < rand.length && needed > 0; i++) {
                if (rand[i] != 0) {
                    seed[bytesWritten++] = rand[i];
                    needed--;
                }
            }
        }
        applyMgfMask(maskedDB, hasher, seed);
        applyMgfMask(seed, hasher, maskedDB);
        byte[] em = new byte[modLen];
        System.arraycopy(seed, 0, em, 1, hLen);
        System.arraycopy(maskedDB, 0, em, 1 + hLen, maskedDB.length);
        BigInteger mInt = new BigInteger(1, em);
        int keySize = modulus.bitLength() + 7 >>> 3;
        BigInteger cInt = mInt.modPow(publicExponent, modulus);
        return toFixedLength(cInt, keySize);
    }

    public static byte[] toFixedLength(BigInteger value, int len) {
        byte[] bytes = value.toByteArray();
        byte[] result;
        if (bytes.length == len) {
            result = bytes;
        } else if (bytes.length == len + 1 && bytes[0] == 0) {
            result = new byte[len];
            System.arraycopy(bytes, 1, result, 0, len);
            Arrays.fill(bytes, (byte) 0);
        } else {
            result = new byte[len];
            System.arraycopy(bytes, 0, result, len - bytes.length, bytes.length);
            Arrays.fill(bytes, (byte) 0);
        }
        return result;
    }

    // MGF1 mask generation with a 4-byte big-endian counter
    public static void applyMgfMask(byte[] data, ByteHasher hasher, byte[] seed) {
        int hLen = 32;
        int dataPos = 0;
        int remaining = data.length;
        byte[] c = new byte[4];
        while (remaining > 0) {
            hasher.update(seed);
            hasher.update(4, c);
            byte[] hash = hasher.digest();
            hasher.reset();
            int maskLen = Math.min(hLen, remaining);
            for (int i = 0; i < maskLen; i++) {
                int index = dataPos++;
                data[index] = (byte) (data[index] ^ hash[i]);
            }
            remaining -= maskLen;
            if (++c[3] == 0 && ++c[2] == 0 && ++c[1] == 0) {
                c[0] += 1;
            }
        }
    }
}
