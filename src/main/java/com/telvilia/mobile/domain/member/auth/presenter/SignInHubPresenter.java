/*
 * Drives a sign-in request made by another app: it makes sure the user is logged in, asks for
 * consent, then sends the request and returns a result intent to the caller. The model is built
 * from stored credentials, request data taken from the launching intent, and the caller's package
 * details. dispatchNextStep reads the model's logged-in and pending flags to pick the next view
 * action. The view calls refreshCredentials, acceptConsent and dispatchNextStep after each step.
 * The interactor reports back through the Callback methods, and each of them either shows a popup
 * or ends the activity with an intent from SignInHostIntentResolver.
 */
package com.telvilia.mobile.domain.member.auth.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.member.auth.model.SignInHostIntentResolver;
import com.telvilia.mobile.domain.member.auth.model.SignInHubModel;
import com.telvilia.mobile.domain.member.auth.model.SignInInteractor;
import com.telvilia.mobile.domain.member.auth.model.source.SignInCallerDataSource;
import com.telvilia.mobile.domain.member.auth.model.source.SignInIntentDataSource;
import com.telvilia.mobile.domain.member.auth.model.source.UserLoginDataSource;
import com.telvilia.mobile.domain.member.auth.model.vo.UserCredentials;
import com.telvilia.mobile.domain.member.auth.view.SignInHubView;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class SignInHubPresenter
        extends MvpBasePresenterModel<SignInHubView, SignInHubModel>
        implements SignInInteractor.Callback {
    @NonNull
    private UserLoginDataSource userLoginDataSource;
    @NonNull
    private SignInCallerDataSource callerDataSource;
    @NonNull
    private SignInIntentDataSource intentDataSource;
    @NonNull
    private SignInHostIntentResolver hostIntentResolver;
    @NonNull
    private SignInInteractor interactor;

    public SignInHubPresenter(@NonNull UserLoginDataSource userLoginDataSource,
                              @NonNull SignInCallerDataSource callerDataSource,
                              @NonNull SignInIntentDataSource intentDataSource,
                              @NonNull SignInHostIntentResolver hostIntentResolver,
                              @NonNull SignInInteractor interactor) {
        this.userLoginDataSource = userLoginDataSource;
        this.callerDataSource = callerDataSource;
        this.intentDataSource = intentDataSource;
        this.hostIntentResolver = hostIntentResolver;
        this.interactor = interactor;
    }

    /**
     * Dispatching right after attaching starts the flow as soon as a view exists to receive login,
     * consent or finish calls.
     */
    @Override
    public void attachView(@NonNull SignInHubView view) {
        super.attachView(view);
        dispatchNextStep();
    }

    /**
     * Reads each source once; only the credentials are read again later, through
     * refreshCredentials.
     */
    @Override
    protected SignInHubModel createModel() {
        return new SignInHubModel(
                userLoginDataSource.getUserCredentials(),
                hostIntentResolver.buildRequestData(intentDataSource),
                callerDataSource.getCallerInformation()
        );
    }

    /**
     * Called after the login screen returns so the model's logged-in flag reflects what that
     * screen stored.
     */
    public void refreshCredentials() {
        UserCredentials userCredentials = userLoginDataSource.getUserCredentials();
        getModel().setCredentials(userCredentials);
    }

    /**
     * Returns the model's logged-in flag, not its pending flag; the fragment uses it to continue
     * even when login ended without RESULT_OK.
     */
    public boolean isRequestPending() {
        return getModel().isLoggedIn();
    }

    /**
     * Example: the first pass with no login launches login; once login returns, the user is logged
     * in but not pending, so consent is shown; after Allow sets pending, the third pass sends the
     * request.
     */
    public void dispatchNextStep() {
        if (!getModel().isLoggedIn()) {
            // Perform the internal login procedure, then continue the last process.
            getView().launchRemoteLogin(false);
        } else if (!getModel().isPending()) {
            // Present user consent dialog, then continue last process.
            getView().showConsentDialog(getModel().getTitle(), getModel().getReferrer());
        } else {
            // User has agreed; continue the sign-in
            requestSignIn();
        }
    }

    private void requestSignIn() {
        SignInHubModel model = getModel();
        // If the request data fails the model's validity check, no request is sent and the
        // activity finishes with RESULT_FIRST_USER and a fixed message.
        if (model.isRequestValid()) {
            interactor.requestSignIn(
                    model.getCallerInformation(),
                    model.getRequestData(),
                    model.getCredentials(),
                    getUserName(),
                    this
            );
        } else {
            finishWithOk(hostIntentResolver.createMessageIntent("Invalid request argument"));
        }
    }

    public void cancelSignIn() {
        interactor.cancel();
    }

    /**
     * Returns the name of the device user's type, or null when the type is null or its name is
     * empty.
     */
    @Nullable
    private String getUserName() {
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        if (deviceUser.getUserType() != null) {
            String userName = deviceUser.getUserType().name();
            if (StringUtil.isNotEmpty(userName)) {
                return userName;
            }
        }
        return null;
    }

    /**
     * Only sets the pending flag; the caller must then call dispatchNextStep to send the request.
     */
    public void acceptConsent() {
        getModel().setPending(true);
    }

    @Override
    public void onError(String message) {
        finishWithOk(hostIntentResolver.createMessageIntent(message));
    }

    /**
     * A popup from the response is shown so the user can choose; without one, the message goes
     * back to the caller.
     */
    @Override
    public void onPopup(@Nullable RdsPopupDialogVO popup, @Nullable String message) {
        if (popup != null) {
            getView().showPopup(popup);
        } else {
            finishWithOk(hostIntentResolver.createMessageIntent(message));
        }
    }

    /**
     * On success, the token and the extra values go back in the result intent with RESULT_OK.
     */
    @Override
    public void onSuccess(String token, Map<String, String> extra) {
        finishWithCancel(hostIntentResolver.createTokenIntent(token, extra));
    }

    /**
     * Sends RESULT_FIRST_USER, used for errors, messages and invalid requests.
     */
    private void finishWithOk(@NonNull Intent intent) {
        getView().finishWithResult(Activity.RESULT_FIRST_USER, intent);
    }

    /**
     * Sends RESULT_OK, used only for the success token intent.
     */
    private void finishWithCancel(@NonNull Intent intent) {
        getView().finishWithResult(Activity.RESULT_OK, intent);
    }
}
