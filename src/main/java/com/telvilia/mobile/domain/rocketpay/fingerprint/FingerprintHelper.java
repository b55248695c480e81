/*
 * Runs fingerprint authentication bound to an Android keystore cipher, in two modes: encrypt,
 * which saves a value for a user id after a successful scan, and decrypt, which recovers a stored
 * token for that user. The public authenticate calls check availability, pick a wrapper and start
 * a session. The platform callback then flows through SelfCanceledCallbackWrapper to
 * TokenCallbackWrapper, or its web subclass, and on to the caller's TokenCallback.
 * cancellationSignal and canceled are shared per instance: startListening resets them and
 * stopListening sets them, so one session is tracked at a time.
 */
package com.telvilia.mobile.domain.rocketpay.fingerprint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.rocketpay.interfaces.WebRocketpayFingerprintInterfaceImpl;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayPasswordUtil;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayUtil;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayFingerprintActivationResVo;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.rocketpay.util.FingerprintKeyStoreHelper;
import com.telvilia.mobile.rocketpay.util.RocketpayPreferenceHelper;

import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;

import javax.crypto.Cipher;

/**
 * Fingerprint Manager에 접근하기 위한 helper 클래스
 */
public class FingerprintHelper {

    private static final String TAG = FingerprintHelper.class.getSimpleName();

    private FingerprintManagerCompat fingerprintManager;
    private KeyguardManager keyguardManager;
    private CancellationSignal cancellationSignal;
    /**
     * Built in the constructor around the AndroidKeyStore instance. It supplies the encrypt and
     * decrypt ciphers and performs the save and the token decryption.
     */
    private FingerprintKeyStoreHelper keyStoreHelper;

    /**
     * Used for preferences, system services and the device uuid. On the web path it must be an
     * Activity for the activation request to be sent.
     */
    protected Context context;

    public enum AuthAvailableCode {
        // 지문 인증 사용 가능
        AVAILABLE,
        // 지문 지원 되지 않음
        HARDWARE_NOT_SUPPORTED,
        // 등록된 지문이 없음
        FINGERPRINT_NOT_ENROLLED,
        // 잠금화면 설정이 없음
        NOT_SECURE_KEYGUARD
    }

    // stopListening()으로 인증이 취소되었는지 여부
    private boolean canceled;

    /**
     * 인증 결과를 통지하는 콜백
     */
    public interface SelfCanceledCallback {

        /**
         * canceled 하더라도 결국 에는 error 처리의 일부.
         * (by-user, system)으로 간주함
         *
         * @param canceled 플래그는 사용자에 의한 것일 때 true; 시스템에 의한 것일 때 false
         * @param errMsgId 에러 코드
         * @param errString 에러 문자열
         */
        void onAuthenticationError(boolean canceled, int errMsgId, CharSequence errString);

        /**
         * 지문 인증 관련 메시지 제공
         */
        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        /**
         * 일치한 등록된 지문(Fingerprint)이 발견 되었을때 호출됨
         *
         * @param result 결과 값으로 cipher body를 포함함
         */
        void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result);

        /**
         * 지문이 일치 하지 않는 경우에 호출됨
         */
        void onAuthenticationFailed();
    }

    /**
     * Caller-facing result interface for the token modes. onSuccess carries deviceUuid and
     * storedToken only in decrypt mode; encrypt mode passes null for both.
     */
    public interface TokenCallback {

        /**
         * canceled 하더라도 결국 에는 error 처리의 일부.
         * (by-user, system)으로 간주함
         *
         * @param canceled 플래그는 사용자에 의한 것일 때 true; 시스템에 의한 것일 때 false
         * @param errMsgId 에러 코드
         * @param errString 에러 문자열
         */
        void onAuthenticationError(boolean canceled, int errMsgId, CharSequence errString);

        /**
         * 지문 인증 관련 메시지 제공
         */
        void onAuthenticationHelp(int helpMsgId, CharSequence helpString);

        /**
         * 일치한 등록된 지문이 발견 되었을때 호출됨
         */
        void onSuccess(FingerprintManagerCompat.AuthenticationResult result, boolean isEncrypt, @Nullable String deviceUuid, @Nullable String storedToken);

        /**
         * 지문 인증 후 암복호화 처리에 실패한 경우에 호출됨
         */
        void onFailure();

        /**
         * 지문이 일치 하지 않는 경우에 호출됨
         */
        void onAuthenticationFailed();

    }

    /**
     * Services are fetched once here. If AndroidKeyStore is unavailable, the exception goes to
     * crash logging and keyStoreHelper is still created, with a null KeyStore.
     */
    public FingerprintHelper(@NonNull Context context) {
        this.context = context;

        final KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        this.keyguardManager = keyguardManager;

        final FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(context);
        this.fingerprintManager = fingerprintManager;

        KeyStore keyStore = null;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException kse) {
            reportError(kse);
        }
        this.keyStoreHelper = new FingerprintKeyStoreHelper(keyStore);
    }

    @SuppressLint("MissingPermission")
    private void authenticate(FingerprintManagerCompat.CryptoObject crypto,
            CancellationSignal cancellationSignal,
            FingerprintManagerCompat.AuthenticationCallback callback) {
        // Flags are 0 and no Handler is passed. The crypto object ties the scan to the cipher, so
        // the result hands that cipher back ready for use.
        fingerprintManager.authenticate(crypto, 0, cancellationSignal, callback, null);
    }

    @SuppressLint("MissingPermission")
    private boolean hasEnrolledFingerprints() {
        return fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Both the primary and the alt preference values for the user must be non-empty; if either is
     * missing, there are no credentials.
     */
    private boolean hasStoredCredentials(String userId) {
        RocketpayPreferenceHelper prefHelper = RocketpayPreferenceHelper.getInstance(context);
        return StringUtil.isNotEmpty(prefHelper.getValue(userId))
                && StringUtil.isNotEmpty(prefHelper.getAltValue(userId));
    }

    @SuppressLint("MissingPermission")
    private boolean isHardwareAvailable() {
        return fingerprintManager.isHardwareDetected();
    }

    /**
     * Keyguard manager의 보안 상태를 체크한다.
     */
    private boolean isKeyguardSecure() {
        return keyguardManager.isKeyguardSecure();
    }

    /**
     * Sends the exception to the crash-logging module instead of rethrowing it; callers then
     * return false or carry on.
     */
    private void reportError(Exception e) {
        ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
    }

    /**
     * Starts a fresh session: a new cancellationSignal replaces the field, and canceled is reset
     * so errors are reported as system ones until stopListening runs. Always returns true once
     * authenticate has been called.
     */
    private boolean startListening(FingerprintManagerCompat.CryptoObject cryptoObject, SelfCanceledCallback callback) {
        L.log(TAG, "startListening");
        this.cancellationSignal = new CancellationSignal();
        canceled = false;
        FingerprintManagerCompat.AuthenticationCallback authCallback =
                new SelfCanceledCallbackWrapper(callback);
        authenticate(cryptoObject, cancellationSignal, authCallback);
        return true;
    }

    private boolean decryptAndListen(SelfCanceledCallback callback, Context context, String userId) throws InvalidKeyException {
        // Reads the user's alt preference value as Base64 and hands the decoded bytes to
        // getDecryptCipher. This assumes credentials were stored earlier, as
        // isFingerprintLoginReady checks.
        byte[] decrypted = Base64.decode(RocketpayPreferenceHelper.getInstance(context).getAltValue(userId), Base64.DEFAULT);
        return listenWithDecryptCipher(callback, decrypted);
    }

    private boolean listenWithDecryptCipher(SelfCanceledCallback callback, byte[] decrypted) throws InvalidKeyException {
        final Cipher cipher = keyStoreHelper.getDecryptCipher(decrypted);
        // A null cipher is logged as a CipherException and reported as false, so no session
        // starts.
        if (cipher == null) {
            reportError(new CipherException("Cipher is null when decrypt"));
            return false;
        } else {
            return startListening(new FingerprintManagerCompat.CryptoObject(cipher), callback);
        }
    }

    private boolean decryptWithToken(TokenCallback callback, String userId) throws InvalidKeyException {
        return authenticateToken(callback, false, userId, null);
    }

    /**
     * password를 암호화하여 저장하기 위한 지문 인증을 시작한다.
     *
     * @param callback 결과 메시지를 받는 콜백 클래스
     * @param userId   key값으로 쓰이는 사용자 아이디
     * @param password key값에 해당하는 비번
     */
    private boolean encryptWithToken(TokenCallback callback, String userId, String password) throws InvalidKeyException {
        return authenticateToken(callback, true, userId, password);
    }

    /**
     * Shared entry for both token modes; it returns false without scanning when
     * getAuthAvailableCode is not AVAILABLE. userId and password become the wrapper's token and
     * secondary, and in decrypt mode password is null.
     */
    private boolean authenticateToken(TokenCallback callback, boolean isEncryptMode,
            String userId, String password) throws InvalidKeyException {
        if (!isAvailable()) {
            return false;
        }
        TokenCallbackWrapper callbackWrapper = null;
        // The web callback type gets the subclass that calls the activation API before saving; any
        // other TokenCallback gets the plain wrapper.
        if (callback instanceof WebRocketpayFingerprintInterfaceImpl.WebAuthApiCallback) {
            callbackWrapper = new TokenWebCallbackWrapper((WebRocketpayFingerprintInterfaceImpl.WebAuthApiCallback) callback,
                    isEncryptMode, userId, password);
        } else {
            callbackWrapper = new TokenCallbackWrapper(callback, isEncryptMode, userId,
                    password);
        }

        // Encrypt mode needs a fresh encrypt cipher from the keystore, while decrypt mode rebuilds
        // the cipher from the stored alt value.
        if (isEncryptMode) {
            return startEncryptListening(callbackWrapper);
        } else {
            return decryptAndListen(callbackWrapper, context, userId);
        }
    }

    /**
     * 현재 기기에서 지문 인증을 사용할 수 있는지 검사한다.
     */
    public AuthAvailableCode getAuthAvailableCode() {
        // Checks run in a fixed order and the first failure wins. For example, a device with a
        // sensor and enrolled fingerprints but no screen lock reports NOT_SECURE_KEYGUARD.
        if (!isHardwareAvailable()) {
            return AuthAvailableCode.HARDWARE_NOT_SUPPORTED;
        }

        try {
            if (!isKeyguardSecure()) {
                return AuthAvailableCode.NOT_SECURE_KEYGUARD;
            }
        }
        // NOTE: isKeyguardSecure() 호출 시 발생할 수 있는 UnsupportedOperationException 예외 처리함.
        catch (UnsupportedOperationException e) {
            return AuthAvailableCode.HARDWARE_NOT_SUPPORTED;
        }

        if (!hasEnrolledFingerprints()) {
            return AuthAvailableCode.FINGERPRINT_NOT_ENROLLED;
        }

        return AuthAvailableCode.AVAILABLE;
    }

    /**
     * 지문 로그인이 가능한 상태인지 체크합니다.
     */
    public boolean isFingerprintLoginReady(String userId) {
        // Stricter than isAvailable: the user also needs both stored preference values, and the
        // keystore must hold the key the decrypt path relies on.
        return isAvailable() && hasStoredCredentials(userId) && keyStoreHelper.hasKey();
    }

    /**
     * 간단한 interface. {@link #getAuthAvailableCode()} 참고.
     */
    public boolean isAvailable() {
        return (getAuthAvailableCode() == AuthAvailableCode.AVAILABLE);
    }

    /**
     * Removes both preference values for the user; the keystore key is separate and stays until
     * deleteKey.
     */
    public void clearStoredCredentials(String userId) {
        RocketpayPreferenceHelper prefHelper = RocketpayPreferenceHelper.getInstance(context);
        prefHelper.removeValue(userId);
        prefHelper.removeAltValue(userId);
    }

    /**
     * 저장된 지문 키를 삭제한다.
     */
    public void deleteKey() {
        keyStoreHelper.deleteKey();
    }

    /**
     * 지문 등록을 시작하기 위해 초기 cipher로 검증을 실시
     */
    public boolean startEncryptListening(SelfCanceledCallback callback) throws InvalidKeyException {
        // Takes any SelfCanceledCallback, and authenticateToken passes its wrapper here. Called
        // directly, it skips the availability check that authenticateToken does.
        final Cipher cipher = keyStoreHelper.getEncryptCipher();
        if (cipher == null) {
            reportError(new CipherException("Cipher is null when encrypt"));
            return false;
        } else {
            return startListening(new FingerprintManagerCompat.CryptoObject(cipher), callback);
        }
    }

    /**
     * 지문 인증 수행 (복호화)
     *
     * @param callback 결과에 대한 지문 callback
     * @param userId   key값
     */
    public boolean authenticateDecrypt(TokenCallback callback, String userId) {
        // InvalidKeyException from cipher setup is logged and turned into false, the same result
        // as an unavailable device or a null cipher. True means a scan session started, not that
        // it succeeded.
        try {
            return decryptWithToken(callback, userId);
        } catch (InvalidKeyException e) {
            reportError(e);
            return false;
        }
    }

    /**
     * 지문 인증 수행 (암호화)
     *
     * @param callback 결과에 대한 지문 callback
     * @param userId   key값
     * @param password key값에 속한 password
     */
    public boolean authenticateEncrypt(TokenCallback callback, String userId, String password) {
        // Same contract as authenticateDecrypt. The password is used only after a successful scan,
        // when the wrapper saves it or, for the web callback, sends it in the activation request.
        try {
            return encryptWithToken(callback, userId, password);
        } catch (InvalidKeyException e) {
            reportError(e);
            return false;
        }
    }

    /**
     * Marks canceled before cancelling, so the error callback this triggers reports canceled as
     * true. Clearing the signal makes a second call a no-op, and canceled stays true until the
     * next startListening.
     */
    public void stopListening() {
        L.log(TAG, "stopListening");
        if (cancellationSignal != null) {
            canceled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    /**
     * Passes the authenticated cipher, user id and value to keyStoreHelper.encryptAndSave; both
     * wrappers treat the returned boolean as whether the save succeeded.
     */
    public boolean validateCipher(Context context, Cipher cipher, String userId, String password) {
        return keyStoreHelper.encryptAndSave(context, cipher, userId, password);
    }

    /**
     * 인증 정보를 전달받아 SelfCanceledCallback으로 넘기는 wrapper.
     */
    private class SelfCanceledCallbackWrapper extends FingerprintManagerCompat.AuthenticationCallback {

        private SelfCanceledCallback delegate;

        SelfCanceledCallbackWrapper(SelfCanceledCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
            if (delegate == null) {
                return;
            }
            // canceled is read when the error arrives, so a cancellation caused by stopListening
            // is told apart from a system error.
            delegate.onAuthenticationError(canceled, errMsgId, errString);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (delegate == null) {
                return;
            }
            delegate.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            if (delegate == null) {
                return;
            }
            delegate.onAuthenticationSucceeded(result);
        }

        @Override
        public void onAuthenticationFailed() {
            if (delegate == null) {
                return;
            }
            delegate.onAuthenticationFailed();
        }
    }

    /**
     * Adapts SelfCanceledCallback events to TokenCallback. Here token holds the user id and
     * secondary the password, which is null in decrypt mode, as passed by authenticateToken.
     */
    private class TokenCallbackWrapper implements SelfCanceledCallback {

        protected TokenCallback callback;
        protected String token;
        @Nullable
        String secondary;
        boolean encrypt;

        TokenCallbackWrapper(TokenCallback callback, boolean encrypt, String token, @Nullable String secondary) {
            this.callback = callback;
            this.encrypt = encrypt;
            this.secondary = secondary;
            this.token = token;
        }

        /**
         * Encrypt-mode step after a match: saves the password with the unlocked cipher. It then
         * reports success with a null uuid and token, or onFailure if the save fails.
         */
        protected void handleVerifiedResult(FingerprintManagerCompat.AuthenticationResult result) {
            final Cipher cipher = result.getCryptoObject().getCipher();
            if (validateCipher(context, cipher, token, secondary)) {
                callback.onSuccess(result, encrypt, null, null);
            } else {
                callback.onFailure();
            }
        }

        @Override
        public void onAuthenticationError(boolean canceled, int errMsgId, CharSequence errString) {
            if (callback == null) {
                return;
            }
            callback.onAuthenticationError(canceled, errMsgId, errString);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            if (callback == null) {
                return;
            }
            callback.onAuthenticationHelp(helpMsgId, helpString);
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            if (callback == null) {
                return;
            }

            // getCryptoObject is non-null here because startListening always passes a CryptoObject
            // into authenticate.
            final Cipher cipher = result.getCryptoObject().getCipher();
            // Encrypt mode goes through handleVerifiedResult, which the web subclass replaces. The
            // decrypt branch is the same for both wrappers.
            if (encrypt) {
                handleVerifiedResult(result);
            } else {
                // 지문이 잘 인식 되었다면 저장된 token을 추출한다.
                final String storedToken = keyStoreHelper.decryptToken(context, cipher, token);

                // 추출된 token이 잘 유효한다면 deviceUuid를 불러와서 전달한다.
                if (StringUtil.isNotEmpty(storedToken)) {
                    String deviceUuid = RocketpayUtil.getDeviceUuid(context);
                    callback.onSuccess(result, encrypt, deviceUuid, storedToken);
                } else {
                    // An empty or null decrypted token is reported as onFailure, not as an
                    // authentication error.
                    callback.onFailure();
                }
            }
        }

        @Override
        public void onAuthenticationFailed() {
            if (callback == null) {
                return;
            }
            callback.onAuthenticationFailed();
        }
    }

    /**
     * Web variant: after a successful encrypt-mode scan it sends an activation request and saves
     * the key from the response instead of the password. Decrypt mode behaves as in the parent.
     */
    private class TokenWebCallbackWrapper extends TokenCallbackWrapper {

        private IRequest request;
        /**
         * Shadows the parent's callback field with the web type so onErrorResult and
         * onApiRequested can be called; both fields refer to the same object.
         */
        private WebRocketpayFingerprintInterfaceImpl.WebAuthApiCallback callback;

        TokenWebCallbackWrapper(WebRocketpayFingerprintInterfaceImpl.WebAuthApiCallback callback, boolean encrypt, String token, String secondary) {
            super(callback, encrypt, token, secondary);
            this.callback = callback;
        }

        @Override
        protected void handleVerifiedResult(FingerprintManagerCompat.AuthenticationResult result) {
            requestActivation(result);
        }

        private void requestActivation(FingerprintManagerCompat.AuthenticationResult result) {

            // While an earlier activation request is still running, further successes are ignored,
            // so at most one request is in flight per wrapper.
            if (request != null && !request.isFinished()) {
                return;
            }

            // The request factory needs an Activity, so a null or non-Activity context ends with
            // onErrorResult and nothing is saved.
            if (context == null) {
                callback.onErrorResult();
                return;
            }

            if (!(context instanceof Activity)) {
                callback.onErrorResult();
                return;
            }
            Activity activity = (Activity) context;
            final Cipher cipher = result.getCryptoObject().getCipher();

            // The password (secondary) goes into the activation request, while the cipher and user
            // id are kept in the response callback for the later save.
            HttpRequestVO requestVO = RocketpayPasswordUtil.createFingerprintActivationRequest(context, secondary, true);
            request = RocketpayUtil.createRequestFactory(activity, requestVO, false)
                .create(requestVO,
                    new FingerprintActivationCallback(context, result, FingerprintHelper.this, cipher, token));
            request.execute();
            // onApiRequested fires right after execute, before any response arrives.
            callback.onApiRequested();
        }

        /**
         * Handles the activation reply, with its fields holding the cipher and user id from this
         * scan. Every failure path, including cancel and network error, ends in onErrorResult
         * rather than onFailure.
         */
        private class FingerprintActivationCallback extends HttpResponseCallback<RocketpayFingerprintActivationResVo> {

            private Context context;
            private FingerprintManagerCompat.AuthenticationResult result;
            private FingerprintHelper helper;
            private Cipher cipher;
            private String token;

            FingerprintActivationCallback(Context context, FingerprintManagerCompat.AuthenticationResult result, FingerprintHelper helper, Cipher cipher, String token) {
                this.context = context;
                this.result = result;
                this.helper = helper;
                this.cipher = cipher;
                this.token = token;
            }

            @Override
            public void onResponse(RocketpayFingerprintActivationResVo response) {
                if (response == null) {
                    callback.onErrorResult();
                    return;
                }

                if (context == null) {
                    callback.onErrorResult();
                    return;
                }

                if (response.isError()) {
                    callback.onErrorResult();
                    return;
                }

                // The returned key, not the password, is what gets encrypted and stored under the
                // user id.
                String storedToken = response.getData().getTouchIdKey();

                if (helper.validateCipher(context, cipher, token, storedToken)) {
                    // encrypt is the outer wrapper's flag, true on this path because
                    // handleVerifiedResult runs only in encrypt mode.
                    callback.onSuccess(result, encrypt, null, null);
                } else {
                    callback.onErrorResult();
                }
            }

            @Override
            public void onCancel() {
                callback.onErrorResult();
            }

            @Override
            public void onError(HttpNetworkError error) {
                callback.onErrorResult();
            }
        }
    }
}
