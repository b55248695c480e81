/*
 * Shows one fingerprint-login switch and keeps it in step with the server. onCreate restores the
 * action data from saved state or arguments and builds the FingerprintHelper. Once the activity
 * exists, the device capability is checked; if it is usable, a GET to the availability endpoint
 * sets the switch. Tapping the row sends an inactivation request when the switch is on. When it is
 * off, the tap starts a password check and sets awaitingActivation, so onStart re-queries
 * availability on return. Requests are held in fields, which lets repeat taps be ignored and lets
 * onDestroy cancel them.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.rocketpay.R;
import com.telvilia.mobile.domain.rocketpay.action.RocketpayActionData;
import com.telvilia.mobile.domain.rocketpay.databinding.RocketpayLayoutFingerprintManagementBinding;
import com.telvilia.mobile.domain.rocketpay.fingerprint.FingerprintHelper;
import com.telvilia.mobile.domain.rocketpay.handler.RocketpayIntentHandler;
import com.telvilia.mobile.domain.rocketpay.interfaces.RocketpayTitle;
import com.telvilia.mobile.domain.rocketpay.url.RocketpayUrl;
import com.telvilia.mobile.domain.rocketpay.util.FeatureTraceLogger;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayPasswordUtil;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayUtil;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayFingerprintActivationInfoResVo;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayFingerprintActivationResVo;
import com.telvilia.mobile.domain.rocketpay.widget.RocketpayDialog;
import com.telvilia.mobile.domain.rocketpay.widget.util.HeaderLayoutBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import java.util.Map;

public class FingerprintManagementFragment extends BaseRocketpayFragment {
    private static final String LOG_TAG = FingerprintManagementFragment.class.getSimpleName();

    /**
     * DeviceUser is resolved from CommonModule on get(), and the user id is read fresh at each
     * use.
     */
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);

    /**
     * Set only between onCreateView and onDestroyView; the switch helpers dereference it without a
     * null check.
     */
    @Nullable
    private RocketpayLayoutFingerprintManagementBinding binding;

    private RocketpayActionData actionData;
    private IRequest availabilityRequest;
    private IRequest inactivationRequest;
    /**
     * Set just before the password check starts; onStart clears it, so availability is refreshed
     * once per password round trip rather than on every start.
     */
    private boolean awaitingActivation;

    private FingerprintHelper fingerprintHelper;

    /**
     * A null response is ignored, and a server error shows its message. The server's flag reaches
     * the switch only if the helper reports fingerprint login ready for the current user. For
     * example, available=true with isFingerprintLoginReady false still leaves the switch
     * unchecked.
     */
    private HttpResponseCallback<RocketpayFingerprintActivationInfoResVo> availabilityCallback = new HttpResponseCallback<RocketpayFingerprintActivationInfoResVo>() {
        @Override
        public void onError(HttpNetworkError httpNetworkError) {
            RocketpayUtil.showNetworkError(getActivity(), httpNetworkError);
        }

        @Override
        public void onResponse(RocketpayFingerprintActivationInfoResVo responseContent) {
            if (responseContent == null) return;

            if (responseContent.isError()) {
                RocketpayDialog.showOkDialog(getActivity(), responseContent.getMessage());
                return;
            }

            RocketpayFingerprintActivationInfoResVo.RocketpayFingerprintActivationRes availabilityInfo = responseContent.getData();
            String userId = deviceUser.get().getUserId();

            if (fingerprintHelper.isFingerprintLoginReady(userId)) {
                updateSwitchState(availabilityInfo.isAvailable());
            } else {
                L.log(LOG_TAG, "Fingerprint auth is not available");
                updateSwitchState(false);
            }
        }
    };

    /**
     * Only AVAILABLE triggers the network call, and HARDWARE_NOT_SUPPORTED shows a dialog. Any
     * other code leaves the switch in the disabled state that setupSwitch gave it.
     */
    private void checkAuthAvailability() {
        FingerprintHelper.AuthAvailableCode code = fingerprintHelper.getAuthAvailableCode();
        if (code == FingerprintHelper.AuthAvailableCode.AVAILABLE) {
            requestAvailability();
        } else if (code == FingerprintHelper.AuthAvailableCode.HARDWARE_NOT_SUPPORTED) {
            RocketpayDialog.showOkDialog(getContext(), R.string.rocketpay_fingerprint_unavailable_device);
        }
    }

    /**
     * The switch itself ignores taps; the surrounding row receives them. onSwitchClicked therefore
     * chooses the action from the current checked state instead of letting the switch toggle
     * itself. The row starts disabled until an availability response enables it.
     */
    private void setupSwitch() {
        binding.fingerprintSwitch.setClickable(false);
        binding.fingerprintSwitch.setChecked(false);

        binding.fingerprintSettingLayout.setClickable(true);
        disableSwitch();

        binding.fingerprintSettingLayout.setOnClickListener(this::onSwitchClicked);
    }

    private void onSwitchClicked(View view) {
        // A disabled switch means availability has not been confirmed yet, so the tap does
        // nothing.
        if (!binding.fingerprintSwitch.isEnabled()) {
            return;
        }

        if (binding.fingerprintSwitch.isChecked()) {
            requestInactivation();
        } else {
            // Activation is not requested here; the flag makes onStart re-check the state after
            // the password screen returns.
            awaitingActivation = true;
            RocketpayIntentHandler.startPasswordCheck(this, "fingerprint_activation", actionData);
        }
    }

    /**
     * Stores the action data as an argument so onCreate can read it when there is no saved state.
     */
    public static FingerprintManagementFragment newInstance(RocketpayActionData actionData) {
        FingerprintManagementFragment fragment = new FingerprintManagementFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(KEY_ROCKET_PAY_ACTION_DATA, actionData);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void requestInactivation() {
        // Ignores repeat taps while an earlier inactivation request has not finished.
        if (inactivationRequest != null && !inactivationRequest.isFinished()) {
            return;
        }
        // Building the request needs a context, which is null once the fragment is detached.
        if (getContext() == null) return;

        // The id is captured at request time and handed to the callback, which clears that user's
        // stored credentials on success.
        String userId = deviceUser.get().getUserId();

        HttpRequestVO requestVO = RocketpayPasswordUtil.createFingerprintActivationRequest(getContext(), null, false);
        inactivationRequest = RocketpayUtil.createRequestBuilder(getActivity(), requestVO, true).build()
                                           .request(requestVO, new FingerprintInactivationCallback(userId));
        inactivationRequest.execute();
    }

    private void requestAvailability() {
        // Same in-flight guard as inactivation: a second call while a request is pending does
        // nothing.
        if (availabilityRequest != null && !availabilityRequest.isFinished()) {
            return;
        }

        Map<String, String> headers = RocketpayUtil.getRocketpayHeaders(getActivity());
        String path = RocketpayUrl.getParamsBuilder("/api/v1/rocketpay/member/availableTouchIdStatus").toUrl();

        HttpRequestVO requestVO = new HttpRequestVO();
        requestVO.init(path, RocketpayFingerprintActivationInfoResVo.class, false, false);
        requestVO.setMethod(HttpMethod.GET);
        requestVO.setHeaders(headers);

        availabilityRequest = RocketpayUtil.createRequestBuilder(getActivity(), requestVO, true)
                                           .build()
                                           .request(requestVO, availabilityCallback);
        availabilityRequest.execute();
    }

    private void restoreActionData(Bundle savedInstanceState) {
        // A null bundle, such as absent arguments, leaves actionData unchanged.
        if (savedInstanceState == null) return;
        actionData = (RocketpayActionData) savedInstanceState.getSerializable(KEY_ROCKET_PAY_ACTION_DATA);
    }

    /**
     * The parameter sets the checked state, and the row and switch are always enabled. For
     * example, updateSwitchState(false) leaves the switch enabled but unchecked, so the user can
     * turn it back on.
     */
    private void updateSwitchState(boolean isEnabled) {
        binding.fingerprintSettingLayout.setEnabled(true);

        int color = ResourcesCompat.getColor(getResources(), com.telvilia.mobile.commonui.R.color.black_111111, null);
        binding.fingerprintSettingText.setTextColor(color);

        binding.fingerprintSwitch.setEnabled(true);
        binding.fingerprintSwitch.setChecked(isEnabled);
    }

    /**
     * Gray text plus a disabled switch. onSwitchClicked reads the switch's enabled state to ignore
     * taps.
     */
    private void disableSwitch() {
        binding.fingerprintSettingLayout.setEnabled(false);

        int disabledColor = ResourcesCompat.getColor(getResources(), com.telvilia.mobile.commonui.R.color.gray_aaaaaa, null);
        binding.fingerprintSettingText.setTextColor(disabledColor);

        binding.fingerprintSwitch.setEnabled(false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the binding exists when the availability response updates
        // the switch.
        checkAuthAvailability();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over arguments, so the action data written in onSaveInstanceState is
        // used after recreation.
        if (savedInstanceState != null) {
            restoreActionData(savedInstanceState);
        } else {
            restoreActionData(getArguments());
        }

        Context context = getContext();
        // fingerprintHelper is assigned only here, and only when a context is available.
        if (context != null) {
            fingerprintHelper = new FingerprintHelper(context);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RocketpayLayoutFingerprintManagementBinding.inflate(inflater, container, false);
        // The returned view is the header wrapper built around the binding root, not the root
        // itself.
        View v = HeaderLayoutBuilder.build(binding.getRoot(), inflater, container);

        // Title and back-button visibility are set only when the host implements RocketpayTitle.
        if (getActivity() instanceof RocketpayTitle) {
            ((RocketpayTitle) getActivity()).setTitle(getString(R.string.rocketpay_fingerprint_management));
            ((RocketpayTitle) getActivity()).setBackButtonVisible(false);
        }

        setupSwitch();

        return v;
    }

    @Override
    public void onDestroy() {
        // Cancels whichever requests were started before the fragment is destroyed.
        if (availabilityRequest != null) availabilityRequest.cancel();
        if (inactivationRequest != null) inactivationRequest.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; any later switch update would find it null.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the helper's listening on every pause.
        fingerprintHelper.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        FeatureTraceLogger.log(FeatureTraceLogger.Feature.FINGERPRINT_MANAGEMENT);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the action data so onCreate can restore it after recreation.
        putActionDataToBundle(outState, actionData);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared before the check, so one password round trip causes exactly one
        // refresh.
        if (awaitingActivation) {
            awaitingActivation = false;
            checkAuthAvailability();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves the back press unconsumed for the host to handle.
        return false;
    }

    /**
     * On success it unchecks the switch and clears the stored credentials for the user captured at
     * request time. It then shows a confirmation dialog that outside touches cannot dismiss.
     */
    private class FingerprintInactivationCallback extends HttpResponseCallback<RocketpayFingerprintActivationResVo> {
        private String userId;

        FingerprintInactivationCallback(String userId) {
            this.userId = userId;
        }

        @Override
        public void onResponse(RocketpayFingerprintActivationResVo responseContent) {
            FragmentActivity activity = getActivity();
            // A detached fragment skips all UI work.
            if (activity == null) return;

            if (responseContent.isError()) {
                RocketpayDialog.showOkDialog(activity, responseContent.getMessage());
                return;
            }
            updateSwitchState(false);

            fingerprintHelper.clearStoredCredentials(userId);
            Dialog dialog = RocketpayDialog.createOkDialog(getActivity(), R.string.rocketpay_fingerprint_turn_off, null);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }
}
