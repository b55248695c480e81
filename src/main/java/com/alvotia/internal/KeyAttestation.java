package com.alvotia.internal;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.cert.X509Extension;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class KeyAttestation {
    public static final String aliasPrefix = (String) LazyHolder.aliasPrefix.getValue();
    public static final long defaultTimeoutMillis = TimeUnit.MINUTES.toMillis(1L);
    public static final String timeoutKey = (String) LazyHolder.timeoutKey.getValue();
    public final KeystoreManager keyStoreHolder;
    public final ExpiringValue attestationCache;

    public KeyAttestation(KeystoreManager keyStoreHolder, JsonConfig jsonConfig, ContextHolder2 contextHolder) {
        this.keyStoreHolder = keyStoreHolder;
        long timeoutMillis = ((JSONObject) jsonConfig.config.get()).optLong(timeoutKey, defaultTimeoutMillis);
        this.attestationCache = new ExpiringValue(contextHolder, timeoutMillis);
    }

    public final String getAttestationToken() {
        if (attestationCache.isExpired()) {
            String alias = aliasPrefix + UUID.randomUUID();
            String nonce = UUID.randomUUID().toString();
            try {
                ArrayList certificates = generateCertificateChain(alias, nonce);
                if (certificates != null) {
                    X509Extension deviceCert = (X509Certificate) CollectionsKt.firstOrNull(certificates);
                    if (deviceCert != null) {
                        byte[] extensionValue = deviceCert.getExtensionValue((String) LazyHolder.attestationOid.getValue());
                        String attestationToken = BytesEncoder.encode(0, extensionValue);
                        attestationCache.setValue(attestationToken);
                    }
                }
            } catch (Throwable ignored) {
                attestationCache.setValue(null);
            }
        }
        return (String) attestationCache.value;
    }

    public final void fetchCertificateChainEncoded(ListResultCallback callback) {
        String alias = aliasPrefix + UUID.randomUUID();
        String nonce = UUID.randomUUID().toString();
        ArrayList encodedChain = null;
        try {
            ArrayList certificates = generateCertificateChain(alias, nonce);
            if (certificates != null) {
                encodedChain = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(certificates, 10));
                for (Object cert : certificates) {
                    String encodedCert = BytesEncoder.encode(0, ((X509Certificate) cert).getEncoded());
                    encodedChain.add(encodedCert);
                }
            }
            Object callbackResult = encodedChain;
            callback.invoke(ResultBoxes.box(callbackResult));
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            Object callbackResult = ResultKt.createFailure(e);
            callback.invoke(ResultBoxes.box(callbackResult));
        }
    }

    public final ArrayList generateCertificateChain(String alias, String attestationChallenge)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        boolean aliasExists = false;
        boolean supported = DeviceInfo.isApiLevelInRange(deviceInfo, 24, 0, 2);
        ArrayList certificateChain = null;
        if (supported) {
            try {
                KeyStore keyStore = this.keyStoreHolder.keyStore;
                if (keyStore != null) {
                    keyStore.load(null);
                }
            } catch (Throwable ignored) {}
            try {
                KeyStore keyStore = this.keyStoreHolder.keyStore;
                if (keyStore != null) {
                    aliasExists = keyStore.containsAlias(alias);
                }
            } catch (Throwable ignored) {}
            if (aliasExists) {
                try {
                    KeyStore keyStore = this.keyStoreHolder.keyStore;
                    if (keyStore != null) {
                        keyStore.deleteEntry(alias);
                    }
                } catch (Throwable ignored) {}
            }
            KeystoreManager.generateAttestedKeyPair(alias, attestationChallenge);
            Iterable certificates;
            try {
                KeyStore keyStore = this.keyStoreHolder.keyStore;
                if (keyStore != null) {
                    Certificate[] chain = keyStore.getCertificateChain(alias);
                    if (chain != null) {
                        certificates = ArraysKt.asList(chain);
                    } else {
                        certificates = null;
                    }
                } else {
                    certificates = null;
                }
            } catch (Throwable ignored) {
                certificates = null;
            }
            try {
                KeyStore keyStore = this.keyStoreHolder.keyStore;
                if (keyStore != null) {
                    keyStore.deleteEntry(alias);
                }
            } catch (Throwable ignored) {}
            if (certificates != null) {
                certificateChain = new ArrayList<>();
                for (Object element : certificates) {
                    if (element instanceof X509Certificate) {
                        certificateChain.add(element);
                    }
                }
            }
        }
        return certificateChain;
    }
}
