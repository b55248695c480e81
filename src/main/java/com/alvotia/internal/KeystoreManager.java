package com.alvotia.internal;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.ECGenParameterSpec;

import javax.crypto.KeyGenerator;

import kotlin.text.Charsets;

public final class KeystoreManager {
    public static final String providerName = (String) LazySingletonRegistry.keyStoreProvider.getValue();
    public final KeyStore keyStore;

    public KeystoreManager() {
        KeyStore store = null;
        try {
            store = KeyStore.getInstance(providerName);
        } catch (KeyStoreException ignored) {
        }
        this.keyStore = store;
    }

    public static void generateAesKey(KeystoreManager keystoreManager, String keyAlias) {
        try {
            if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
                KeyGenParameterSpec keySpecs = new KeyGenParameterSpec.Builder(keyAlias, 3)
                        .setBlockModes("CBC")
                        .setEncryptionPaddings("PKCS7Padding")
                        .setUserAuthenticationRequired(true)
                        .setInvalidatedByBiometricEnrollment(true)
                        .build();
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", providerName);
                keyGenerator.init(keySpecs);
                keyGenerator.generateKey();
            }
        } catch (Throwable ignored) {
        }
    }

    public static void generateAttestedKeyPair(String alias, String challenge) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        if (DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 24, 0, 2)) {
            KeyGenParameterSpec keySpecs = new KeyGenParameterSpec.Builder(alias, 12)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec((String) LazySingletonRegistry.ecCurveName.getValue()))
                    .setDigests("SHA-256")
                    .setKeySize(256)
                    .setAttestationChallenge(challenge.getBytes(Charsets.UTF_8))
                    .build();
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("", providerName);
            keyPairGenerator.initialize(keySpecs);
            keyPairGenerator.generateKeyPair();
        }
    }

}
