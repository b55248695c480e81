/*
 * Manages one AES key, held in the injected key store under the alias "fingerprint_key" and usable
 * only after user authentication. The key encrypts and decrypts a token that the preference helper
 * stores per pay number. getEncryptCipher and getDecryptCipher go through createCipher and
 * initCipher, which load the key store, fetch or generate the key, and initialise an AES/CBC/PKCS7
 * cipher. encrypt stores the ciphertext and the cipher's IV for a pay number, and that IV must
 * later be passed to getDecryptCipher before decrypt can read the token. isKeyAvailable probes the
 * same path in VALIDATE mode.
 */
package com.telvilia.mobile.payment.internal.util;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidParameterSpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class FingerprintKeyStoreHelper {
    private static final String TAG = FingerprintKeyStoreHelper.class.getSimpleName();

    /**
     * May be null; every method that uses it directly checks for null and logs instead of
     * throwing.
     */
    private final KeyStore keyStore;
    private final String nullKeyStoreMessage = "KeyStore is null";

    public FingerprintKeyStoreHelper(KeyStore keyStore) {
        this.keyStore = keyStore;
    }

    /**
     * Returns null instead of throwing when the platform check fails or key generation raises one
     * of the three caught exceptions, so getSecretKey passes a null key on in those cases.
     */
    private SecretKey generateKeySafely() {
        if (!VersionUtils.isSupported()) {
            L.errorTagged("not supported KeyGenerator");
            return null;
        }

        SecretKey key;
        try {
            key = generateFingerprintKey();
        } catch (NoSuchProviderException e) {
            L.errorTagged(TAG, e.getMessage());
            return null;
        } catch (NoSuchAlgorithmException e) {
            L.errorTagged(TAG, e.getMessage());
            return null;
        } catch (InvalidAlgorithmParameterException e) {
            L.errorTagged(TAG, e.getMessage());
            return null;
        }

        return key;
    }

    /**
     * The key allows only CBC with PKCS7 padding, which matches the transformation built in
     * initCipher. setUserAuthenticationRequired(true) makes the key unusable for cipher operations
     * until the user has authenticated.
     */
    private SecretKey generateFingerprintKey() throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder("fingerprint_key", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setUserAuthenticationRequired(true)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build());
        return generator.generateKey();
    }

    /**
     * Returns null when there is no key store or the version check fails; only ENCRYPT mode allows
     * a single key regeneration after an InvalidKeyException.
     */
    private Cipher createCipher(Mode mode, byte[] iv) throws InvalidKeyException {
        if (keyStore == null) {
            L.errorTagged(TAG, nullKeyStoreMessage);
            return null;
        }

        if (!VersionUtils.isSupported()) {
            return null;
        }

        // mode == ENCRYPT is the regeneration flag; DECRYPT and VALIDATE pass false, so a bad key
        // makes them throw.
        return initCipher(mode, iv, mode == Mode.ENCRYPT);
    }

    private Cipher initCipher(Mode mode, byte[] iv, boolean shouldRegenerateKey) throws InvalidKeyException {
        try {
            // A key store must be loaded before any entry can be read; load(null) initialises it
            // without an input stream.
            keyStore.load(null);

            Cipher cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES +
                    "/" + KeyProperties.BLOCK_MODE_CBC +
                    "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            // VALIDATE shares ENCRYPT_MODE, so it also takes this branch and can trigger key
            // generation through getSecretKey.
            if (mode.cipherMode == Cipher.ENCRYPT_MODE) {
                cipher.init(mode.cipherMode, getSecretKey(mode));
            } else {
                // Decryption reads the existing entry and never generates a key; it also needs the
                // same IV that encryption produced.
                SecretKey key = (SecretKey) keyStore.getKey("fingerprint_key", null);
                IvParameterSpec spec = new IvParameterSpec(iv);
                cipher.init(mode.cipherMode, key, spec);
            }
            return cipher;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | UnrecoverableKeyException
                | InvalidAlgorithmParameterException | CertificateException | IOException
                | IllegalArgumentException e) {
            // These failures are logged, and the method then falls through to return null.
            L.errorTagged(TAG, e.getMessage());
        } catch (InvalidKeyException e) {
            // For example, a first ENCRYPT attempt hits an invalid key: the key is deleted and
            // initCipher runs again with the flag false, and getSecretKey generates a fresh key.
            // If that attempt also fails, the exception is rethrown, which limits the recursion to
            // one retry.
            if (!shouldRegenerateKey) {
                throw e;
            }
            removeKey();
            return initCipher(mode, iv, false);
        } catch (KeyStoreException e) {
            L.errorTagged(TAG, e.getClass().getSimpleName() + " " + e.getMessage());
        }

        return null;
    }

    /**
     * Loads the key store and returns the stored key, generating one when none is found. If the
     * lookup itself throws, VALIDATE returns null while the other modes go on to generate a new
     * key. A VALIDATE probe whose lookup simply finds no entry still creates a key.
     */
    private SecretKey getSecretKey(Mode mode) {
        if (keyStore == null) {
            L.errorTagged(TAG, nullKeyStoreMessage);
            return null;
        }

        try {
            keyStore.load(null);
        } catch (IOException | NoSuchAlgorithmException | CertificateException e) {
            L.errorTagged(TAG, e.getMessage());
            return null;
        }
        SecretKey key = null;
        try {
            key = (SecretKey) keyStore.getKey("fingerprint_key", null);
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
            L.errorTagged(TAG, e.getMessage());
            if (mode == Mode.VALIDATE) {
                return null;
            }
        }
        if (key != null) {
            return key;
        } else {
            return generateKeySafely();
        }
    }

    /**
     * iv must be the value that encrypt stored for the same pay number, decoded from Base64 by the
     * caller.
     */
    public Cipher getDecryptCipher(byte[] iv) throws InvalidKeyException {
        return createCipher(Mode.DECRYPT, iv);
    }

    /**
     * No IV is passed; the cipher picks one during init, and encrypt reads it back after
     * encrypting.
     */
    public Cipher getEncryptCipher() throws InvalidKeyException {
        return createCipher(Mode.ENCRYPT, null);
    }

    /**
     * Errors are logged and swallowed, so callers cannot tell whether the entry was actually
     * deleted.
     */
    public void removeKey() {
        L.verboseTagged(TAG, "removeKey");
        if (keyStore == null) {
            L.errorTagged(TAG, nullKeyStoreMessage);
            return;
        }
        try {
            keyStore.load(null);
            keyStore.deleteEntry("fingerprint_key");
        } catch (IOException | NoSuchAlgorithmException | CertificateException | KeyStoreException e) {
            L.errorTagged(TAG, e.getClass().getSimpleName() + e.getMessage());
        }
    }


    /**
     * 저장된 암호화 토큰을 cipher로 복호화한다.
     */
    public String decrypt(Context context, Cipher cipher, String payNo) {
        try {
            // Decodes the Base64 token that encrypt saved for this pay number; the cipher must
            // already be initialised with the matching IV.
            byte[] decodedBytes = cipher.doFinal(Base64.decode(RocketpayPreferenceHelper.getInstance(context).getFingerprintEncryptedToken(payNo), Base64.DEFAULT));
            return new String(decodedBytes, "UTF-8");
        } catch (BadPaddingException e1) {
            L.errorTagged(TAG, "Failed to decrypt the data with the generated key. " + e1.getMessage());
        } catch (IllegalBlockSizeException e1) {
            L.errorTagged(TAG, "Failed to decrypt the data with the generated key. " + e1.getMessage());
        } catch (UnsupportedEncodingException e1) {
            L.errorTagged(TAG, "Failed to decrypt the data with the generated key. " + e1.getMessage());
        }
        // null tells the caller that decryption failed; each failure is logged first.
        return null;
    }

    /**
     * 데이터를 cipher로 암호화하고 암호화 토큰과 IV를 저장한다.
     */
    public boolean encrypt(Context context, Cipher cipher, String payNo, String rawData) {
        try {
            // The IV is read from the cipher after doFinal and saved beside the ciphertext,
            // because getDecryptCipher needs that same IV to decrypt.
            byte[] encryptedData = cipher.doFinal(rawData.getBytes("UTF-8"));
            String iv = Base64.encodeToString(cipher.getParameters().getParameterSpec(IvParameterSpec.class).getIV(), Base64.DEFAULT);

            RocketpayPreferenceHelper rocketpayPreferenceHelper = RocketpayPreferenceHelper.getInstance(context);
            // Both values are written with Base64.DEFAULT, matching the decoding in decrypt; true
            // is returned only after both are stored.
            rocketpayPreferenceHelper.setFingerprintEncryptedToken(payNo, Base64.encodeToString(encryptedData, Base64.DEFAULT));
            rocketpayPreferenceHelper.setFingerprintTokenIv(payNo, iv);
            return true;
        } catch (BadPaddingException e1) {
            L.errorTagged(TAG, "Failed to encrypt the data with the generated key." + e1.getMessage());
        } catch (IllegalBlockSizeException e1) {
            L.errorTagged(TAG, "Failed to encrypt the data with the generated key." + e1.getMessage());
        } catch (InvalidParameterSpecException e1) {
            L.errorTagged(TAG, "InvalidParameterSpecException" + e1.getMessage());
        } catch (UnsupportedEncodingException e1) {
            L.errorTagged(TAG, "UnsupportedEncodingException" + e1.getMessage());
        }
        return false;

    }

    /**
     * true means a cipher could be initialised in VALIDATE mode. Any InvalidKeyException counts as
     * unavailable, and the key is not deleted.
     */
    public boolean isKeyAvailable() {
        boolean keyAvailable;
        try {
            keyAvailable = createCipher(Mode.VALIDATE, null) != null;
        } catch (InvalidKeyException e) {
            keyAvailable = false;
        }
        return keyAvailable;
    }

    /**
     * VALIDATE sets up the cipher like ENCRYPT but is kept distinct, so key lookup errors end
     * early and an InvalidKeyException causes no regeneration.
     */
    private enum Mode {
        ENCRYPT(Cipher.ENCRYPT_MODE), VALIDATE(Cipher.ENCRYPT_MODE), DECRYPT(Cipher.DECRYPT_MODE);
        final int cipherMode;

        Mode(int cipherMode) {
            this.cipherMode = cipherMode;
        }
    }

}
