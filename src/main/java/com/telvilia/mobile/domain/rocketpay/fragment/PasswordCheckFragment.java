/*
 * Asks the user for their payment password on an on-screen keypad, checks it with the server, and
 * then either ends the flow or goes on to register a fingerprint. On activity creation it fetches
 * the failed-attempt count so the remaining tries can be shown before input. A completed keypad
 * entry fetches a public key, encrypts the password with it, and posts the result; the check
 * response leads to the wrong-password handling or to onPasswordChecked. The correctAction value,
 * read from arguments or saved state, picks the subtitle and what happens after a correct
 * password. Each of the four requests is kept in a field, is not restarted while still running,
 * and is cancelled in onDestroy.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.databinding.RocketpayFragmentPasswordTypeBinding;
import com.telvilia.mobile.domain.rocketpay.fingerprint.FingerprintHelper;
import com.telvilia.mobile.domain.rocketpay.handler.RocketpayIntentHandler;
import com.telvilia.mobile.domain.rocketpay.interfaces.RocketpayTitle;
import com.telvilia.mobile.domain.rocketpay.url.RocketpayUrl;
import com.telvilia.mobile.domain.rocketpay.util.FeatureTraceLogger;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayPasswordUtil;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayTrackingUtil;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayUtil;
import com.telvilia.mobile.domain.rocketpay.util.controller.PasswordDisplayKeyController;
import com.telvilia.mobile.domain.rocketpay.vo.data.ActionType;
import com.telvilia.mobile.domain.rocketpay.vo.data.EncryptedPassword;
import com.telvilia.mobile.domain.rocketpay.vo.data.RocketpayPasswordCount;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayFingerprintActivationResVo;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayPasswordCheckResVo;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayPasswordFailedCountResVo;
import com.telvilia.mobile.domain.rocketpay.widget.FingerprintDialog;
import com.telvilia.mobile.domain.rocketpay.widget.RocketpayDialog;
import com.telvilia.mobile.domain.rocketpay.widget.util.FingerprintDialogController;
import com.telvilia.mobile.domain.rocketpay.widget.util.HeaderLayoutBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.security.InvalidKeyException;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public class PasswordCheckFragment extends BaseRocketpayFragment {

    /**
     * Tag for the debug log written when starting fingerprint listening throws
     * InvalidKeyException.
     */
    private static final String logTag = PasswordCheckFragment.class.getSimpleName();

    /**
     * Bundle key for correctAction, shared by putScreenArguments and restoreArguments.
     */
    public static final String KEY_CORRECT_ACTION = "correct_action";
    /**
     * 비밀번호 확인 후 ActionType에 맞는 flow로 넘어간다.
     */
    public static final String VALUE_CORRECT_ACTION_BY_ACTION_TYPE = "by_action_type";
    /**
     * 비밀번호 확인 완료 후 지문입력을 등록한다.
     */
    public static final String VALUE_CORRECT_ACTION_FINGERPRINT_ACTIVATION = "fingerprint_activation";

    /**
     * Sent as the ROCKETPAY_REG_TYPE tracking extra when the fingerprint registration dialog is
     * shown.
     */
    private final String regType = "switch";
    /**
     * Built in setupKeypad each time the view is created; it collects digits, reports completion
     * through onKeypadComplete, and is cleared after a wrong password.
     */
    private PasswordDisplayKeyController passwordKeypadController;
    /**
     * Expected digit count, given to the keypad controller and shown in the length error message,
     * so with 6 the message reads with the number 6.
     */
    private int passwordLength = 6;
    private String correctAction;
    /**
     * Passed to PasswordDisplayKeyController.create and saved under "keypad_type"; it reads as 0
     * when the bundle lacks the key.
     */
    private int keypadType;
    /**
     * Created in onCreate only when a context is available, then used for the availability check,
     * key deletion, listening and cipher validation.
     */
    private FingerprintHelper fingerprintHelper;
    /**
     * Set in onCreateView and nulled in onDestroyView, so showMessage and the keypad helpers work
     * only while the view exists.
     */
    @Nullable
    private RocketpayFragmentPasswordTypeBinding binding;
    /**
     * Carries the action type that finishFlow checks and receives the secure token after a correct
     * password.
     */
    private RocketpayActionData actionData;

    /**
     * Each request field acts as a guard: a new request starts only when the field is null or its
     * request has finished, which blocks overlapping calls from repeated taps.
     */
    private IRequest failedCountRequest;
    private IRequest passwordCheckRequest;
    private IRequest publicKeyRequest;
    private IRequest fingerprintActivationRequest;

    /**
     * Shows remaining attempts as threshold minus current failures. With threshold 5 and 2
     * failures it shows 3 remaining; with 5 failures the remainder is 0, so the reset dialog
     * opens; with 0 failures nothing is shown.
     */
    private HttpResponseCallback<RocketpayPasswordFailedCountResVo> failedCountCallback = new HttpResponseCallback<RocketpayPasswordFailedCountResVo>() {
        @Override
        public void onResponse(final RocketpayPasswordFailedCountResVo passwordFailedCount) {
            if (passwordFailedCount == null) {
                return;
            }

            // The response can arrive after the fragment has left its activity, and getString and
            // the dialog both need one.
            if (getActivity() == null) {
                return;
            }

            RocketpayPasswordCount count = passwordFailedCount.getData();

            if (passwordFailedCount.isError()) {
                return;
            }

            final int currentFailCount = count.getPasswordFailCount();
            final int remainingCount = count.getPasswordFailCountThreshold() - currentFailCount;

            if (remainingCount <= 0) {
                showFailLimitDialog(currentFailCount);
            } else if (currentFailCount > 0) {
                showMessage(getString(R.string.rocketpay_password_remaining_count_is, remainingCount));
            }

        }
    };

    /**
     * Handles the server's reply to the encrypted password. An error carrying data is a wrong
     * password; an error without data shows the server message in an OK dialog; success passes the
     * data to onPasswordChecked.
     */
    private HttpResponseCallback<RocketpayPasswordCheckResVo> passwordCheckCallback = new HttpResponseCallback<RocketpayPasswordCheckResVo>() {
        @Override
        public void onError(HttpNetworkError err) {
            RocketpayUtil.showNetworkError(getActivity(), err);
        }

        @Override
        public void onResponse(RocketpayPasswordCheckResVo response) {
            if (response == null) {
                return;
            }

            RocketpayPasswordCheckResVo.RocketpayPasswordCheckRes data = response.getData();
            if (response.isError()) {
                if (data == null) {
                    RocketpayDialog.showOkDialog(getActivity(), response.getMessage());
                } else {
                    handleWrongPassword(response.getData());
                }

                return;
            }

            onPasswordChecked(data);
        }
    };

    /**
     * Reads the same keys that putScreenArguments writes, from either the creation arguments or
     * saved state. A null bundle leaves the fields at their defaults, and a missing correct_action
     * key falls back to by_action_type.
     */
    private void restoreArguments(final Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        keypadType = savedInstanceState.getInt("keypad_type");
        correctAction = savedInstanceState.getString(KEY_CORRECT_ACTION, VALUE_CORRECT_ACTION_BY_ACTION_TYPE);
        actionData = (RocketpayActionData) savedInstanceState.getSerializable("rocket_pay_action_data");
    }

    /**
     * An empty message hides the error text and clears it; any other message makes it visible and
     * moves focus to it. The view binding must be present.
     */
    private void showMessage(CharSequence message) {
        if (StringUtil.isEmpty(message)) {
            binding.passwordErrorText.setVisibility(View.GONE);
            binding.passwordErrorText.setText("");
        } else {
            binding.passwordErrorText.setVisibility(View.VISIBLE);
            binding.passwordErrorText.setText(message);
            RocketpayUtil.requestFocusOnView(binding.passwordErrorText);
        }
    }

    /**
     * Opens the payment management screen and then finishes the given activity with RESULT_OK.
     */
    public static void closeWithCancel(final Activity activity) {
        RocketpayIntentHandler.openRocketpayManagement(activity);
        RocketpayUtil.finishWithResult(activity, Activity.RESULT_OK);
    }

    /**
     * Links fingerprint events to this flow. An authentication error closes the dialog and ends
     * the flow, and success closes it and starts activation. Failed attempts and help messages do
     * nothing here, so the dialog stays open.
     */
    private class MySelfCanceledCallback implements FingerprintHelper.SelfCanceledCallback {
        private Dialog dialog;
        private String secureToken;

        private MySelfCanceledCallback(Dialog dialog, String secureToken) {
            this.dialog = dialog;
            this.secureToken = secureToken;
        }

        @Override
        public void onAuthenticationError(boolean isHardError, int code, CharSequence errorMsg) {
            dismissDialog();
            finishFlow();
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
            dismissDialog();
            // The cipher from the authenticated crypto object is passed on together with the
            // secure token from the password check.
            activateFingerprint(result.getCryptoObject().getCipher(), secureToken);
        }

        @Override
        public void onAuthenticationFailed() {
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        }

        /**
         * Checking isShowing lets both callbacks call this without dismissing a dialog that is
         * already gone.
         */
        void dismissDialog() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Deletes any existing fingerprint key and starts listening through a controller bound to the
     * dialog's text view. Only when listening starts is the registration event tracked and the
     * dialog shown. An InvalidKeyException is logged and leaves the flag false, so it ends in the
     * same error toast and finishFlow as a plain failure to start.
     */
    private void showFingerprintDialog(final String secureToken) {
        if (getContext() == null) {
            return;
        }

        FingerprintDialog fingerprintDialog = new FingerprintDialog(getContext());
        MySelfCanceledCallback callback = new MySelfCanceledCallback(fingerprintDialog, secureToken);

        // Closing the fingerprint dialog ends the flow just as a completed registration would.
        fingerprintDialog.setCloseButtonListener(view -> {
            onCloseClicked(view);
        });

        FingerprintDialogController fingerprintDialogController = new FingerprintDialogController(fingerprintDialog.getTextView(), callback);
        boolean isDialogUsingListening = false;

        try {
            fingerprintHelper.deleteKey();
            isDialogUsingListening = fingerprintHelper.startEncryptListening(fingerprintDialogController);
        } catch (InvalidKeyException ikEx) {
            L.d(logTag, ikEx.getMessage());
        }

        if (isDialogUsingListening) {
            HashMap<TrackingKey, String> extraInfo = new HashMap<>(1);
            extraInfo.put(TrackingKey.ROCKETPAY_REG_TYPE, regType);
            RocketpayTrackingUtil.trackResourceError(getActivity(), com.telvilia.mobile.common.R.string.tracking_fingerprint_regist_modal, actionData, extraInfo);
            fingerprintDialog.show();
        } else {
            Toast.makeText(getContext(), R.string.rocketpay_occur_error, Toast.LENGTH_SHORT).show();
            finishFlow();
        }
    }

    /**
     * Fingerprint activation mode gets its own subtitle; every other correctAction, null included,
     * gets the normal password input subtitle.
     */
    private int getTitleResId() {
        if (VALUE_CORRECT_ACTION_FINGERPRINT_ACTIVATION.equals(correctAction)) {
            return R.string.rocketpay_password_change_fingerprint;
        }

        return R.string.rocketpay_password_input;
    }

    private void clearMessage() {
        showMessage("");
    }

    /**
     * Always finishes the host activity with RESULT_OK. In by_action_type mode with a
     * PASSWORD_CHANGE action it also opens the password set screen with actionData, which by then
     * holds the secure token. In that mode actionData must not be null.
     */
    private void finishFlow() {
        RocketpayUtil.finishWithResult(getActivity(), Activity.RESULT_OK);

        if (VALUE_CORRECT_ACTION_BY_ACTION_TYPE.equals(correctAction)
                && ActionType.PASSWORD_CHANGE == actionData.actionType) {
            RocketpayIntentHandler.startPasswordSet(this, actionData);
        }
    }

    /**
     * Used by both newInstance and onSaveInstanceState, so the creation arguments and saved state
     * always carry the same keys that restoreArguments reads.
     */
    private static void putScreenArguments(final Bundle bundle,
                                           final String correctAction,
                                           final RocketpayActionData actionData,
                                           final int keypadType) {
        putActionData(bundle, actionData);
        bundle.putInt("keypad_type", keypadType);
        bundle.putString(KEY_CORRECT_ACTION, correctAction);
    }

    private void onCloseClicked(final View v) {
        finishFlow();
    }

    /**
     * Registers the fingerprint with the server using the secure token, unless an activation
     * request is still running or the fragment has no context. The user id, helper and cipher are
     * captured in the callback so the returned key can be checked on response.
     */
    private void activateFingerprint(final Cipher cipher, final String secureToken) {
        if (fingerprintActivationRequest != null && !fingerprintActivationRequest.isFinished()) {
            return;
        }

        Context context = getContext();
        if (context == null) {
            return;
        }

        String userId = ModuleManager.get(CommonModule.DEVICE_USER).getUserId();
        HttpRequestVO request = RocketpayPasswordUtil.createFingerprintActivationRequest(context, secureToken, true);
        fingerprintActivationRequest = RocketpayUtil.createRequestFactory(getActivity(), request, true)
                .createRequest(request, new FingerprintActivationCallback(context, fingerprintHelper, cipher, userId));
        fingerprintActivationRequest.execute();
    }

    /**
     * Finishes fingerprint registration. A server error shows its message and ends the flow;
     * otherwise the returned key is validated against the captured cipher and user id.
     */
    private class FingerprintActivationCallback extends HttpResponseCallback<RocketpayFingerprintActivationResVo> {
        private Context context;
        private FingerprintHelper fingerprintHelper;
        private Cipher cipher;
        private String userId;

        FingerprintActivationCallback(Context context, FingerprintHelper fingerprintHelper, Cipher cipher, String userId) {
            this.context = context;
            this.fingerprintHelper = fingerprintHelper;
            this.cipher = cipher;
            this.userId = userId;
        }

        @Override
        public void onError(HttpNetworkError error) {
            RocketpayUtil.showNetworkError(getActivity(), error);
        }

        @Override
        public void onResponse(RocketpayFingerprintActivationResVo response) {
            if (response == null) {
                return;
            }

            if (context == null) {
                return;
            }

            if (response.isError()) {
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                finishFlow();
                return;
            }

            // The touch id key from the server is the value validateCipher checks against the
            // cipher that fingerprint authentication produced.
            String secureToken = response.getData().getTouchIdKey();
            if (fingerprintHelper.validateCipher(context, cipher, userId, secureToken)) {
                // Only fingerprint activation mode shows a confirmation dialog, and the flow ends
                // when that dialog is dismissed. Touching outside does not close it, and any other
                // mode ends the flow at once.
                if (VALUE_CORRECT_ACTION_FINGERPRINT_ACTIVATION.equals(correctAction)) {
                    Dialog dialog = RocketpayDialog.createOkDialog(context, R.string.rocketpay_fingerprint_turn_on, null);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setOnDismissListener(this::onDialogDismissed);
                    dialog.show();
                } else {
                    finishFlow();
                }
            } else {
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                finishFlow();
            }
        }

        private void onDialogDismissed(final DialogInterface dialog) {
            finishFlow();
        }
    }

    /**
     * The argument is the already encrypted password. It is posted as the body of an
     * EncryptedPassword object with the payment headers, and the answer goes to
     * passwordCheckCallback.
     */
    private void submitPasswordCheck(final String password) {
        if (passwordCheckRequest != null && !passwordCheckRequest.isFinished()) {
            return;
        }

        final EncryptedPassword encryptedPassword = new EncryptedPassword();
        encryptedPassword.encryptedPassword = password;

        final Map<String, String> headers = RocketpayUtil.getRocketpayHeaders(getActivity());

        final String url = RocketpayUrl.getVerifyPasswordParams().getAlertMsgParams();

        final HttpRequestVO request = new HttpRequestVO();
        request.setUrlAndResponseClass(url, RocketpayPasswordCheckResVo.class, false, false);
        request.setMethod(HttpMethod.POST);
        request.setHeaders(headers);
        request.setBody(encryptedPassword);

        passwordCheckRequest = RocketpayUtil.createRequestFactory(getActivity(), request, true)
                .createRequest(request, passwordCheckCallback);
        passwordCheckRequest.execute();
    }

    /**
     * Old keypad views are removed first so a recreated view does not stack a second keypad in the
     * frame.
     */
    @UiThread
    private void setupKeypad() {
        binding.keypadFrame.removeAllViews();

        passwordKeypadController = PasswordDisplayKeyController.create(
                getActivity(),
                keypadType,
                passwordLength,
                binding.keypadFrame,
                binding.passwordInputBox.keypadFrame
        );
        passwordKeypadController.setOnCompleteListener(this::onKeypadComplete);
    }

    /**
     * Creates the fragment with everything written into its arguments, so onCreate can rebuild its
     * state through restoreArguments.
     */
    public static PasswordCheckFragment newInstance(final int keypadType,
                                                    final String correctAction,
                                                    final RocketpayActionData actionData) {

        final PasswordCheckFragment fragment = new PasswordCheckFragment();
        final Bundle args = new Bundle();
        putScreenArguments(args, correctAction, actionData, keypadType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * A GET for the current failure count and threshold, handled by failedCountCallback.
     */
    private void requestFailedCount() {
        if (failedCountRequest != null && !failedCountRequest.isFinished()) {
            return;
        }

        final Map<String, String> headers = RocketpayUtil.getRocketpayHeaders(getActivity());

        final String url = RocketpayUrl.getPasswordFailCountParams().getAlertMsgParams();

        final HttpRequestVO request = new HttpRequestVO();
        request.setUrlAndResponseClass(url, RocketpayPasswordFailedCountResVo.class, false, false);
        request.setMethod(HttpMethod.GET);
        request.setHeaders(headers);

        failedCountRequest = RocketpayUtil.createRequestFactory(getActivity(), request, true)
                .createRequest(request, failedCountCallback);
        failedCountRequest.execute();
    }

    /**
     * First step after a complete entry: the raw password goes to PublicKeyCallback, which
     * encrypts it once the key arrives.
     */
    private void requestPublicKey(final String password) {
        if (publicKeyRequest != null && !publicKeyRequest.isFinished()) {
            return;
        }

        HttpRequestVO request = RocketpayPasswordUtil.createPublicKeyRequest(getActivity());

        publicKeyRequest = RocketpayUtil.createRequestFactory(getActivity(), request, true)
                .createRequest(request, new PublicKeyCallback(getActivity(), password));
        publicKeyRequest.execute();
    }

    private void resetKeypad() {
        passwordKeypadController.clear();
    }

    /**
     * Clears the keypad, then shows remaining attempts from the error data. With threshold 5 and 4
     * failures it shows 1 remaining; at 5 failures it opens the reset dialog instead. Unlike the
     * startup count, a message is shown whenever attempts remain.
     */
    protected void handleWrongPassword(RocketpayPasswordCheckResVo.RocketpayPasswordCheckRes errData) {
        if (getActivity() == null) {
            return;
        }

        resetKeypad();

        final int currentFailCount = errData.getPasswordFailCount();
        final int remainingCount = errData.getPasswordFailCountThreshold() - currentFailCount;

        if (remainingCount <= 0) {
            showFailLimitDialog(currentFailCount);
        } else {
            showMessage(getString(R.string.rocketpay_password_wrong_remaining_count_is, remainingCount));
        }
    }

    /**
     * Note the argument order: RocketpayUtil.encryptPassword takes the public key first, then the
     * encrypted key and the vector.
     */
    protected void encryptAndSubmit(final String encryptedKey, final String publicKey, final String vector) {
        final String encryptedPassword = RocketpayUtil.encryptPassword(publicKey, encryptedKey, vector);
        submitPasswordCheck(encryptedPassword);
    }

    /**
     * The inline message is cleared first so it is not left behind the reset password dialog.
     */
    public void showFailLimitDialog(final int failCount) {
        final FragmentActivity activity = getActivity();

        if (activity == null) {
            return;
        }

        clearMessage();

        RocketpayPasswordUtil.showResetPasswordDialog(activity, failCount, actionData);
    }

    /**
     * Passes the public key response back into this fragment's encrypt-and-submit path.
     */
    private class PublicKeyCallback extends RocketpayPasswordUtil.BasePublicKeyCallback {
        PublicKeyCallback(Activity activity, String inputPassword) {
            super(activity, inputPassword);
        }

        @Override
        public void onPublicKey(String encryptedKey, String publicKey, String vector) {
            encryptAndSubmit(encryptedKey, publicKey, vector);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fetched once the activity exists, so remaining attempts can show before the user types.
        requestFailedCount();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the creation arguments, so values restored after recreation
        // replace the original ones.
        if (savedInstanceState != null) {
            restoreArguments(savedInstanceState);
        } else {
            restoreArguments(getArguments());
        }

        Context context = getContext();
        if (context != null) {
            fingerprintHelper = new FingerprintHelper(context);
        }
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // The inflated layout is wrapped by HeaderLayoutBuilder, and the wrapper, not the binding
        // root, is the view returned.
        binding = RocketpayFragmentPasswordTypeBinding.inflate(inflater, container, false);
        View childView = binding.getRoot();
        View view = HeaderLayoutBuilder.build(childView, inflater, container);
        binding.subTitle.setText(getTitleResId());

        // The title is set and the back button hidden only when the host activity implements
        // RocketpayTitle.
        if (getActivity() instanceof RocketpayTitle) {
            ((RocketpayTitle) getActivity()).setTitle(getString(R.string.rocketpay_password_title));
            ((RocketpayTitle) getActivity()).setBackButtonVisible(false);
        }

        clearMessage();
        setupKeypad();

        return view;
    }

    @Override
    public void onDestroy() {
        // All four requests are cancelled so no callback runs after the fragment is destroyed.
        if (passwordCheckRequest != null) {
            passwordCheckRequest.cancel();
        }

        if (publicKeyRequest != null) {
            publicKeyRequest.cancel();
        }

        if (failedCountRequest != null) {
            failedCountRequest.cancel();
        }

        if (fingerprintActivationRequest != null) {
            fingerprintActivationRequest.cancel();
        }

        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets the view tree be freed while the fragment instance lives
        // on.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the fingerprint listening that showFingerprintDialog may have started.
        fingerprintHelper.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();

        FeatureTraceLogger.logFeature(FeatureTraceLogger.Feature.PASSWORD_CHECK, actionData);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the current mode, action data and keypad type under the keys restoreArguments
        // reads on recreation.
        putScreenArguments(outState, correctAction, actionData, keypadType);
    }

    @Override
    public void onStart() {
        super.onStart();
        RocketpayTrackingUtil.trackResource(getActivity(), com.telvilia.mobile.common.R.string.tracking_rpay_mycp_pw_input, actionData);
    }

    /**
     * An entry of the wrong length shows the required digit count and sends nothing; a valid entry
     * starts the public key request.
     */
    protected void onKeypadComplete() {
        if (passwordKeypadController.isInvalidLength()) {
            showMessage(getString(R.string.rocketpay_password_number_is, passwordLength));
        } else {
            requestPublicKey(passwordKeypadController.getPassword());
        }
    }

    /**
     * 정상적으로 비밀번호 확인이 된 다음에 호출되는 메소드다. 각 화면에서 비밀번호가 맞는 경우에 Override해서 사용할 수 있다.
     *
     * @param passwordData 비밀번호 검사에 대한 서버 응답값
     */
    protected void onPasswordChecked(final RocketpayPasswordCheckResVo.RocketpayPasswordCheckRes passwordData) {
        // Storing the token in actionData lets finishFlow pass it to the password set screen.
        final String secureToken = passwordData.getSecureToken();
        actionData.secureToken = secureToken;

        // The fingerprint dialog is offered only in activation mode on a device where fingerprint
        // is available; otherwise the flow ends at once.
        if (VALUE_CORRECT_ACTION_FINGERPRINT_ACTIVATION.equals(correctAction)
                && fingerprintHelper.isFingerprintAvailable()) {
            showFingerprintDialog(secureToken);
        } else {
            finishFlow();
        }
    }
}
