/*
 * Drives a sign-in hub screen that decides between sending the user to log in, showing terms, or
 * running the sign-in interactor, and then returns the result to the caller. The model comes from
 * createModel, built from stored credentials, a request resolved from the launching intent and
 * caller information. bindView logs a page view and calls routeByState. The interactor answers
 * through the Callback methods, which either redirect to the request's redirect URI or close the
 * view with a result code, then log the outcome. agreeTerms and applyCredentials only change model
 * state and do not call routeByState themselves, so a caller must run routing again for them to
 * take effect.
 */
package com.telvilia.mobile.auth.presenter;

import android.app.Activity;
import android.content.Intent;

import com.telvilia.mobile.auth.logger.FailReason;
import com.telvilia.mobile.auth.logger.SsoLogger;
import com.telvilia.mobile.auth.model.SignInHostIntentResolver;
import com.telvilia.mobile.auth.model.SignInHubModel;
import com.telvilia.mobile.auth.model.SignInInteractor;
import com.telvilia.mobile.auth.model.source.SignInCallerDataSource;
import com.telvilia.mobile.auth.model.source.SignInIntentDataSource;
import com.telvilia.mobile.auth.model.source.UserLoginDataSource;
import com.telvilia.mobile.auth.model.vo.UserCredentials;
import com.telvilia.mobile.auth.view.SignInHubView;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Map;

public class SignInHubPresenter extends MvpBasePresenterModel<SignInHubView, SignInHubModel> implements SignInInteractor.Callback {

    private UserLoginDataSource userLoginDataSource;
    private SignInCallerDataSource signInCallerDataSource;
    private SignInIntentDataSource signInIntentDataSource;
    private SignInHostIntentResolver hostIntentResolver;
    private SignInInteractor signInInteractor;
    private SsoLogger ssoLogger;
    private final DeviceUser deviceUser;

    public SignInHubPresenter(final UserLoginDataSource userLoginDataSource,
                              final SignInCallerDataSource signInCallerDataSource,
                              final SignInIntentDataSource signInIntentDataSource,
                              final SignInHostIntentResolver hostIntentResolver,
                              final SignInInteractor signInInteractor,
                              final SsoLogger ssoLogger,
                              final DeviceUser deviceUser) {
        this.userLoginDataSource = userLoginDataSource;
        this.signInCallerDataSource = signInCallerDataSource;
        this.signInIntentDataSource = signInIntentDataSource;
        this.hostIntentResolver = hostIntentResolver;
        this.signInInteractor = signInInteractor;
        this.ssoLogger = ssoLogger;
        this.deviceUser = deviceUser;
    }

    /**
     * Gives the interactor the device user's account type as its enum name, or null when there is
     * no account type or the name is empty.
     */
    private String accountTypeName() {
        String accountTypeName = null;
        if (deviceUser.getAccountType() != null) {
            accountTypeName = deviceUser.getAccountType().name();
            if (!StringUtil.isNotEmpty(accountTypeName)) {
                accountTypeName = null;
            }
        }
        return accountTypeName;
    }

    /**
     * Errors use RESULT_FIRST_USER so the caller can tell them apart from success (RESULT_OK) and
     * from a cancel (RESULT_CANCELED in cancelWithReason).
     */
    private void closeWithError(Intent intent) {
        getView().close(Activity.RESULT_FIRST_USER, intent);
    }

    private void closeWithSuccess(Intent intent) {
        getView().close(Activity.RESULT_OK, intent);
    }

    /**
     * Failure events carry the login state and the reason text, while logSsoSuccess sends only the
     * title, referrer and redirect URI. Each log helper dereferences getRequestData(), so the
     * model must hold request data.
     */
    private void logSsoFailure(FailReason failReason) {
        String title = getModel().getDisplayTitle();
        String referer = getModel().getReferrerOrDefault();
        String requestUrl = getModel().getRequestData().getRedirectUri();
        boolean isLoggedIn = getModel().isLoggedIn();
        ssoLogger.logSsoFailure(title, referer, requestUrl, isLoggedIn, failReason.toString());
    }

    private void logPageView() {
        String title = getModel().getDisplayTitle();
        String referer = getModel().getReferrerOrDefault();
        String requestUrl = getModel().getRequestData().getRedirectUri();
        boolean isLoggedIn = getModel().isLoggedIn();
        ssoLogger.logPageView(title, referer, requestUrl, isLoggedIn);
    }

    private void logSsoSuccess() {
        String title = getModel().getDisplayTitle();
        String referer = getModel().getReferrerOrDefault();
        String requestUrl = getModel().getRequestData().getRedirectUri();
        ssoLogger.logSsoSuccess(title, referer, requestUrl);
    }

    private void redirectAndClose(Intent intent) {
        getView().redirectAndClose(intent);
    }

    /**
     * A request the model does not allow is routed through onError with a fixed message, so it
     * closes or redirects the same way as a failure reported by the interactor. Otherwise the
     * interactor gets this presenter as its callback.
     */
    private void startSignIn() {
        final SignInHubModel model = getModel();
        if (model.isSignInAllowed()) {
            signInInteractor.execute(model.getCallerInformation(), model.getRequestData(), model.getCredentials(), accountTypeName(), this);
        } else {
            onError(new FailReason.Error("Invalid request argument", null, null));
        }
    }

    /**
     * Cancels any interactor work started by startSignIn.
     */
    public void clear() {
        signInInteractor.cancel();
    }

    /**
     * Marks the request as agreed, so the next routeByState goes to startSignIn instead of showing
     * terms again.
     */
    public void agreeTerms() {
        getModel().setRequested(true);
    }

    @Override
    public void bindView(SignInHubView signInHubView) {
        super.bindView(signInHubView);
        // The page view is logged before routing, so it is recorded even when routing closes the
        // screen or starts sign-in at once.
        logPageView();
        routeByState();
    }

    @Override
    protected SignInHubModel createModel() {
        // Reads credentials, the request and the caller information once when the model is built.
        // applyCredentials can later replace the credentials.
        return new SignInHubModel(userLoginDataSource.loadCredentials(),
                hostIntentResolver.fromIntent(signInIntentDataSource),
                signInCallerDataSource.collectCallerInformation());
    }

    public boolean isLoggedIn() {
        return getModel().isLoggedIn();
    }

    /**
     * When the model has a redirect URI and it is non-null, the error goes back as a redirect
     * carrying the reason text; otherwise the view closes with RESULT_FIRST_USER and an error
     * intent. The failure is logged after the view is told to close, so the model must still be
     * readable at that point.
     */
    @Override
    public void onError(FailReason failReason) {
        final String requestUrl = getModel().getRequestData().getRedirectUri();
        final String errorMessage = failReason.toString();
        if (getModel().hasRedirectUri() && requestUrl != null) {
            redirectAndClose(hostIntentResolver.createErrorRedirectIntent(requestUrl, errorMessage));
        } else {
            closeWithError(hostIntentResolver.createErrorIntent(errorMessage));
        }
        logSsoFailure(failReason);
    }

    @Override
    public void onInvalidAccountType(RdsPopupDialogVO popup, String errorMessage) {
        // A popup from the interactor is shown and the screen stays open. Without one, the message
        // becomes a generic error, which ends the flow through onError.
        if (popup != null) {
            getView().showInvalidAccountTypePopup(popup);
        } else {
            onError(new FailReason.Error(errorMessage, null, null));
        }
    }

    @Override
    public void onSuccess(final String code, final Map additionalInfo) {
        final String requestUrl = getModel().getRequestData().getRedirectUri();
        if (getModel().hasRedirectUri() && requestUrl != null) {
            redirectAndClose(hostIntentResolver.createSuccessRedirectIntent(requestUrl, code));
        } else {
            closeWithSuccess(hostIntentResolver.createSuccessIntent(code, additionalInfo));
        }
        logSsoSuccess();
    }

    /**
     * Same redirect rule as onError, but without a redirect URI it closes with RESULT_CANCELED and
     * a null intent instead of an error intent. It is still logged as a failure.
     */
    public void cancelWithReason(FailReason failReason) {
        final String requestUrl = getModel().getRequestData().getRedirectUri();
        if (getModel().hasRedirectUri() && requestUrl != null) {
            redirectAndClose(hostIntentResolver.createErrorRedirectIntent(requestUrl, failReason.toString()));
        } else {
            getView().close(Activity.RESULT_CANCELED, null);
        }
        logSsoFailure(failReason);
    }

    /**
     * Not logged in with a redirect URI calls moveToLoginPage; not logged in without one calls
     * goLoginPage. Logged in but not yet requested shows the terms. Logged in and requested starts
     * sign-in.
     */
    public void routeByState() {
        if (!getModel().isLoggedIn()) {
            if (getModel().hasRedirectUri()) {
                getView().moveToLoginPage(false);
            } else {
                getView().goLoginPage(false);
            }
        } else if (!getModel().isRequested()) {
            getView().showTerms(getModel().getDisplayTitle(), getModel().getReferrerOrDefault());
        } else {
            startSignIn();
        }
    }

    /**
     * Reloads credentials from the data source into the model, for example after a login page
     * returns. It does not route again.
     */
    public void applyCredentials() {
        UserCredentials credentials = userLoginDataSource.loadCredentials();
        getModel().setCredentials(credentials);
    }
}
