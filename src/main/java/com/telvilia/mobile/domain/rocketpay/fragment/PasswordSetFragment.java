/*
 * Collects a new numeric password in two passes on a keypad: a first entry and a repeat entry for
 * confirmation. The first entry is encrypted with a public key fetched from the server and posted
 * for validation; only a successful validation moves the screen into confirmation mode. When the
 * repeat entry matches, a fresh public key is fetched, and for a password-change action the
 * encrypted value is posted with the action's secure token. A dialog is then shown whose dismissal
 * finishes the activity with a result. Mode, the stored first entry and three request handles are
 * shared state across the callbacks.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.databinding.RocketpayFragmentPasswordTypeBinding;
import com.telvilia.mobile.domain.rocketpay.fingerprint.FingerprintHelper;
import com.telvilia.mobile.domain.rocketpay.interfaces.RocketpayTitle;
import com.telvilia.mobile.domain.rocketpay.url.RocketpayUrl;
import com.telvilia.mobile.domain.rocketpay.util.FeatureTraceLogger;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayPasswordUtil;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayTrackingUtil;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayUtil;
import com.telvilia.mobile.domain.rocketpay.util.controller.PasswordDisplayKeyController;
import com.telvilia.mobile.domain.rocketpay.vo.data.ActionType;
import com.telvilia.mobile.domain.rocketpay.vo.data.EncryptedPassword;
import com.telvilia.mobile.domain.rocketpay.vo.data.EncryptedPasswordSecureToken;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayBaseVo;
import com.telvilia.mobile.domain.rocketpay.widget.RocketpayDialog;
import com.telvilia.mobile.domain.rocketpay.widget.util.HeaderLayoutBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;

/**
 * 비밀번호 설정, 변경
 */
public class PasswordSetFragment extends BaseRocketpayFragment {
    /**
     * Required digit count, passed to the keypad controller and inserted into the "number is"
     * error text, e.g. 6 when left at PASSWORD_LEN.
     */
    private int passwordLength = PASSWORD_LEN;

    private ViewGroup keypadFrame;
    private ViewGroup inputDisplayFrame;
    private Mode mode;
    /**
     * Filled only when an INPUT-mode entry completes, and reset to "" whenever the mode changes to
     * INPUT, so a stale first entry is never compared.
     */
    private String password; //확인 모드에서는 입력한 비밀번호를 검사하기 위해 저장한다.
    /**
     * Rebuilt by setupKeypad on every onCreateView; its length listener is what drives
     * onKeypadComplete.
     */
    private PasswordDisplayKeyController keypadController;

    /**
     * Non-null only between onCreateView and onDestroyView; setErrorMessage and updateSubtitle
     * dereference it, so they must run while the view exists.
     */
    @Nullable
    private RocketpayFragmentPasswordTypeBinding binding;

    /**
     * Holds the password-change POST, not a token fetch; postPasswordChange checks it to drop a
     * second submit while one is still running.
     */
    private IRequest secureTokenRequest;
    /**
     * Holds the validation POST built by postEncryptedPassword; the same unfinished-request guard
     * applies.
     */
    private IRequest passwordRequest;

    public static final int PASSWORD_LEN = 6;
    /**
     * Shared by both key lookups; while it is unfinished, requestPublicKey ignores new calls,
     * including ones carrying a different callback.
     */
    private IRequest publicKeyRequest;

    /**
     * Both are read by restoreArguments and written back by onSaveInstanceState under the same
     * keys used by newInstance.
     */
    private int keypadType;
    private RocketpayActionData actionData;

    private FingerprintHelper fingerprintHelper;

    /**
     * INPUT is the first entry that is validated by the server; CHECK is the repeat entry compared
     * locally against the stored password.
     */
    private enum Mode {
        INPUT,  // 입력모드
        CHECK,  // 확인모드
    }

    /**
     * @param type keypad type
     * @param data value
     * @return fragment
     */
    public static PasswordSetFragment newInstance(int type, RocketpayActionData data) {
        final PasswordSetFragment fragment = new PasswordSetFragment();
        final Bundle bundle = new Bundle();
        // Uses the same helper as onSaveInstanceState, so onCreate can read the values back
        // whether the fragment is new or restored.
        putFragmentArgs(bundle, data, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 비밀번호 설정용 공개키 조회 콜백
     */
    private class PublicKeyForSetCallback extends RocketpayPasswordUtil.BasePublicKeyCallback {
        PublicKeyForSetCallback(Activity activity, String password) {
            super(activity, password);
        }

        @Override
        public void onPublicKey(String POSTION_PASSWORD_INDEX, String publicKeyModulus, String publicKeyExponent) {
            // Combines the key parts with the index-named value into the string sent as the
            // encrypted password field of the change request.
            final String encryptedPassword = RocketpayUtil.buildSignedValue(publicKeyModulus, POSTION_PASSWORD_INDEX, publicKeyExponent);
            final ActionType actionType = actionData.actionType;
            final String secureToken = actionData.secureToken;
            // Only a PASSWORD_CHANGE action reaches the server here; for any other action type the
            // callback ends after building the value.
            if (ActionType.PASSWORD_CHANGE == actionType) {  //비밀번호 변경 서버 호출
                requestPasswordChange(encryptedPassword, secureToken);
            }
        }
    }

    //비밀번호 유효성 검사용 공개키 조회 콜백
    private class PublicKeyForValidationCallback extends RocketpayPasswordUtil.BasePublicKeyCallback {

        PublicKeyForValidationCallback(Activity activity, String password) {
            super(activity, password);
        }

        @Override
        public void onPublicKey(String POSITION_PASSWORD_INDEX, String publicKeyModulus, String publicKeyExponent) {
            // Same derivation as the set callback, but the result always goes to the validation
            // endpoint regardless of action type.
            final String encryptedPassword = RocketpayUtil.buildSignedValue(publicKeyModulus, POSITION_PASSWORD_INDEX, publicKeyExponent);
            postEncryptedPassword(encryptedPassword);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority because it holds the same keys; if both bundles are null,
        // actionData stays null.
        if (savedInstanceState != null) {
            restoreArguments(savedInstanceState);
        } else {
            restoreArguments(getArguments());
        }

        // Mode is not saved, so a restored fragment always restarts at the first entry with no
        // stored password.
        mode = Mode.INPUT;
        password = "";

        Context ctx = getContext();
        if (ctx != null) {
            // The helper is created only when a context is available at creation time.
            fingerprintHelper = new FingerprintHelper(ctx);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RocketpayFragmentPasswordTypeBinding.inflate(inflater, container, false);

        // The header builder wraps the binding root; the keypad frames are looked up on the
        // returned view rather than on the binding.
        View v = HeaderLayoutBuilder.build(binding.getRoot(), inflater, container);
        if (getActivity() instanceof RocketpayTitle) {
            ((RocketpayTitle) getActivity()).setTitle(getString(R.string.rocketpay_password_setting_title));
            ((RocketpayTitle) getActivity()).setBackButtonVisible(false);
        }

        // Both frames must be assigned before setupKeypad, which clears one and hands both to the
        // controller.
        keypadFrame = v.findViewById(R.id.keypad_frame);
        inputDisplayFrame = v.findViewById(R.id.input_display_frame);
        binding.subTitle.setText(getSubtitle());
        clearErrorMessage();
        setupKeypad();

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        // Cancels every in-flight request owned by this fragment, since each one holds a callback
        // that touches fragment state.
        if (secureTokenRequest != null) {
            secureTokenRequest.cancel();
        }

        if (publicKeyRequest != null) {
            publicKeyRequest.cancel();
        }

        if (passwordRequest != null) {
            passwordRequest.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        FeatureTraceLogger.logFeature(FeatureTraceLogger.Feature.PASSWORD_SET, actionData);
    }

    @Override
    public void onPause() {
        super.onPause();
        fingerprintHelper.stopListening();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the current mode is reported again whenever the screen becomes
        // visible.
        trackMode();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        putFragmentArgs(outState, actionData, keypadType);
    }

    /**
     * 키패드 입력 완료 시 처리
     */
    protected void onKeypadComplete() {
        // A short entry shows the length error and leaves mode, stored password and typed digits
        // as they are.
        if (keypadController.isIncomplete()) {
            setErrorMessage(getString(R.string.rocketpay_password_number_is, passwordLength));
            return;
        }
        String curPassword = keypadController.getPassword();
        final Mode curMode = mode;
        if (curMode == Mode.INPUT) {
            // Mode does not change here; it moves to CHECK only after passwordSetCallback receives
            // a non-error response.
            password = curPassword;
            // 비밀번호 유효성 검사를 위한 프로세스
            requestPublicKeyForValidation(curPassword);
        } else if (curMode == Mode.CHECK) {
            // On a match, changeMode(INPUT, false) clears the stored password and keypad without a
            // tracking event. The local curPassword is still used for the key request.
            if (password.equals(curPassword)) {
                changeMode(Mode.INPUT, false);
                setErrorMessage("");
                requestPublicKeyForSet(curPassword);
            } else {
                // setMode runs before the error is set because resetInputState clears the error
                // text; reversing the order would hide the mismatch message.
                setMode(Mode.INPUT);
                setErrorMessage(getString(R.string.rocketpay_password_not_match));
            }
        }
    }

    protected void onPasswordChanged() {
        // Skips the dialog when the fragment is detached, so no result is delivered in that case.
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        showPasswordChangedDialog();
    }

    protected void switchToCheckMode() {
        setMode(Mode.CHECK);
    }

    @Override
    public boolean onBackPressed() {
        final Mode curMpde = mode;
        // INPUT returns false to let the host handle back; CHECK consumes it and returns to the
        // first entry, discarding the stored password.
        if (curMpde == Mode.INPUT) {
            return false;
        }
        if (curMpde == Mode.CHECK) {
            setMode(Mode.INPUT);
            return true;
        }
        return false;
    }

    private void clearKeypad() {
        keypadController.reset();
    }

    private void finishWithResult() {
        final Activity act = getActivity();
        if (act == null) {
            return;
        }
        // Only a password-change action sets a result and finishes. It passes the action's return
        // URL and a flag to clear web history; otherwise the activity stays open.
        if (ActionType.PASSWORD_CHANGE.equals(actionData.actionType)) {
            Intent intent = new Intent();
            intent.putExtra("url_to_load", actionData.returnUrl);
            intent.putExtra("clear_web_history", true);
            act.setResult(Activity.RESULT_OK, intent);
            act.finish();
        }
    }

    private void resetInputState() {
        updateSubtitle();
        clearKeypad();
    }

    private String getSubtitle() {
        final FragmentActivity act = getActivity();
        // Returns an empty subtitle when detached, because getResources needs an attached
        // fragment.
        if (act == null) {
            return "";
        }
        final Resources res = getResources();
        final Mode curMode = mode;
        if (curMode == Mode.INPUT) {
            // The first-step text depends on the action type; the confirmation step uses the same
            // text for every action.
            if (ActionType.PASSWORD_CHANGE == actionData.actionType) {
                return res.getString(R.string.rocketpay_password_find_subtitle_step1_new_password);
            } else {
                return res.getString(R.string.rocketpay_password_set_subtitle_step1);
            }
        } else if (curMode == Mode.CHECK) {
            return res.getString(R.string.rocketpay_password_find_subtitle_step2_new_password);
        }
        return "";
    }

    private void restoreArguments(Bundle bundle) {
        // A null bundle leaves keypadType and actionData at their current values.
        if (bundle == null) {
            return;
        }
        keypadType = bundle.getInt("keypad_type");
        actionData = (RocketpayActionData) bundle.getSerializable("rocket_pay_action_data");
    }

    private void clearErrorMessage() {
        setErrorMessage("");
    }

    private void setErrorMessage(CharSequence message) {
        // An empty message hides the error view. A non-empty one shows and highlights it, so
        // clearErrorMessage doubles as the hide call.
        if (StringUtil.isEmpty(message)) {
            binding.passwordErrorText.setVisibility(View.GONE);
            binding.passwordErrorText.setText("");
        } else {
            binding.passwordErrorText.setVisibility(View.VISIBLE);
            binding.passwordErrorText.setText(message);
            RocketpayUtil.highlightErrorView(binding.passwordErrorText);
        }
    }

    private void updateSubtitle() {
        binding.subTitle.setText(getSubtitle());
        clearErrorMessage();
    }

    private static void putFragmentArgs(Bundle dest, RocketpayActionData data, int type) {
        // Single place that writes both argument keys, keeping newInstance and onSaveInstanceState
        // in step with restoreArguments.
        BaseRocketpayFragment.putActionData(dest, data);
        dest.putInt("keypad_type", type);
    }

    private void setMode(Mode newMode) {
        changeMode(newMode, true);
    }

    /**
     * Both modes refresh the subtitle, clear the error and reset the keypad; only INPUT also drops
     * the stored password. Tracking fires only on a real change with tracksFlag set: CHECK to
     * INPUT via setMode tracks, INPUT to INPUT does not.
     */
    private void changeMode(Mode newMode, boolean tracksFlag) {
        Mode oldMode = this.mode;
        this.mode = newMode;

        if (Mode.INPUT == newMode) {
            password = "";
            resetInputState();
        } else if (Mode.CHECK == newMode) {
            resetInputState();
        }

        if (oldMode != mode && tracksFlag) {
            trackMode();
        }
    }

    private void onPasswordChangedDismissed(DialogInterface dialogInterface) {
        // Dismissing the success dialog is the single path to finishWithResult.
        finishWithResult();
    }

    //비밀번호 변경 성공 시 Dialog 표시, 닫으면 결과와 함께 화면 종료
    private void showPasswordChangedDialog() {
        Context ctx = getContext();
        if (ctx == null) {
            return;
        }
        final Dialog dialog = RocketpayDialog.createSingleButtonDialog(ctx,
                R.string.rocketpay_password_changed,
                com.telvilia.mobile.commonui.R.string.str_identify,
                null);
        dialog.setOnDismissListener(this::onPasswordChangedDismissed);
        // Non-cancelable, so back presses or outside touches cannot dismiss it; dismissal comes
        // from the dialog's own button.
        dialog.setCancelable(false);
        dialog.show();
    }

    private void requestPasswordChange(String encodedPassword, String secureToken) {
        // The change endpoint URL comes from getChangePasswordParams().getAlertMsgParams() and is
        // passed straight through.
        final String obfusCaptedUrl = RocketpayUrl.getChangePasswordParams().getAlertMsgParams();
        postPasswordChange(encodedPassword, secureToken, obfusCaptedUrl);
    }

    /**
     * 비밀번호 변경 api 호출
     */
    private void postPasswordChange(String value, String secureToken, String url) {
        // Drops the call while a previous change request is unfinished, so a double completion
        // cannot submit twice.
        if (secureTokenRequest != null && !secureTokenRequest.isFinished()) {
            return;
        }

        // The body pairs the encrypted password with the secure token carried in the action data.
        final EncryptedPasswordSecureToken vo = new EncryptedPasswordSecureToken();
        vo.encryptedPassword = value;
        vo.secureToken = secureToken;

        final Map<String, String> headers = RocketpayUtil.getRocketpayHeaders(getActivity());
        final HttpRequestVO voReq = new HttpRequestVO();
        voReq.setRequestInfo(url, RocketpayBaseVo.class, false, false);
        voReq.setMethod(HttpMethod.POST);
        voReq.setHeaders(headers);
        voReq.setBody(vo);
        // The response is routed to passwordChangeCallback, and the handle is kept so onDestroy
        // can cancel it.
        secureTokenRequest = RocketpayUtil.createRequestFactory(getActivity(), voReq, true).createRequest(voReq, passwordChangeCallback);
        secureTokenRequest.execute();
    }

    /**
     * 비밀번호 검사
     */
    private void postEncryptedPassword(String encodedPassword) {
        // Same duplicate guard as the change request, but on passwordRequest.
        if (passwordRequest != null && !passwordRequest.isFinished()) {
            return;
        }
        final EncryptedPassword data = new EncryptedPassword();
        data.encryptedPassword = encodedPassword;

        final Map<String, String> headers = RocketpayUtil.getRocketpayHeaders(getActivity());
        final String url = RocketpayUrl.getValidatePasswordParams().getAlertMsgParams();
        final HttpRequestVO voReq = new HttpRequestVO();
        voReq.setRequestInfo(url, RocketpayBaseVo.class, false, false);
        voReq.setMethod(HttpMethod.POST);
        voReq.setHeaders(headers);
        voReq.setBody(data);
        // The validation result goes to passwordSetCallback, which decides whether confirmation
        // mode is entered.
        passwordRequest = RocketpayUtil.createRequestFactory(getActivity(), voReq, true).createRequest(voReq, passwordSetCallback);
        passwordRequest.execute();
    }

    private void trackMode() {
        final Mode inputMode = Mode.INPUT;
        final Mode currentMode = mode;

        // Sends a registration event for INPUT and a check event for CHECK, each with the action
        // data.
        if (inputMode == currentMode) {
            RocketpayTrackingUtil.trackResource(getActivity(), com.telvilia.mobile.common.R.string.tracking_rpay_pw_reg, actionData);
        } else if (Mode.CHECK == currentMode) {
            RocketpayTrackingUtil.trackResource(getActivity(), com.telvilia.mobile.common.R.string.tracking_rpay_pw_check, actionData);
        }
    }

    @UiThread
    private void setupKeypad() {
        // Old keypad views are removed because onCreateView can run again on the same fragment
        // instance with a new view.
        keypadFrame.removeAllViews();
        keypadController = PasswordDisplayKeyController.create(getActivity(), keypadType, passwordLength, keypadFrame, inputDisplayFrame);
        keypadController.setLengthCheckListener(this::onKeypadComplete);
    }

    private void requestPublicKey(HttpResponseCallback<?> callback) {
        // Returns early while a key fetch is pending, so the password given to the second call is
        // not used.
        if (publicKeyRequest != null && !publicKeyRequest.isFinished()) {
            return;
        }

        final HttpRequestVO voReq = RocketpayPasswordUtil.createPublicKeyRequest(getActivity());
        publicKeyRequest = RocketpayUtil.createRequestFactory(getActivity(), voReq, true).createRequest(voReq, callback);
        publicKeyRequest.execute();
    }

    /**
     * 공개키 요청(비밀번호 설정용)
     */
    private void requestPublicKeyForSet(String password) {
        // The password is handed to the callback's base class at creation time, since the response
        // arrives later.
        requestPublicKey(new PublicKeyForSetCallback(getActivity(), password));
    }

    /**
     * 비밀번호 검사를 위한 공개키 요청(유효성 검사용)
     */
    private void requestPublicKeyForValidation(String password) {
        requestPublicKey(new PublicKeyForValidationCallback(getActivity(), password));
    }

    /**
     * 비밀번호 유효성 검사 응답 처리
     */
    private HttpResponseCallback<RocketpayBaseVo> passwordSetCallback = new HttpResponseCallback<RocketpayBaseVo>() {
        @Override
        public void onResponse(RocketpayBaseVo resultVo) {
            // A null result or a detached fragment leaves mode and keypad unchanged, with no
            // message shown.
            if (resultVo == null) {
                return;
            }

            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // A server-reported error shows its message and returns to a clean first entry;
            // success moves to confirmation mode.
            if (resultVo.isError()) {
                RocketpayDialog.showOkDialog(activity, resultVo.getMessage());
                setMode(Mode.INPUT);
            } else {
                switchToCheckMode();
            }
        }

        @Override
        public void onError(HttpNetworkError error) {
            // Network failures only show an error; mode and keypad stay as they were.
            RocketpayUtil.showNetworkError(getActivity(), error);
        }

    };

    private HttpResponseCallback<RocketpayBaseVo> passwordChangeCallback = new HttpResponseCallback<RocketpayBaseVo>() {
        @Override
        public void onResponse(RocketpayBaseVo resultVo) {
            if (resultVo == null) {
                return;
            }
            final Activity activity = getActivity();
            if (activity == null) {
                return;
            }

            // A rejected change returns to INPUT, so both entries must be typed again; success
            // shows the dialog that later finishes the screen.
            if (resultVo.isError()) {
                RocketpayDialog.showOkDialog(activity, resultVo.getMessage());
                setMode(Mode.INPUT);
            } else {
                onPasswordChanged();
            }
        }

        @Override
        public void onError(HttpNetworkError error) {
            // As with validation, a network failure leaves the CHECK-to-INPUT reset already done
            // and shows only the error.
            RocketpayUtil.showNetworkError(getActivity(), error);
        }
    };
}
