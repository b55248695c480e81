/*
 * Screen contract that the member web view presenter drives, since MemberWebviewPresenterBase is
 * typed on this view. It covers welcome and login navigation, several OAuth and LINE login
 * launches, error dialogs and pages, progress, loading JavaScript with a URL, availability
 * logging, phone verification and setting the activity result. Because it extends MvpView, the
 * presenter works only through these calls and never touches Android widgets directly.
 */
package com.telvilia.mobile.platform.member.webview.view;

import android.content.Intent;

import com.telvilia.mobile.foundation.mvp.MvpView;
import com.telvilia.mobile.platform.member.dto.SecurityContextDataVO;
import com.telvilia.mobile.platform.member.schema.core.CspUnavailableEvent;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;
import com.telvilia.mobile.platform.member.sociallogin.vo.LineLoginConfiguration;
import com.telvilia.mobile.platform.member.webview.webviewjs.OAuthDataVO;
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberWebviewFragmentView extends MvpView {
    void showWelcomeView(@Nullable String email);

    void onJoinUsSuccess(@NotNull String url);

    void startCoupangOAuth(boolean handInterceptProtocol,long timeoutMs);

    void requestLineOAuth(@NotNull OAuthDataVO oauthData,@Nullable SecurityContextDataVO securityContextData,
                          @Nullable String userId);

    void requestLineOAuthInUnifiedFlow(@NotNull OAuthDataVO oAuthData);

    void gotoSignIn();

    void toLogin(@Nullable LoginParam loginParam);

    void finishLogin(boolean isSuccess);

    void makeRegisteredFailDialog(@NotNull String errorMsg);

    void makeGenericDialog(@NotNull String errorMsg);

    void showErrorDialog(@NotNull Throwable error);

    void showErrorPage();

    void launchLineLogin(@NotNull LineLoginConfiguration lineLoginConfigration);

    void showProgress(boolean isShow);

    void loadJavascript(@NotNull String javascript,@NotNull String url);

    void exit();

    void availAbilityLog(@NotNull CspUnavailableEvent.EventType eventType, @NotNull String pageName,
                         @NotNull String domainName, @Nullable String errorName);

    void launchLineLoginInSecureWebInUnifiedFlow(@NotNull SocialLoginProvider socialLoginProvider);

    /**
     * Both outcomes are no-argument Kotlin functions, so the view decides which one to invoke and
     * the presenter supplies the follow-up work.
     */
    void actByOAuth(@NotNull Function0<Unit> success, @NotNull Function0<Unit> error);

    void openPhoneNumberVerification();

    void setResult(int resultCode, @NotNull Intent data);

    boolean isLoading();

    void showSignupPauseDialogWhenLeave();

    /**
     * Holds a static helper that fills in an omitted argument before forwarding to the instance
     * method.
     */
    final class DefaultImpls {
        /**
         * Bit 1 of mask marks loginParam as left out and replaces it with null. For example, mask
         * 1 calls toLogin(null), while mask 0 forwards the given loginParam unchanged.
         */
        public static void toLogin(MemberWebviewFragmentView memberWebviewFragmentView, LoginParam loginParam, int mask, Object obj) {
            if (obj == null) {
                if ((mask & 1) != 0) {
                    loginParam = null;
                }
                memberWebviewFragmentView.toLogin(loginParam);
                return;
            }
            // Any non-null obj throws instead of forwarding, as the exception message about super
            // calls states.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toLogin");
        }
    }
}
