/*
 * Hosts the sign-in hub screen as a Hilt-injected MVP fragment. It builds a SignInHubPresenter
 * from its injected dependencies and from the hosting activity's caller and launch intent, then
 * carries out the presenter's requests through the SignInHubView methods. Login is handed to
 * MemberManager with request codes 3000 and 3001, and onActivityResult passes the outcome back to
 * the presenter, which either routes on or cancels. The terms-consent and invalid-account-type
 * popups return the user's choice the same way, and consent impressions and clicks are logged. The
 * isRedirectSso argument chooses between two layouts.
 */
package com.telvilia.mobile.auth.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.auth.R;
import com.telvilia.mobile.auth.logger.FailReason;
import com.telvilia.mobile.auth.logger.SsoLoggerImpl;
import com.telvilia.mobile.auth.model.SignInHostIntentResolver;
import com.telvilia.mobile.auth.model.SignInRemoteInteractor;
import com.telvilia.mobile.auth.model.source.SignInCallerDataSource;
import com.telvilia.mobile.auth.model.source.SignInIntentDataSource;
import com.telvilia.mobile.auth.model.source.UserLoginDataSource;
import com.telvilia.mobile.auth.presenter.SignInHubPresenter;
import com.telvilia.mobile.auth.schema.AppLoginAllowClick;
import com.telvilia.mobile.auth.schema.AppLoginAllowImpression;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.util.PackageProvider;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.rds.units.popup.CloseIconType;
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment;
import com.telvilia.mobile.rds.units.popup.RdsPopup;
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Unit;

@AndroidEntryPoint
public class SignInHubFragment extends Hilt_SignInHubFragment<SignInHubView, SignInHubPresenter> implements SignInHubView {
    /**
     * Package-private so SignInHubFragment_MembersInjector can assign them directly. They stay
     * null until injection has run, so createPresenter and the login methods depend on it having
     * happened first.
     */
    DeviceUser deviceUser;
    PackageProvider packageProvider;
    MemberManager memberManager;
    CoupangNetwork coupangNetwork;

    /**
     * Reads the flag stored by newInstance. A fragment created without arguments counts as not
     * redirecting.
     */
    private boolean isRedirectSso() {
        Bundle arguments = getArguments();
        if(arguments != null){
            return arguments.getBoolean("isRedirectSso");
        }
        return false;
    }

    /**
     * Keeps the flag in the fragment arguments rather than a field, so it is still there when the
     * system recreates the fragment from saved state.
     */
    public static SignInHubFragment newInstance(boolean isRedirectSso) {
        final SignInHubFragment fragment = new SignInHubFragment();
        final Bundle bundle = new Bundle();
        bundle.putBoolean("isRedirectSso", isRedirectSso);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sets the result on the hosting activity and finishes it. Does nothing if the fragment has no
     * activity.
     */
    @Override
    public void close(int resultCode, @Nullable Intent intent) {
        final Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode, intent);
            activity.finish();
        }
    }

    /**
     * Clears stored login info only when isClearTop is false, then starts login with request code
     * 3000, which onActivityResult recognises.
     */
    @Deprecated
    @Override
    public void goLoginPage(boolean isClearTop) {
        if (!isClearTop) {
            memberManager.removeLoginInfo();
        }
        final LoginParam loginParam = new LoginParam.Builder()
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .build();
        memberManager.login(this, loginParam, 3000);
    }

    /**
     * Works like goLoginPage, but asks for clear-top through the builder and uses request code
     * 3001. The invalid-account popup calls it with true, so existing login info is kept.
     */
    @Override
    public void moveToLoginPage(boolean isClearTop) {
        if (!isClearTop) {
            memberManager.removeLoginInfo();
        }
        final LoginParam loginParam = new LoginParam.Builder()
                .setClearTop(true)
                .build();
        memberManager.login(this, loginParam, 3001);
    }

    /**
     * Must run while attached, because requireActivity throws otherwise. The calling activity and
     * launch intent captured here are what the presenter's data sources use to identify the caller
     * and read the request.
     */
    @Override
    public SignInHubPresenter createPresenter() {
        final Activity activity = requireActivity();
        final ComponentName callingActivity = activity.getCallingActivity();
        final Intent flashActivityLaunchIntent = activity.getIntent();

        final SsoLoggerImpl logger = new SsoLoggerImpl();
        // The fragment's string form serves as the trace id, so log entries from one fragment
        // instance share it.
        logger.setSsoVersion("V1");
        logger.setTraceId(this.toString());

        return new SignInHubPresenter(
                new UserLoginDataSource(memberManager),
                new SignInCallerDataSource(activity, callingActivity, packageProvider),
                new SignInIntentDataSource(flashActivityLaunchIntent),
                new SignInHostIntentResolver(),
                new SignInRemoteInteractor(coupangNetwork),
                logger,
                deviceUser
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs before any request-code check, so credentials are applied whatever result arrives.
        getPresenter().applyCredentials();

        // 3000 and 3001 are the login request codes of goLoginPage and moveToLoginPage
        if (requestCode == 3000 || requestCode == 3001) {
            if (resultCode == Activity.RESULT_OK) {
                getPresenter().routeByState();
            } else {
                if(getPresenter().isLoggedIn()) {
                    getPresenter().routeByState();
                } else {
                    getPresenter().cancelWithReason(FailReason.UserCancelInLogin.INSTANCE);
                }
            }
        } else {
            // Any other request code ends the flow with a generic error.
            getPresenter().cancelWithReason(new FailReason.Error("Unknown error", null, null));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (isRedirectSso()) {
            return inflater.inflate(R.layout.fragment_sso_hub, container, false);
        } else {
            return inflater.inflate(R.layout.fragment_signin_hub, container, false);
        }
    }

    @Override
    public void onDestroy() {
        // Releases presenter work before the superclass tears the fragment down.
        getPresenter().clear();
        super.onDestroy();
    }

    @Override
    public void redirectAndClose(@NonNull Intent intent) {
        startActivity(intent);
        close();
    }

    @Override
    public void showInvalidAccountTypePopup(@NonNull RdsPopupDialogVO dialogVO) {
        final RdsPopup.DefaultBuilder builder = new RdsPopup.DefaultBuilder();
        if(dialogVO.getTitle() != null) builder.setTitle(dialogVO.getTitle());
        if(dialogVO.getMessage() != null) builder.setMessage(dialogVO.getMessage());
        builder.setCloseIconType(CloseIconType.BLACK);
        builder.setOnCloseClickListener(this::onInvalidAccountTypeConfirm);

        if(dialogVO.getConfirmButton() != null) {
            builder.setConfirmButtonText(dialogVO.getConfirmButton().getTitle());
            builder.setOnConfirmClickListener(this::onLoginConfirm);
        }
        if(dialogVO.getCancelButton() != null) {
            builder.setCancelButtonText(dialogVO.getCancelButton().getTitle());
            builder.setOnCancelClickListener(this::onInvalidAccountTypeCancel);
        }

        final RdsFixDialogFragment dialogFragment = builder.build();
        // Not cancelable, so back presses or outside touches cannot close it without one of the
        // handlers above reporting a result.
        dialogFragment.setCancelable(false);

        dialogFragment.show(getActivity());
    }

    @Override
    public void showTerms(String serviceName, final String serviceId) {
        // Logs that the consent prompt was shown for this service before the prompt appears.
        AppLoginAllowImpression logData = AppLoginAllowImpression.builder()
                .serviceId(serviceId)
                .build();
        FluentLogger.createEventBuilder()
                .withData(logData)
                .send();

        String title = getString(com.telvilia.mobile.commonui.R.string.str_allow);
        final DialogButtonInfo allowButtonInfo = DialogButtonInfo.createPrimaryTextButton(title, (dialogInterface, i) -> onAllowTerms(serviceId, dialogInterface, i));

        final DialogButtonInfo denyButtonInfo = DialogButtonInfo.createPrimaryTextButton(getString(com.telvilia.mobile.commonui.R.string.str_cancel), (dialogInterface, i) -> onDenyTerms(serviceId, dialogInterface, i));

        // The message is formatted with serviceName. Because the prompt is not cancelable, the
        // cancel listener is reached through an explicit cancel, such as the deny button's, and
        // then ends the flow with UserCancelInTerms.
        TouchHookDispatcher.showDialog(Popup.builder(requireActivity()).setMessage(getString(com.telvilia.mobile.commonui.R.string.user_info_access_permission_message, serviceName)).setRightButton(allowButtonInfo).setMiddleButton(denyButtonInfo).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialogInterface) {
                getPresenter().cancelWithReason(FailReason.UserCancelInTerms.INSTANCE);
            }
        }).setCancelable(false).create());
    }

    /**
     * When the activity is the task root it finishes and removes the task, so no empty task
     * remains. Otherwise it only finishes.
     */
    private void close() {
        if (getActivity() != null && getActivity().isTaskRoot()) {
            getActivity().finishAndRemoveTask();
        } else {
            getActivity().finish();
        }
    }

    /**
     * Listener callbacks typed to return Kotlin's Unit. Each one dismisses the popup before
     * reporting to the presenter or moving to login.
     */
    private Unit onInvalidAccountTypeConfirm(View view, RdsPopupFragment dialog) {
        dialog.dismiss();
        presenter.cancelWithReason(FailReason.InvalidAccountType.INSTANCE);
        return null;
    }

    private Unit onLoginConfirm(View view, RdsPopupFragment dialog) {
        dialog.dismiss();
        moveToLoginPage(true);
        return null;
    }

    private Unit onInvalidAccountTypeCancel(View view, RdsPopupFragment dialog) {
        dialog.dismiss();
        presenter.cancelWithReason(FailReason.InvalidAccountType.INSTANCE);
        return null;
    }

    private void onAllowTerms(final String serviceId, final DialogInterface dialogInterface, final int unused) {
        AppLoginAllowClick logData = AppLoginAllowClick.builder()
                .serviceId(serviceId)
                .allowed("Y")
                .build();
        FluentLogger.createEventBuilder()
                .withData(logData)
                .send();

        dialogInterface.dismiss();
        // Records agreement before routing, so routeByState sees the terms as accepted.
        getPresenter().agreeTerms();
        getPresenter().routeByState();
    }

    /**
     * Static because it touches no fragment state. It cancels rather than dismisses the dialog, so
     * the cancel listener set in showTerms reports the refusal.
     */
    private static void onDenyTerms(final String serviceId, final DialogInterface dialogInterface, final int unused) {
        AppLoginAllowClick logData = AppLoginAllowClick.builder()
                .serviceId(serviceId)
                .allowed("N")
                .build();

        FluentLogger.createEventBuilder()
                .withData(logData)
                .send();

        dialogInterface.cancel();
    }
}
