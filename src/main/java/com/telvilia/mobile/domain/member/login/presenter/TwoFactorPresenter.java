/*
 * Backs the two-factor authentication web view. It requests an access token from the web flow's
 * result. On success it saves login data, fetches the cart count (whose completion closes the
 * login activity) and starts the notification and security follow-ups. URL loading is intercepted:
 * app-scheme URLs are handled in-app, and so are URLs carrying an rCode without RET0000, which
 * show their rMessage parameter as an error. Other URLs go to the supplied override callback.
 * Exceptions raised while handling URLs are reported to the crash-reporting module instead of
 * being thrown.
 */
package com.telvilia.mobile.domain.member.login.presenter;

import android.net.Uri;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.inspection.InspectionInteractor;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.member.login.dto.LoginVO;
import com.telvilia.mobile.domain.member.login.logger.LoginLogger;
import com.telvilia.mobile.domain.member.login.model.interactor.SnsNotificationInteractor;
import com.telvilia.mobile.domain.member.login.model.interactor.TwoFactorInteractor;
import com.telvilia.mobile.domain.member.login.model.source.CartRemoteCountInteractor;
import com.telvilia.mobile.domain.member.login.model.source.LoginDataStore;
import com.telvilia.mobile.domain.member.login.view.TwoFactorView;
import com.telvilia.mobile.domain.notification.common.badge.CountBadgeHandler;
import com.telvilia.mobile.domain.notification.common.module.INotificationInteractor;
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager;
import com.telvilia.mobile.domain.webview.common.model.WebViewLogger;
import com.telvilia.mobile.domain.webview.common.view.ShouldOverrideCallback;
import com.telvilia.mobile.foundation.mvp.MvpBasePresenter;

import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwoFactorPresenter extends MvpBasePresenter<TwoFactorView> implements TwoFactorInteractor.TwoFactorCallback, CartRemoteCountInteractor.Callback {

    private final TwoFactorInteractor twoFactorInteractor;
    private final LoginLogger loginLogger;
    private final LoginDataStore loginDataStore;
    private final CartRemoteCountInteractor cartRemoteCountInteractor;
    private final SnsNotificationInteractor snsNotificationInteractor;
    private final InspectionInteractor inspectionInteractor;
    private final WebViewLogger webViewLogger;
    private final INotificationInteractor notificationInteractor;
    private final SecurityToolManager securityToolManager;

    public TwoFactorPresenter(@NonNull final TwoFactorInteractor twoFactorInteractor,
                              @NonNull final LoginLogger loginLogger,
                              @NonNull final LoginDataStore loginDataStore,
                              @NonNull final CartRemoteCountInteractor cartRemoteCountInteractor,
                              @NonNull final SnsNotificationInteractor snsNotificationInteractor,
                              @NonNull final InspectionInteractor inspectionInteractor,
                              @NonNull final WebViewLogger webViewLogger,
                              @NonNull final INotificationInteractor notificationInteractor,
                              @NonNull SecurityToolManager securityToolManager) {
        this.twoFactorInteractor = twoFactorInteractor;
        this.loginLogger = loginLogger;
        this.loginDataStore = loginDataStore;
        this.cartRemoteCountInteractor = cartRemoteCountInteractor;
        this.snsNotificationInteractor = snsNotificationInteractor;
        this.inspectionInteractor = inspectionInteractor;
        this.webViewLogger = webViewLogger;
        this.notificationInteractor = notificationInteractor;
        this.securityToolManager = securityToolManager;
    }

    private void reportError(Exception exception) {
        // Looks up the crash-reporting module on each call and logs the exception there instead of
        // rethrowing it.
        ModuleManager.get(CommonModule.CRASHLYTICS)
                .logException(exception);
    }

    // Returns the URL-decoded rMessage parameter of the url, or the default message when it is absent.
    private String extractRMessage(String url, String defaultMessage) {
        // Captures lazily from "rMessage=" up to the first '&' or the end. For example,
        // "...?rCode=E1&rMessage=Bad%20code&x=1" yields "Bad%20code", which decodes to "Bad code".
        Pattern pattern = Pattern.compile("rMessage=(.*?)(&|$)", Pattern.DOTALL | Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(url);

        // Only the first rMessage match is used.
        if (matcher.find()) {
            try {
                // A decoding failure is reported and the default message is returned instead.
                return URLDecoder.decode(matcher.group(1), "UTF-8");
            } catch (Exception exception) {
                reportError(exception);
            }
        }

        return defaultMessage;
    }


    private void showRMessageError(String url, String defaultMessage) {
        String rMessageWithCode = extractRMessage(url, defaultMessage);
        getView().showConfirmDialog(rMessageWithCode);
    }


    private void handleSchemeResult(String url, Uri parsedUrl, String defaultMessage) {
        // A URL with an rCode and without RET0000 shows the rMessage dialog. Anything else,
        // including a RET0000 result or no rCode at all, is shown as a toast of the raw URL.
        if (!url.contains("RET0000") && url.contains("rCode=")) {
            showRMessageError(url, defaultMessage);
        } else {
            getView().showToast(url);
        }
    }

    @Override
    public void unbindView() {
        super.unbindView();
        twoFactorInteractor.cancel();
        cartRemoteCountInteractor.cancel();
        notificationInteractor.cancel();
    }

    @Override
    public void onNetworkError() {
        getView().showDataFailError();
    }

    @Override
    public void onFailure(String message) {
        getView().showAlertDialog(message);
    }

    @Override
    public void onCartCountLoaded() {
        getView().closeLoginActivity();
    }

    @Override
    public void onSuccess(@Nullable LoginVO loginVO) {
        // Unlike the login screen, success here always saves data and fetches the cart count, with
        // no account-type branch. The cart completion then closes the login activity.
        loginDataStore.saveLoginInfo(loginVO);
        cartRemoteCountInteractor.fetchCartCount(this);
        snsNotificationInteractor.request();
        securityToolManager.onLoginSuccess();
        notificationInteractor.getUnreadCount(CountBadgeHandler::publishBadgeCount);
    }

    public void logPageEvent(String url, String login, String twofactor) {
        webViewLogger.logEvent(url, login, twofactor);
    }

    public void logTwoFactorShown() {
        loginLogger.logTwoFactorBack();
    }

    public void reportException(Exception exception) {
        reportError(exception);
    }

    public void requestTwoFactorAuth(@Nullable String callbackUrl, @Nullable String rcode, @Nullable String rmessage) {
        // Passes the values through unchanged, nulls included, with this presenter as the
        // callback.
        twoFactorInteractor.requestAccessToken(callbackUrl, rcode, rmessage, this);
    }

    public boolean shouldOverrideUrl(String url, Uri parsedUrl, String defaultMessage, ShouldOverrideCallback overrideCallback, WebView view) {
        try {
            // App-scheme URLs are checked first and are always consumed, whatever their result
            // code.
            if (SchemeUtil.isAppScheme(url)) {
                handleSchemeResult(url, parsedUrl, defaultMessage);
                return true;
            }

            if (url.contains("rCode=") && !url.contains("RET0000")) {
                showRMessageError(url, defaultMessage);
                return true;
            }

        } catch (Exception exception) {
            // Any exception while handling is reported, and the URL then goes to the override
            // callback as if it had not been handled here.
            reportError(exception);
        }
        return overrideCallback.callback(view, url);
    }

    @Override
    public void onVerificationRequired() {
        inspectionInteractor.start();
    }

    public void showResultView(boolean isSuccess) {
        // The close button is shown only after a successful result.
        if (isSuccess) {
            getView().showCloseButton();
        } else {
            getView().hideCloseButton();
        }
    }
}
