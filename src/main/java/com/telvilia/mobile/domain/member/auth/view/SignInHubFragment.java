/*
 * Implements the sign-in screen. It builds the presenter from the calling activity and its intent,
 * then does whatever the presenter asks: start the login screen, show the consent dialog, show a
 * response popup, or finish with a result. The login screen's result and the taps in each dialog
 * are turned back into presenter calls, so the flow moves one step per user action. Consent
 * impressions and taps are logged through FluentLogger using the two schema classes. The
 * fragment's finish paths go through finishWithResult, which sets the activity result and finishes
 * the host.
 */
package com.telvilia.mobile.domain.member.auth.view;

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

import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.member.auth.model.SignInHostIntentResolver;
import com.telvilia.mobile.domain.member.auth.model.SignInRemoteInteractor;
import com.telvilia.mobile.domain.member.auth.model.source.SignInCallerDataSource;
import com.telvilia.mobile.domain.member.auth.model.source.SignInIntentDataSource;
import com.telvilia.mobile.domain.member.auth.model.source.UserLoginDataSource;
import com.telvilia.mobile.domain.member.auth.presenter.SignInHubPresenter;
import com.telvilia.mobile.domain.member.auth.schema.AppLoginAllowClick;
import com.telvilia.mobile.domain.member.auth.schema.AppLoginAllowImpression;
import com.telvilia.mobile.domain.member.common.deeplink.LoginRemoteIntentBuilder;
import com.telvilia.mobile.domain.member.login.common.LoginHelper;
import com.telvilia.mobile.rds.units.popup.CloseIconType;
import com.telvilia.mobile.rds.units.popup.RdsFixDialogFragment;
import com.telvilia.mobile.rds.units.popup.RdsPopup;
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment;

import kotlin.Unit;

public class SignInHubFragment extends BaseMvpFragment<SignInHubView, SignInHubPresenter> implements SignInHubView {
    /**
     * Matches the login screen's result in onActivityResult; any other request code finishes with
     * RESULT_CANCELED.
     */
    private static final int REQUEST_CODE_REMOTE_LOGIN = 3000;

    public static SignInHubFragment newInstance() {
        return new SignInHubFragment();
    }

    @NonNull
    @Override
    public SignInHubPresenter createPresenter() {
        // getCallingActivity is null unless this activity was started for a result, in which case
        // the caller data source yields empty caller information.
        Activity activity = requireActivity();
        ComponentName callerComponent = activity.getCallingActivity();
        Intent intentCaller = activity.getIntent();

        return new SignInHubPresenter(
                new UserLoginDataSource(),
                new SignInCallerDataSource(activity, callerComponent),
                new SignInIntentDataSource(intentCaller),
                new SignInHostIntentResolver(),
                new SignInRemoteInteractor()
        );
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        return inflater.inflate(com.telvilia.mobile.domain.member.R.layout.fragment_signin_hub, container, false);
    }

    /**
     * Starts the login screen for a result, clearing the stored login data first
     * unless isFromRemoteApp is set.
     */
    @Override
    public void launchRemoteLogin(boolean isFromRemoteApp) {
        // The presenter passes false, so stored login data is cleared and the user logs in afresh;
        // the popup's retry passes true and keeps the stored data.
        if (!isFromRemoteApp) {
            LoginHelper.clearLoginData();
        }
        LoginRemoteIntentBuilder.create()
                .setAnimationType("FINISH_ANIMATION")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .startForResult(this, REQUEST_CODE_REMOTE_LOGIN);
    }

    /**
     * userName and service arrive as the model's title and referrer.
     */
    @Override
    public void showConsentDialog(String userName, String service) {
        // Logs an impression before the dialog appears.
        AppLoginAllowImpression schema = AppLoginAllowImpression.newBuilder()
                .setService(service)
                .build();
        FluentLogger.getInstance().withSchema(schema).send();

        // The dialog is not cancelable by back press or outside touch, so only the Cancel button
        // reaches the cancel listener below.
        Popup.builder(requireActivity())
                .setMessage(getString(R.string.user_info_access_permission_message, userName))
                .setPositiveButton(DialogButtonInfo.create(getString(R.string.str_allow),
                        (d, w) -> onAllowClicked(service, d, w)))
                .setNegativeButton(DialogButtonInfo.create(getString(R.string.str_cancel),
                        (d, w) -> {
                            AppLoginAllowClick schemaAllowCancelled = AppLoginAllowClick.newBuilder()
                                    .setService(service)
                                    .setIsAllow("N")
                                    .build();
                            FluentLogger.getInstance().withSchema(schemaAllowCancelled).send();
                            // Cancelling rather than dismissing triggers the cancel listener,
                            // which finishes with RESULT_CANCELED.
                            d.cancel();
                        }))
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        finishWithResult(Activity.RESULT_CANCELED, null);
                    }
                })
                .setCancelable(false)
                .build()
                .show();
    }

    /**
     * Dismisses rather than cancels so the cancel listener does not finish the activity. It then
     * marks consent and dispatches, which sends the request because the user is already logged in.
     */
    private void onAllowClicked(String service, DialogInterface d, int w) {
        AppLoginAllowClick schemaAllowAllowed = AppLoginAllowClick.newBuilder()
                .setService(service)
                .setIsAllow("Y")
                .build();
        FluentLogger.getInstance().withSchema(schemaAllowAllowed).send();
        d.dismiss();
        this.getPresenter().acceptConsent();
        this.getPresenter().dispatchNextStep();
    }

    /**
     * Credentials are refreshed before any branch so the presenter sees what the login screen
     * stored. Example: login returns without RESULT_OK but a login was saved, so isRequestPending
     * is true and the flow continues; with nothing saved, it finishes cancelled.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getPresenter().refreshCredentials();

        if (requestCode == REQUEST_CODE_REMOTE_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                getPresenter().dispatchNextStep();
            } else {
                if (getPresenter().isRequestPending()) {
                    getPresenter().dispatchNextStep();
                } else {
                    finishWithResult(Activity.RESULT_CANCELED, null);
                }
            }
        } else {
            finishWithResult(Activity.RESULT_CANCELED, null);
        }
    }

    /**
     * Asks the interactor to cancel any sign-in request before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        getPresenter().cancelSignIn();
        super.onDestroy();
    }

    /**
     * Does nothing once the fragment is detached, when getActivity returns null.
     */
    @Override
    public void finishWithResult(int resultCode, @Nullable Intent data) {
        Activity hostActivity = getActivity();
        if (hostActivity != null) {
            hostActivity.setResult(resultCode, data);
            hostActivity.finish();
        }
    }

    /**
     * Sets only what the popup carries: title, message and each button are optional. The close
     * icon is always set, and closing ends the flow cancelled. Confirm retries login while keeping
     * stored data, and cancel ends the flow cancelled.
     */
    @Override
    public void showPopup(@NonNull RdsPopupDialogVO popup) {
        RdsPopup.DefaultBuilder defaultBuilder = new RdsPopup.DefaultBuilder();
        String title = popup.getTitle();
        if (title != null) {
            defaultBuilder.setTitle(title);
        }
        String message = popup.getMessage();
        if (message != null) {
            defaultBuilder.setMessage(message);
        }
        defaultBuilder.setCloseIconType(CloseIconType.BLACK);
        defaultBuilder.setOnCloseClickListener(this::onDismissClose);
        if (popup.getConfirmButton() != null) {
            defaultBuilder.setConfirmButtonText(popup.getConfirmButton().getTitle());
            defaultBuilder.setOnConfirmClickListener(this::onDismissRetry);
        }
        if (popup.getCancelButton() != null) {
            defaultBuilder.setCancelButtonText(popup.getCancelButton().getTitle());
            defaultBuilder.setOnCancelClickListener(this::onDismissCancel);
        }
        RdsFixDialogFragment dialog = defaultBuilder.build();
        // Not cancelable, so the user must choose close, confirm or cancel.
        dialog.setCancelable(false);
        dialog.showOn(getActivity());
    }

    /**
     * These listeners match a Kotlin function type that returns Unit, and they return null.
     */
    private Unit onDismissClose(View view, RdsPopupFragment fragment) {
        fragment.dismiss();
        finishWithResult(Activity.RESULT_CANCELED, null);
        return null;
    }

    /**
     * Retry goes through login without clearing stored data. Its result re-enters
     * onActivityResult; if the user is still logged in, consent is already pending, so the request
     * is sent again without asking.
     */
    private Unit onDismissRetry(View view, RdsPopupFragment fragment) {
        fragment.dismiss();
        launchRemoteLogin(true);
        return null;
    }

    private Unit onDismissCancel(View view, RdsPopupFragment fragment) {
        fragment.dismiss();
        finishWithResult(Activity.RESULT_CANCELED, null);
        return null;
    }
}
