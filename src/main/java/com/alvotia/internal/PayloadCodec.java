package com.alvotia.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public abstract class PayloadCodec {
    public static String decodeString(String source) {
        byte[] decoded = Base642.decode(3, source.getBytes());
        byte[] key = {};
        byte[] iv = ArraysKt.copyOfRange(decoded, 0, 16);
        byte[] encrypted = ArraysKt.copyOfRange(decoded, 16, decoded.length);
        byte[] value = new AesEncryptor(key, iv, null).decrypt(encrypted);
        Arrays.fill(key, (byte) 0);
        return StringsKt.trim(new String(value, Charsets.UTF_8)).toString();
    }

    public static String decryptBytesToString(byte[] source) {
        byte[] key = {};
        byte[] iv = ArraysKt.copyOfRange(source, 0, 16);
        byte[] encrypted = ArraysKt.copyOfRange(source, 16, source.length);
        byte[] value = new AesEncryptor(key, iv, null).decrypt(encrypted);
        Arrays.fill(key, (byte) 0);
        return StringsKt.trim(new String(value, Charsets.UTF_8)).toString();
    }

    public static byte[] decryptBytes(byte[] source) throws IOException {
        byte[] nonce = new byte[16];
        System.arraycopy(source, 0, nonce, 0, 16);
        int encryptedLength = source.length - 16;
        byte[] encrypted = new byte[encryptedLength];
        System.arraycopy(source, 16, encrypted, 0, source.length - 16);

        byte[] key = Base642.decode(0,
                new byte[]{});
        byte[] macKey = Base642.decode(0, MacKeyProvider.getInstance().encodedKey);
        AesEncryptor encryptor = new AesEncryptor(key, nonce, macKey);
        byte[] ciphertext = ArraysKt.sliceArray(encrypted, RangesKt.until(0, encryptedLength - encryptor.tagLength));
        byte[] tag = ArraysKt.sliceArray(encrypted, RangesKt.until(encryptedLength - encryptor.tagLength, encryptedLength));

        if (encryptor.macKey == null) {
            throw new SecurityException();
        }

        HmacContext hmac = new HmacContext(encryptor.macKey);
        hmac.hasher.update(encryptor.iv);
        hmac.hasher.update(ciphertext);
        ByteHasher mac = new ByteHasher();
        byte[] innerPadding = ByteUtils.xorBytes(HmacContext.INNER_PAD, HmacContext.padKey(encryptor.macKey));
        byte[] innerHash = hmac.hasher.digest();
        byte[] combined = new byte[innerPadding.length + 32];
        System.arraycopy(innerPadding, 0, combined, 0, innerPadding.length);
        System.arraycopy(innerHash, 0, combined, innerPadding.length, 32);
        mac.update(combined.length, combined);
        byte[] calculatedTag = mac.digest();

        byte[] expectedTag = ArraysKt.sliceArray(calculatedTag, RangesKt.until(0, encryptor.tagLength));
        if (!Arrays.equals(expectedTag, tag)) {
            throw new SecurityException();
        }

        byte[] decrypted = encryptor.decrypt(ciphertext);
        byte[] signature = new byte[256];
        System.arraycopy(decrypted, 0, signature, 0, 256);
        int dataLength = decrypted.length - 256;
        byte[] data = new byte[dataLength];
        System.arraycopy(decrypted, 256, data, 0, dataLength);

        RsaCipher rsa = ((SdkComponents) SdkRegistry.getContainer()).oaep;
        ByteHasher dataHasher = new ByteHasher();
        dataHasher.update(dataLength, data);
        byte[] dataHash = dataHasher.digest();
        dataHasher.reset();

        // EMSA-PSS verification of the signature over the payload
        int modulusLength = rsa.modulus.bitLength() + 7 >>> 3;
        byte[] encodedMessage = RsaCipher.toFixedBytes(
                new BigInteger(1, signature).modPow(rsa.publicExponent, rsa.modulus), modulusLength);
        BigInteger message = new BigInteger(1, encodedMessage);
        int emBits = rsa.modulus.bitLength() - 1;
        int emLength = rsa.modulus.bitLength() + 7 >>> 3;
        int messageBits = message.bitLength();
        int emLengthBits = emLength * 8;
        boolean verified;
        verify: {
            if (messageBits <= emLengthBits) {
                byte[] em = RsaCipher.toFixedBytes(message, emLength);
                if (emLength >= 34) {
                    int trailerIndex = emLength - 1;
                    if (em[trailerIndex] == (byte) 0xBC) {
                        int withoutHashLength = emLength - 32;
                        int maskedDbLength = emLength - 33;
                        byte[] db = ArraysKt.copyOfRange(em, 0, maskedDbLength);
                        byte[] hash = ArraysKt.copyOfRange(em, maskedDbLength, trailerIndex);
                        byte topMask = (byte) (255 >> emLengthBits - emBits);
                        if ((em[0] & (byte) ~topMask) == 0) {
                            ByteHasher hasher = new ByteHasher();
                            RsaCipher.applyMask(db, hasher, hash);
                            db[0] = (byte) (topMask & db[0]);
                            int dbLength = db.length;
                            int separator = 0;
                            while (true) {
                                if (separator >= dbLength) {
                                    separator = 0;
                                    break;
                                }
                                if (db[separator] == 1) {
                                    break;
                                }
                                separator++;
                            }
                            int saltLength = db.length - separator - 1;
                            int paddingLength = withoutHashLength - saltLength - 2;
                            padding: {
                                for (int index = 0; index < paddingLength; index++) {
                                    if (db[index] != 0) {
                                        break padding;
                                    }
                                }
                                if (db[paddingLength] == 1) {
                                    byte[] salt = ArraysKt.copyOfRange(db, db.length - saltLength, db.length);
                                    hasher.update(8, new byte[8]);
                                    hasher.update(32, dataHash);
                                    hasher.update(salt);
                                    verified = Arrays.equals(hasher.digest(), hash);
                                    break verify;
                                }
                            }
                        }
                    }
                }
            }
            verified = false;
        }
        if (!verified) {
            throw new SecurityException();
        }
        return PayloadUnpacker.unpack(data);
    }

    public static byte[] encryptBytes(byte[] source) throws IOException {
        SecureRandom random = new SecureRandom();
        byte[] nonce = new byte[16];
        random.nextBytes(nonce);
        byte[] aesKey = new byte[32];
        random.nextBytes(aesKey);

        AesEncryptor encryptor = new AesEncryptor(aesKey, nonce, Base642.decode(0, MacKeyProvider.getInstance().encodedKey));
        Deflater deflater = new Deflater(5, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try {
            DeflaterOutputStream deflaterOutput = new DeflaterOutputStream(output, deflater);
            try {
                deflaterOutput.write(source);
                deflaterOutput.flush();
            } catch (Throwable t) {
                CloseableKt.closeFinally(deflaterOutput, t);
                throw t;
            }
            CloseableKt.closeFinally(deflaterOutput, null);
        } finally {
            deflater.end();
        }

        byte[] ciphertext = encryptor.encrypt(output.toByteArray());
        if (encryptor.macKey == null) {
            throw new SecurityException();
        }

        HmacContext hmac = new HmacContext(encryptor.macKey);
        hmac.hasher.update(encryptor.iv);
        hmac.hasher.update(ciphertext);
        ByteHasher mac = new ByteHasher();
        byte[] innerPadding = ByteUtils.xorBytes(HmacContext.INNER_PAD, HmacContext.padKey(encryptor.macKey));
        byte[] innerHash = hmac.hasher.digest();
        byte[] combined = new byte[innerPadding.length + 32];
        System.arraycopy(innerPadding, 0, combined, 0, innerPadding.length);
        System.arraycopy(innerHash, 0, combined, innerPadding.length, 32);
        mac.update(combined.length, combined);
        byte[] sealed = ArraysKt.plus(ciphertext, ArraysKt.sliceArray(mac.digest(), RangesKt.until(0, encryptor.tagLength)));

        byte[] wrappedKey = ((SdkComponents) SdkRegistry.getContainer()).oaep.encrypt(aesKey);
        byte[] payload = new byte[wrappedKey.length + 16 + sealed.length];
        System.arraycopy(wrappedKey, 0, payload, 0, wrappedKey.length);
        System.arraycopy(nonce, 0, payload, wrappedKey.length, 16);
        System.arraycopy(sealed, 0, payload, wrappedKey.length + 16, sealed.length);
        return payload;
    }

    public static byte[] generateNonce() {
        ByteHasher hasher = new ByteHasher();
        hasher.update(UUID.randomUUID().toString().getBytes(Charsets.UTF_8));
        byte[] digest = hasher.digest();
        return ArraysKt.copyOfRange(digest, 0, 16);
    }

    public static String encryptString(String source) {
        byte[] bytes = source.getBytes(Charsets.UTF_8);
        byte[] key = {};
        byte[] nonce = generateNonce();
        byte[] encrypted = new AesEncryptor(key, nonce, null).encrypt(bytes);
        byte[] combined;

        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            output.write(nonce);
            output.write(encrypted);
            combined = output.toByteArray();
        } catch (IOException e) {
            throw new SecurityException(e);
        }

        Arrays.fill(key, (byte) 0);
        Arrays.fill(nonce, (byte) 0);

        byte[] encoded = Base642.encode(2, combined);
        return StringsKt.trim(new String(encoded, Charsets.UTF_8)).toString();
    }

    public static String decryptString(String source) {
        byte[] encrypted = Base642.decode(2, source.getBytes());
        byte[] key = {};
        if (encrypted.length == 0) {
            throw new SecurityException();
        }

        byte[] prefix = {};
        boolean startsWithPrefix;
        if (encrypted.length >= 16) {
            byte[] block = ArraysKt.copyOfRange(encrypted, 0, 16);
            startsWithPrefix = Arrays.equals(block, prefix);
            Arrays.fill(block, (byte) 0);
            Arrays.fill(prefix, (byte) 0);
        } else {
            startsWithPrefix = false;
        }

        if (startsWithPrefix) {
            // Decrypted with a throwaway IV; the first plaintext block is discarded.
            byte[] value = new AesEncryptor(key, generateNonce(), null).decrypt(ArraysKt.copyOfRange(encrypted, 16, encrypted.length));
            byte[] padded = ArraysKt.copyOfRange(value, 16, value.length);
            Arrays.fill(key, (byte) 0);
            return StringsKt.trim(new String(padded, Charsets.UTF_8)).toString();
        }

        byte[] emptyIv = {};
        byte[] value2 = new AesEncryptor(key, emptyIv, null).decrypt(encrypted);
        Arrays.fill(emptyIv, (byte) 0);
        Arrays.fill(key, (byte) 0);
        return StringsKt.trim(new String(value2, Charsets.UTF_8)).toString();
    }

    public static String encryptText(String text) throws IOException {
        byte[] messageBytes = text.getBytes(Charsets.UTF_8);
        byte[] version = new byte[]{1};

        SecureRandom random = new SecureRandom();

        byte[] nonce = new byte[16];
        random.nextBytes(nonce);

        byte[] aesKey = new byte[32];
        random.nextBytes(aesKey);

        AesEncryptor aes = new AesEncryptor(aesKey, nonce,
                Base642.decode(0,
                new byte[]{}));
        Deflater deflater = new Deflater(5, true);
        ByteArrayOutputStream output = new ByteArrayOutputStream();

        try {
            DeflaterOutputStream deflaterOutput = new DeflaterOutputStream(output, deflater);
            try {
                deflaterOutput.write(messageBytes);
                deflaterOutput.flush();
            } catch (Throwable t) {
                CloseableKt.closeFinally(deflaterOutput, t);
                throw t;
            }
            CloseableKt.closeFinally(deflaterOutput, null);
        } finally {
            deflater.end();
        }

        byte[] ciphertext = aes.encrypt(output.toByteArray());
        if (aes.macKey == null) {
            throw new SecurityException();
        }

        HmacContext hmac = new HmacContext(aes.macKey);
        hmac.hasher.update(aes.iv);
        hmac.hasher.update(ciphertext);
        ByteHasher mac = new ByteHasher();
        byte[] innerPadding = ByteUtils.xorBytes(HmacContext.INNER_PAD, HmacContext.padKey(aes.macKey));
        byte[] innerHash = hmac.hasher.digest();
        byte[] combined = new byte[innerPadding.length + 32];
        System.arraycopy(innerPadding, 0, combined, 0, innerPadding.length);
        System.arraycopy(innerHash, 0, combined, innerPadding.length, 32);
        mac.update(combined.length, combined);
        byte[] sealed = ArraysKt.plus(ciphertext, ArraysKt.sliceArray(mac.digest(), RangesKt.until(0, aes.tagLength)));

        byte[] wrappedKey = ((SdkComponents) SdkRegistry.getContainer()).oaepAlt.encrypt(aesKey);
        byte[] payload = new byte[wrappedKey.length + 1 + 16 + sealed.length];
        System.arraycopy(version, 0, payload, 0, 1);
        System.arraycopy(wrappedKey, 0, payload, 1, wrappedKey.length);
        System.arraycopy(nonce, 0, payload, wrappedKey.length + 1, 16);
        System.arraycopy(sealed, 0, payload, wrappedKey.length + 1 + 16, sealed.length);

        return Base642.encodeToString(11, payload);
    }
}
