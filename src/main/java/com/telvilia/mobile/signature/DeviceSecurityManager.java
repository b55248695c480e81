/*
 * Coordinates device-security setup and stores its result in GlobalConfig as one string of two
 * parts joined by "|". Three static entry points hand the work to DeviceSecuritySdk with callbacks
 * that write that string. The instance method initialize does the same once the SDK's lite mode
 * has started; otherwise it runs performSecureInit on one background thread. That method gathers
 * DeviceHelper signals with the DRM id, seals them with ECDH and AES-GCM, and stores the ephemeral
 * public key with the ciphertext. Results reach the caller's InitCallback on the main thread
 * through a shared Handler.
 */
package com.telvilia.mobile.signature;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.telvilia.mobile.device.security.sdk.DeviceSecuritySdk;
import com.telvilia.mobile.signature.log.SecuritySdkLogUpload;
import com.telvilia.mobile.signature.network.FpNetworkClientInterface;
import com.telvilia.mobile.signature.network.FpNetworkRegistry;

import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.PublicKey;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceSecurityManager {
    /**
     * One worker thread is shared by every instance, so secure inits and SDK flag updates run one
     * at a time in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set only by applySdkConfig and read only by isInitialized.
     */
    private static AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Parsed by decodePublicKey as a Base64 X.509 EC key and used as the peer key in the ECDH
     * step.
     */
    private static final String ENC_TEST_KEY = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE8pNu9QMri4EqJ8SFBKet37iormfoX10caePzGEg/O8r9HTjmjgE205Mf2iMCXDJ0tO4052iXutnvq8o4FKGTig==";

    /**
     * Every InitCallback result is posted through this handler, so onSuccess and onError run on
     * the main thread.
     */
    private final static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Codes that this class itself passes to InitCallback.onError. On the SDK path, codes are
     * forwarded exactly as the SDK gives them.
     */
    public static class InitError {

        public static final int ERROR_CONTEXT_NULL = 1001;
        public static final int ERROR_DRM_ID_MISSING = 1002;
        public static final int ERROR_DEVICE_CHECK_FAILED = 1003;
        public static final int ERROR_KEY_GEN_FAILED = 1004;
        public static final int ERROR_INVALID_SERVER_KEY = 1005;
        public static final int ERROR_SHARED_SECRET = 1006;
        public static final int ERROR_ENCRYPTION_FAILED = 1007;
        public static final int ERROR_UNKNOWN = 9999;
    }

    public static void initSdk(Context context) {
        // Errors are dropped here. Only success writes the shared value, as the two SDK strings
        // joined by "|".
        DeviceSecuritySdk.initLite(context, new DeviceSecuritySdk.InitCallback() {
            @Override
            public void onSuccess(String devicesSecurity, String deviceHosts) {
                GlobalConfig.setConfigValue(devicesSecurity+"|"+deviceHosts);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {

            }
        });
    }

    public static boolean isInitialized() {
        return initialized.get();
    }

    public interface InitCallback {
        void onSuccess();
        void onError(int errorCode, String message);
    }

    public void initialize(final Context context, final InitCallback callback) {
        // This check runs before the null-context check, so once lite mode has started the context
        // goes to the SDK as given.
        if (DeviceSecuritySdk.isLiteStarted()) {
            DeviceSecuritySdk.initSafely(context, new DeviceSecuritySdk.InitCallback() {
                @Override
                public void onSuccess(String devicesSecurity, String deviceHosts) {
                    GlobalConfig.setConfigValue(devicesSecurity+"|"+deviceHosts);
                    reportSuccess(DeviceSecurityManager.this, callback);
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    reportError(DeviceSecurityManager.this, callback, errorCode, errorMessage);
                }
            });
            return;
        }

        if (context == null) {
            postError(callback, InitError.ERROR_CONTEXT_NULL, "Context is null");
            return;
        }

        // The work is queued, so initialize returns at once and the callback fires later on the
        // main thread.
        executor.execute(() -> performSecureInit(context, callback));
    }

    private void performSecureInit(Context context, InitCallback callback) {
        try {
            String devSecurity = DeviceHelper.getDrmDeviceId();
            // A missing DRM id becomes an empty string, so the payload is still built, for example
            // "di=&dl=0".
            if (devSecurity == null) devSecurity = "";
            devSecurity = devSecurity.trim();

            // All five checks run before any key work, and each result sets one bit of flags.
            byte flags = buildFlags(
                    DeviceHelper.isEmulator(),
                    DeviceHelper.hasXposedStackTrace(),
                    DeviceHelper.isFridaProcessRunning(),
                    DeviceHelper.isNetworkProxied(context),
                    DeviceHelper.isHookFrameworkMapped()
            );

            // The flags byte is appended in decimal. For example, emulator plus proxy gives 0x09,
            // so the text ends in "&dl=9".
            String payload = "di=" + devSecurity + "&dl=" + flags;
            byte[] payloadBytes = payload.getBytes(StandardCharsets.UTF_8);

            // A fresh key pair is made on every call, and its public half is stored next to the
            // ciphertext so the other side can run ECDH with it.
            KeyPair keyPair = EncryptionHelper.generateKeyPair();
            if (keyPair == null) {
                postError(callback, InitError.ERROR_KEY_GEN_FAILED, "Failed to generate ECDH key pair");
                return;
            }
            String devHosts = EncryptionHelper.encodePublicKey(keyPair.getPublic());

            PublicKey serverPublicKey = EncryptionHelper.decodePublicKey(ENC_TEST_KEY);
            if (serverPublicKey == null) {
                postError(callback, InitError.ERROR_INVALID_SERVER_KEY, "Failed to decode server public key");
                return;
            }

            // Combines this call's private key with the fixed peer key. The result is the 32-byte
            // SHA-256 of the raw secret, which serves as the AES key.
            byte[] sharedSecret = EncryptionHelper.deriveSharedSecret(keyPair.getPrivate(), serverPublicKey);
            if (sharedSecret == null || sharedSecret.length == 0) {
                postError(callback, InitError.ERROR_SHARED_SECRET, "Failed to derive shared secret");
                return;
            }

            byte[] aad = new byte[12];
            byte[] encryptedData = EncryptionHelper.encryptAesGcm(sharedSecret, aad, payloadBytes);
            if (encryptedData == null) {
                postError(callback, InitError.ERROR_ENCRYPTION_FAILED, "AES-GCM encryption failed");
                return;
            }
            String devSec= Base64.encodeToString(encryptedData, Base64.NO_WRAP);
            // Stored as the public key, "|", then the ciphertext, replacing any value set by an
            // earlier init or SDK callback.
            GlobalConfig.setConfigValue(devHosts+"|"+devSec);

            postSuccess(callback);

        } catch (Exception e) {
            // Any exception from the steps above ends here as ERROR_UNKNOWN carrying the
            // exception's message.
            postError(callback, InitError.ERROR_UNKNOWN, e.getMessage() != null ? e.getMessage() : "Unknown error");
        }
    }

    /**
     * Static bridge that lets the SDK callback in initialize reach this instance's postError.
     */
    static void reportError(DeviceSecurityManager deviceSecurityManager, InitCallback callback, int errorCode, String message){
        deviceSecurityManager.postError(callback, errorCode, message);
    }

    private static void dispatchError(InitCallback callback, int errorCode, String message) {
        callback.onError(errorCode, message);
    }
    /**
     * A null callback is allowed, and the result is then dropped.
     */
    private void postError(InitCallback callback, int errorCode, String message) {
        if (callback != null) {
            mainHandler.post(() -> dispatchError(callback, errorCode, message));
        }
    }
    private void postSuccess(InitCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    static void reportSuccess(DeviceSecurityManager deviceSecurityManager, InitCallback callback){
        deviceSecurityManager.postSuccess(callback);
    }

    /**
     * The initialized flag follows isHookEnabled only when setLogFlags does not throw; otherwise
     * the flag keeps its previous value.
     */
    public static void applySdkConfig(boolean AccLimit, boolean isHookEnabled) {
        try {
            DeviceSecuritySdk.setLogFlags(AccLimit, isHookEnabled);
            initialized.set(isHookEnabled);
        }catch (Exception e){

        }
    }

    public static void updateSignatureSdkAsync(boolean isHookEnabled) {
        // Runs on the same single worker as performSecureInit, so it waits until any queued init
        // has finished.
        executor.execute(() -> setSignatureSdkEnabled(isHookEnabled));
    }

    private static void setSignatureSdkEnabled(boolean enabled) {
        try {
            SignatureSdk.setUseDeviceSecuritySdk(enabled);
        } catch (Exception ignored) {
        }
    }

    /**
     * Packs five checks into bits 0 to 4: 0x01 emulator, 0x02 Xposed, 0x04 Frida, 0x08 proxy, 0x10
     * hook framework. All five together give 0x1F, so the byte stays positive.
     */
    public byte buildFlags(boolean isEmulator, boolean isXposed, boolean isFrida, boolean isProxy, boolean isHookFw) {
        byte flags = 0x00;
        if (isEmulator) flags |= 0x01;
        if (isXposed) flags |= 0x02;
        if (isFrida) flags |= 0x04;
        if (isProxy) flags |= 0x08;
        if (isHookFw) flags |= 0x10;
        return flags;
    }

    public static void initWithNetworkClient(Context context, FpNetworkClientInterface networkClient) {
        // Errors here go to SecuritySdkLogUpload as one "errorCode:N,message:M" string instead of
        // to a caller, and success writes the shared value as initSdk does.
        DeviceSecuritySdk.startInit(context, new FpNetworkRegistry(networkClient), new DeviceSecuritySdk.InitCallback() {
            @Override
            public void onSuccess(String devicesSecurity, String deviceHosts) {
                GlobalConfig.setConfigValue(devicesSecurity+"|"+deviceHosts);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                SecuritySdkLogUpload.uploadLog(null, null, null, "errorCode:"+errorCode+",message:"+errorMessage);
            }
        });
    }
}
