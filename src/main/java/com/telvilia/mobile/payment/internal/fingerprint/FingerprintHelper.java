/*
 * Wraps fingerprint authentication around an Android Keystore cipher, keeping per-key encrypted
 * tokens and IVs in RocketpayPreferenceHelper. Registration authenticates with an encrypt cipher
 * and then stores a token through validateCipher. Verification rebuilds a decrypt cipher from the
 * stored IV, authenticates, and decrypts the stored token. Callbacks pass through two wrapper
 * layers. SelfCanceledCallbackWrapper adds whether stopListening caused the error, and
 * TokenCallbackWrapper or its web subclass turns a successful authentication into a token result.
 * The web subclass first asks a server for a key and only then stores it. cancellationSignal and
 * cancelled are shared by startListening, stopListening and the callback wrapper, so only one
 * authentication is tracked at a time.
 */
package com.telvilia.mobile.payment.internal.fingerprint;

import android.app.KeyguardManager;
import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.telvilia.mobile.payment.CoupangPayment;
import com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.WebRocketpayFingerprintInterfaceImpl.WebAuthApiCallback;
import com.telvilia.mobile.payment.internal.network.RocketpayApi;
import com.telvilia.mobile.payment.internal.util.FingerprintKeyStoreHelper;
import com.telvilia.mobile.payment.internal.util.L;
import com.telvilia.mobile.payment.internal.util.RocketpayPreferenceHelper;
import com.telvilia.mobile.payment.internal.util.StringUtil;
import com.telvilia.mobile.payment.internal.utils.ActivityUtilKt;
import com.telvilia.mobile.payment.vo.request.RocketpayFingerprintActivationReqVo;
import com.telvilia.mobile.payment.vo.response.RocketpayFingerprintActivationResVo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;

public class FingerprintHelper {

    private static final String TAG = "FingerprintHelper";

    /**
     * Can be null only if a subclass or caller sets it so. copyPreferences and requestActivation
     * check for that; most other methods do not.
     */
    protected Context context;

    /**
     * Set by each startListening and cleared by stopListening; it belongs to the authentication
     * currently running.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Tells the error callback that the cancellation came from this helper. It is set before
     * cancel() so the error that cancel() triggers reports isSelfCancelled true.
     */
    private boolean cancelled;

    private final FingerprintManagerCompat fingerprintManager;
    private final KeyguardManager keyguardManager;
    private final FingerprintKeyStoreHelper keyStoreHelper;

    /**
     * getAuthAvailableCode checks its conditions in order and returns the first one that fails.
     */
    public enum AuthAvailableCode {
        AVAILABLE,
        HARDWARE_NOT_SUPPORTED,
        FINGERPRINT_NOT_ENROLLED,
        NOT_SECURE_KEYGUARD
    }

    private void logException2(Exception e) {
        CoupangPayment.getInstance().getLogInteractor().logException(e);
    }

    /**
     * Removes both values stored under one key. A key counts as having credentials only while both
     * the token and the IV are present.
     */
    private static void clearPreferences(String key, RocketpayPreferenceHelper pref) {
        pref.removeFingerprintEncryptedToken(key);
        pref.removeFingerprintTokenIv(key);
    }

    /**
     * If AndroidKeyStore cannot be obtained, the exception is logged and a null KeyStore is passed
     * on, leaving key availability up to FingerprintKeyStoreHelper.
     */
    public FingerprintHelper(Context context) {
        this.context = context;
        this.keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        this.fingerprintManager = FingerprintManagerCompat.from(context);

        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            logException2(e);
        }

        keyStoreHelper = new FingerprintKeyStoreHelper(keyStore);
    }

    /**
     * Replaces any earlier signal and resets cancelled, so a new session never inherits a stale
     * self-cancel flag. Returns true as soon as the request is handed to the fingerprint manager;
     * the outcome arrives only through the callback.
     */
    private boolean startListening(FingerprintManagerCompat.CryptoObject crypto, SelfCanceledCallback callback) {
        L.debug(TAG, "startListening");
        cancellationSignal = new CancellationSignal();
        cancelled = false;
        authenticateWithCallback(crypto, cancellationSignal, new SelfCanceledCallbackWrapper(callback));
        return true;
    }

    /**
     * Reads the IV saved for this key as a Base64 string, decodes it, and uses the bytes to
     * initialise the decrypt cipher. A missing IV yields no usable cipher.
     */
    private boolean listenWithStoredKey(SelfCanceledCallback callback, Context context, String key) throws InvalidKeyException {
        String secureTokenIV = RocketpayPreferenceHelper.getInstance(context).getFingerprintTokenIv(key);
        byte[] decoded = Base64.decode(secureTokenIV, Base64.DEFAULT);
        return listenWithDecryptedKey(callback, decoded);
    }

    /**
     * A null cipher is logged and reported as false, so no fingerprint prompt is started.
     */
    private boolean listenWithDecryptedKey(SelfCanceledCallback callback, byte[] encryptedKey) throws InvalidKeyException {
        Cipher cipher = keyStoreHelper.getDecryptCipher(encryptedKey);
        if (cipher == null) {
            logException2(new CipherException("Cipher is null when decrypt"));
            return false;
        }
        FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
        return startListening(cryptoObject, callback);
    }

    private boolean verifyToken(TokenCallback callback, String key) throws InvalidKeyException {
        return authenticateWithToken(callback, false, key, null);
    }

    /**
     * Returns false without prompting if fingerprint authentication is unavailable. A
     * WebAuthApiCallback gets the web wrapper, which registers through the server. Registration
     * listens with a fresh encrypt cipher; verification listens with the decrypt cipher rebuilt
     * from the IV stored under primaryKey.
     */
    private boolean authenticateWithToken(
        TokenCallback callback,
        boolean isRegistration,
        String primaryKey,
        String secondaryKey
    ) throws InvalidKeyException {
        if (!isAuthAvailable()) {
            return false;
        }
        boolean isWebCallback = callback instanceof WebAuthApiCallback;
        TokenCallbackWrapper wrapper = isWebCallback
            ? new TokenWebCallbackWrapper((WebAuthApiCallback) callback, isRegistration, primaryKey, secondaryKey)
            : new TokenCallbackWrapper(callback, isRegistration, primaryKey, secondaryKey);

        return isRegistration
            ? startEncryptedListening(wrapper)
            : listenWithStoredKey(wrapper, context, primaryKey);
    }

    /**
     * Registration: the secondary key slot carries the encrypted token that is later stored under
     * key.
     */
    private boolean registerToken(TokenCallback callback, String key, String encryptedToken) throws InvalidKeyException {
        return authenticateWithToken(callback, true, key, encryptedToken);
    }

    /**
     * A no-op when nothing is listening. Otherwise it flags the coming error as self-cancelled,
     * cancels, and drops the signal, so a second call does nothing.
     */
    public void stopListening() {
        L.debug(TAG, "stopListening");
        if (cancellationSignal != null) {
            cancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Delegates to keyStoreHelper.encrypt with the authenticated cipher; a true result is what
     * both wrappers treat as a completed registration.
     */
    public boolean validateCipher(Context context, Cipher cipher, String key, String encryptedToken) {
        return keyStoreHelper.encrypt(context, cipher, key, encryptedToken);
    }

    /**
     * Example: on a device with fingerprint hardware but no secure lock screen, the result is
     * NOT_SECURE_KEYGUARD even when no fingerprint is enrolled, because the keyguard check runs
     * first.
     */
    public AuthAvailableCode getAuthAvailableCode() {
        if (!isHardwareAvailable()) {
            return AuthAvailableCode.HARDWARE_NOT_SUPPORTED;
        }

        try {
            if (!isDeviceSecure()) {
                return AuthAvailableCode.NOT_SECURE_KEYGUARD;
            }
        } catch (UnsupportedOperationException e) {
            // isKeyguardSecure() may be unsupported on some devices.
            return AuthAvailableCode.HARDWARE_NOT_SUPPORTED;
        }

        if (!isFingerprintEnrolled()) {
            return AuthAvailableCode.FINGERPRINT_NOT_ENROLLED;
        }

        return AuthAvailableCode.AVAILABLE;
    }

    /**
     * Verification needs three things: usable fingerprint auth, both token and IV saved under key,
     * and a key in the key store.
     */
    public boolean isTokenAuthAvailable(String key) {
        return isAuthAvailable() && hasSavedCredentials(key) && keyStoreHelper.isKeyAvailable();
    }

    /**
     * Passes when either key has saved credentials, so data saved under only the old or only the
     * new key is enough.
     */
    public boolean isPairAuthAvailable(String primaryKey, String secondaryKey) {
        boolean isKeyStored =
            hasSavedCredentials(primaryKey) || hasSavedCredentials(secondaryKey);
        return isAuthAvailable() && isKeyStored && keyStoreHelper.isKeyAvailable();
    }

    public boolean isAuthAvailable() {
        return getAuthAvailableCode() == AuthAvailableCode.AVAILABLE;
    }

    private void authenticateWithCallback(
        FingerprintManagerCompat.CryptoObject cryptoObject,
        CancellationSignal cancellationSignal,
        FingerprintManagerCompat.AuthenticationCallback callback
    ) {
        // No flags and a null handler are passed, so delivery of the result is left to the
        // framework's default.
        fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, callback, null);
    }

    private boolean isHardwareAvailable() {
        return fingerprintManager.isHardwareDetected();
    }

    private boolean isDeviceSecure() {
        return keyguardManager.isKeyguardSecure();
    }

    private boolean isFingerprintEnrolled() {
        return fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Null or empty keys never have credentials. Otherwise both the encrypted token and the IV
     * must be non-empty.
     */
    private boolean hasSavedCredentials(String key) {
        if (isNullOrEmpty(key)) {
            return false;
        }
        RocketpayPreferenceHelper pref = RocketpayPreferenceHelper.getInstance(context);
        return hasValue(pref.getFingerprintEncryptedToken(key))
            && hasValue(pref.getFingerprintTokenIv(key));
    }

    private static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    private static boolean hasValue(String str) {
        return !isNullOrEmpty(str);
    }

    /**
     * Copies only when the old key has a full credential pair and the new key has none, so
     * existing data under newKey is never overwritten. Old entries are kept, not moved.
     */
    public void copyPreferences(String oldKey, String newKey) {
        if (context == null) {
            return;
        }
        if (!hasValue(oldKey) || !hasSavedCredentials(oldKey) || hasSavedCredentials(newKey)) {
            return;
        }
        RocketpayPreferenceHelper pref = RocketpayPreferenceHelper.getInstance(context);
        String encryptedToken = pref.getFingerprintEncryptedToken(oldKey);
        String tokenIv = pref.getFingerprintTokenIv(oldKey);
        pref.setFingerprintEncryptedToken(newKey, encryptedToken);
        pref.setFingerprintTokenIv(newKey, tokenIv);
    }

    public void removeStoredCredentials(String key) {
        RocketpayPreferenceHelper pref = RocketpayPreferenceHelper.getInstance(context);
        pref.removeFingerprintEncryptedToken(key);
        pref.removeFingerprintTokenIv(key);
    }

    /**
     * The primary key is cleared only when non-empty. The secondary key is always passed to
     * clearPreferences, even when it is null or empty.
     */
    public void clearCredentials(String primaryKey, String secondaryKey) {
        RocketpayPreferenceHelper pref = RocketpayPreferenceHelper.getInstance(context);
        if (hasValue(primaryKey)) {
            clearPreferences(primaryKey, pref);
        }
        clearPreferences(secondaryKey, pref);
    }

    /**
     * Public entry for registration-style listening. It gets a fresh encrypt cipher from the key
     * store helper, logs and returns false when none is available, and otherwise starts the
     * fingerprint prompt.
     */
    public boolean startEncryptedListening(SelfCanceledCallback callback) throws InvalidKeyException {
        Cipher cipher = keyStoreHelper.getEncryptCipher();
        if (cipher == null) {
            logException2(new CipherException("Cipher is null when encrypt"));
            return false;
        }
        FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(cipher);
        return startListening(cryptoObject, callback);
    }

    /**
     * Wraps verification so callers never see InvalidKeyException. The exception is logged and
     * false is returned, meaning no prompt was started.
     */
    public boolean authenticateToken(TokenCallback callback, String key) {
        boolean started = false;
        try {
            started = verifyToken(callback, key);
        } catch (InvalidKeyException e) {
            logException2(e);
        }
        return started;
    }

    /**
     * Registration counterpart of authenticateToken. encryptedToken is the value to store under
     * primaryKey once the fingerprint succeeds.
     */
    public boolean authenticateTokenPair(TokenCallback callback, String primaryKey, String encryptedToken) {
        boolean started = false;
        try {
            started = registerToken(callback, primaryKey, encryptedToken);
        } catch (InvalidKeyException e) {
            logException2(e);
        }
        return started;
    }

    /**
     * Like the framework callback, but every error also says whether this helper cancelled the
     * session itself.
     */
    public interface SelfCanceledCallback {

        void onAuthenticationError(boolean isSelfCancelled, int errMsgId, @Nullable CharSequence errString);

        void onAuthenticationFailed();

        void onAuthenticationHelp(int helpMsgId, @Nullable CharSequence helpString);

        void onAuthenticationSucceeded(@NonNull FingerprintManagerCompat.AuthenticationResult result);
    }

    /**
     * Adapts the framework callback. It reads the shared cancelled flag at the moment the error
     * arrives, and each event is dropped when no callback was given.
     */
    private class SelfCanceledCallbackWrapper extends FingerprintManagerCompat.AuthenticationCallback {
        private final SelfCanceledCallback callback;

        SelfCanceledCallbackWrapper(final SelfCanceledCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            if (callback == null)
                return;
            callback.onAuthenticationError(cancelled, errMsgId, errString);
        }

        @Override
        public void onAuthenticationFailed() {
            if (callback == null)
                return;
            callback.onAuthenticationFailed();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (callback == null)
                return;
            callback.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            if (callback == null)
                return;
            callback.onAuthenticationSucceeded(result);
        }
    }

    /**
     * 지문 인증 성공과 실패에 대한 callback 정의
     */
    public interface TokenCallback {

        void onAuthenticationError(boolean isSelfCancelled, int errMsgId, @Nullable CharSequence errString);

        void onAuthenticationFailed();

        void onAuthenticationHelp(int helpMsgId, @Nullable CharSequence anObject);

        void onAuthenticationSucceeded(@NonNull FingerprintManagerCompat.AuthenticationResult result, boolean isRegister, @Nullable String clientUuid,
                                       @Nullable String encryptedTokenIv);

        void onEtcError();
    }

    /**
     * Turns a raw authentication success into a token result using the cipher the user unlocked.
     * primaryKey names the preference entries; secondaryKey is the token to store during
     * registration.
     */
    private class TokenCallbackWrapper implements SelfCanceledCallback {

        protected TokenCallback callback;
        boolean isRegistration;
        String secondaryKey;
        protected String primaryKey;

        TokenCallbackWrapper(final TokenCallback callback, final boolean isRegistration, final String primaryKey, final String secondaryKey) {
            this.callback = callback;
            this.isRegistration = isRegistration;
            this.secondaryKey = secondaryKey;
            this.primaryKey = primaryKey;
        }

        /**
         * Registration path: the success is reported only if the token was stored through
         * validateCipher, with null uuid and IV. Otherwise onEtcError is called.
         */
        protected void handleSucceeded(final FingerprintManagerCompat.AuthenticationResult result) {
            Cipher cipher = result.getCryptoObject().getCipher();
            if (validateCipher(context, cipher, primaryKey, secondaryKey)) {
                callback.onAuthenticationSucceeded(result, isRegistration, null, null);
            } else {
                callback.onEtcError();
            }
        }

        @Override
        public void onAuthenticationError(boolean isSelfCancelled, int errorCode, CharSequence errString) {
            if (callback == null)
                return;
            callback.onAuthenticationError(isSelfCancelled, errorCode, errString);
        }

        @Override
        public void onAuthenticationFailed() {
            if (callback == null)
                return;
            callback.onAuthenticationFailed();
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (callback == null)
                return;
            callback.onAuthenticationHelp(helpMsgId, helpString);
        }

        /**
         * Verification decrypts the token stored under primaryKey with the unlocked cipher. A
         * non-blank result is passed to the caller along with the client UUID; a blank or null
         * result becomes onEtcError.
         */
        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            if (callback == null)
                return;

            Cipher cipher = result.getCryptoObject().getCipher();
            if (isRegistration) {
                handleSucceeded(result);
            } else {
                String encrypted = keyStoreHelper.decrypt(context, cipher, primaryKey);
                if (StringUtil.isNotBlank(encrypted)) {
                    String clientUuid = CoupangPayment.getInstance().getClientInfoProvider().getUuid();
                    callback.onAuthenticationSucceeded(result, isRegistration, clientUuid, encrypted);
                } else {
                    callback.onEtcError();
                }
            }
        }
    }

    /**
     * Used when the caller is a WebAuthApiCallback. During registration it stores a key returned
     * by the server instead of the token passed in, and it reports failures through
     * reportBiometryError.
     */
    private class TokenWebCallbackWrapper extends TokenCallbackWrapper {
        private final WebAuthApiCallback webCallback;

        TokenWebCallbackWrapper(WebAuthApiCallback callback, boolean isRegistration, String primaryKey, String secondaryKey) {
            super(callback, isRegistration, primaryKey, secondaryKey);
            this.webCallback = callback;
        }

        @Override
        protected void handleSucceeded(final FingerprintManagerCompat.AuthenticationResult result) {
            requestActivation(result);
        }

        /**
         * Needs a live context that resolves to an Activity before contacting the server. The
         * request asks for activation and carries the device UUID and the supplied token as the
         * secure token.
         */
        private void requestActivation(FingerprintManagerCompat.AuthenticationResult result) {
            if (context == null) {
                webCallback.reportBiometryError();
                return;
            }
            if (ActivityUtilKt.findActivity(context) == null) {
                webCallback.reportBiometryError();
                return;
            }

            final Cipher cipher = result.getCryptoObject().getCipher();
            RocketpayFingerprintActivationReqVo req = new RocketpayFingerprintActivationReqVo();
            req.setActivate(true);
            req.setDeviceUUID(CoupangPayment.getInstance().getClientInfoProvider().getUuid());
            req.setSecureToken(secondaryKey);

            RocketpayApi.Companion.getApi().requestPaymentFingerprintActivation(req)
                .Q0(Schedulers.d())
                .r0(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<RocketpayFingerprintActivationResVo>() {
                    // The context is checked again because the response arrives later. An error
                    // response, or a failed validateCipher with the server's touch-ID key, ends in
                    // reportBiometryError. Only a validated key reports success.
                    @Override
                    public void onNext(final RocketpayFingerprintActivationResVo t) {
                        if (getOuterHelper().context == null) {
                            webCallback.reportBiometryError();
                            return;
                        }
                        if (t.isError()) {
                            webCallback.reportBiometryError();
                        } else {
                            final String encryptedTokenIv = t.getData().getTouchIdKey();
                            boolean isValidated = getOuterHelper().validateCipher(getOuterHelper().context, cipher, primaryKey, encryptedTokenIv);
                            if (isValidated) {
                                webCallback.onAuthenticationSucceeded(result, isRegistration, null, null);
                            } else {
                                webCallback.reportBiometryError();
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable t) {
                        webCallback.reportBiometryError();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
            // Runs right after subscribing, before any response, so the page is told the request
            // is in flight while the result is still pending.
            webCallback.reportApiRequested();
        }

        /**
         * Gives the anonymous observer a named way to reach this helper's context and
         * validateCipher.
         */
        final FingerprintHelper getOuterHelper() {
            return FingerprintHelper.this;
        }
    }
}
