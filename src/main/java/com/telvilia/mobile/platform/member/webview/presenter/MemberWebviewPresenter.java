/*
 * Declares the presenter contract behind the member WebView. It covers popup dialog state,
 * impression, click and start logging, phone-number verification, login session creation, OAuth
 * and LINE social-login results, member-info lookup and close or popup-button actions. The nested
 * DefaultImpls class holds static helpers that fill in default argument values before delegating
 * to the matching interface method. A bit mask marks which arguments take their default, and a
 * non-null trailing object makes a helper throw instead of delegating.
 */
package com.telvilia.mobile.platform.member.webview.presenter;

import android.content.Context;

import com.telvilia.mobile.platform.member.biz.core.auth.model.dto.RdsPopupDialogVO;
import com.telvilia.mobile.platform.member.dto.AuthConfigurationInUnifiedFlowVO;
import com.telvilia.mobile.platform.member.log.dto.LoggingVO;
import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo;
import com.telvilia.mobile.platform.member.sociallogin.vo.LineLoginConfiguration;
import com.telvilia.mobile.platform.member.webview.webviewjs.OAuthCallbackVO;
import com.telvilia.mobile.platform.member.webview.webviewjs.OAuthDataVO;
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginCallback;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.auth.LineLoginResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MemberWebviewPresenter {
    @Nullable
    RdsPopupDialogVO getWebViewPopupDialogVO();

    void sendSigninForgetImpressionLog(@NotNull String url);

    void onPhoneNumberVerificationCompleted(boolean isSuccess);

    void createLoginSession(@NotNull Function1<? super CoupangAuthInfo, Unit> confirmed);

    void setSignInSignUpVOInUnifiedFlow(@Nullable AuthConfigurationInUnifiedFlowVO authConfigurationInUnifiedFlow);

    void socialLoginInUnifiedFlow(@NotNull OAuthDataVO OAuthData);

    void setCheckPhoneNumberVerification(boolean checkPhoneNumberVerification);

    void getMemberInfo(@Nullable String memberSecureDataValue, boolean forceUpdate);

    void onRequestOAuthResult(@NotNull OAuthCallbackVO OAuthCallback);

    void onAuthenticatedByLine(@NotNull LineLoginResult lineLoginResult,
            @NotNull LineLoginConfiguration lineLoginConfiguration,
            @Nullable SocialLoginCallback socialLoginCallback);

    void onAuthenticationFailedByLine(@Nullable LineApiResponseCode responseCode,
            @Nullable SocialLoginCallback socialLoginCallback);

    void onGetAuthorizationCode(@NotNull String authorizationCode);

    void notifyAuthenticateSuccess(@Nullable String id);

    void onUnifiedSocialLoginSuccess(@Nullable Context context,@Nullable String loginMethod, @Nullable Boolean isSignup,
                                     @Nullable String url);

    void onCloseAction(@Nullable Context context,@Nullable String originUrl, @Nullable String closeDeepLink);

    void getSecurityContext(@NotNull OAuthDataVO OAuthData);

    void setPopupDialogModel(@Nullable RdsPopupDialogVO rdsPopupDialogVO);

    @NotNull
    String makeAlertMessageForReturnMessagePattern(@NotNull String url,@NotNull String knownReturnMsg);

    void handlePopupButtonAction(@Nullable String actionUrl, @Nullable Context context);

    void exposureLogging(@Nullable LoggingVO exposureLog);

    void clickLog(@Nullable LoggingVO clickLog);

    void logStartEvent(@NotNull String url);

    /**
     * Each helper takes the target presenter, the caller's arguments, an int mask and an Object.
     * The mask bit for a parameter's position (1 first, 2 second, 4 third) means that parameter is
     * replaced by its default before the call.
     */
    final class DefaultImpls {
        public static void getMemberInfo(MemberWebviewPresenter memberWebviewPresenter, String str,
                boolean forceUpdate, int mask, Object obj) {
            // Delegation happens only when this trailing object is null; any other value falls
            // through to the exception below, whatever the mask holds.
            if (obj == null) {
                // Bit 2 stands for forceUpdate, the second argument. For example, mask 2 with
                // forceUpdate true still calls getMemberInfo(str, false), while mask 0 passes true
                // through unchanged.
                if ((mask & 2) != 0) {
                    forceUpdate = false;
                }
                memberWebviewPresenter.getMemberInfo(str, forceUpdate);
                return;
            }
            // Nothing is delegated on this path, so the presenter's getMemberInfo is never reached
            // when obj is non-null.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMemberInfo");
        }

        public static void onAuthenticatedByLine(MemberWebviewPresenter memberWebviewPresenter,
                LineLoginResult lineLoginResult, LineLoginConfiguration lineLoginConfiguration,
                SocialLoginCallback socialLoginCallback, int mask, Object obj) {
            if (obj == null) {
                // Bit 4 marks the third argument, so mask 4 discards any callback passed in and
                // the presenter receives null. The login result and configuration are always
                // forwarded as given.
                if ((mask & 4) != 0) {
                    socialLoginCallback = null;
                }
                memberWebviewPresenter.onAuthenticatedByLine(lineLoginResult, lineLoginConfiguration, socialLoginCallback);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAuthenticatedByLine");
        }

        public static void onAuthenticationFailedByLine(MemberWebviewPresenter memberWebviewPresenter,
                LineApiResponseCode lineApiResponseCode, SocialLoginCallback socialLoginCallback, int mask, Object obj) {
            if (obj == null) {
                // Here the callback is the second argument, so bit 2, not bit 4, nulls it. Only
                // bit 2 is tested, so mask 6 also nulls it, and mask 4 leaves it as passed.
                if ((mask & 2) != 0) {
                    socialLoginCallback = null;
                }
                memberWebviewPresenter.onAuthenticationFailedByLine(lineApiResponseCode, socialLoginCallback);
                return;
            }
            // As in the other helpers, a non-null trailing object ends the call here without
            // invoking onAuthenticationFailedByLine.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onAuthenticationFailedByLine");
        }
    }
}
