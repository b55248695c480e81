/*
 * Contract for email/password login, phone-number login and the two-factor token request, each
 * reporting asynchronously through a callback. LoginCallback splits outcomes across many methods:
 * plain success or failure, error-code failures, locked, pending or dormant accounts, repeated
 * wrong passwords, two-factor requirements and usage restrictions. An implementer must therefore
 * route each server result to the matching branch. requestUserToken reports to the separate
 * TwoFactorCallback, and cancelLogin is the hook for dropping a pending request.
 */
package com.telvilia.mobile.platform.member.biz.core.login.network.interactor;

import com.telvilia.mobile.platform.member.biz.core.login.dto.PhoneNumberLoginRequestVO;
import com.telvilia.mobile.platform.member.biz.core.login.network.interactor.callback.TwoFactorCallback;
import com.telvilia.mobile.platform.member.dto.LoginRequestParam;
import com.telvilia.mobile.platform.member.dto.MemberLoginVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginInteractor {
    interface LoginCallback {
        void onLoginSuccess(@Nullable MemberLoginVO memberLoginVO);

        void onLoginFailed(@Nullable String errorMessage);

        /**
         * Argument order here is (errorCode, errorMessage); onEmailLoginFailedWithErrorCode takes
         * them the other way round, so callers must match each signature.
         */
        void onOtpLoginFailedWithErrorCode(@Nullable String errorCode, @Nullable String errorMessage);

        void onPhoneLoginSuccess(@Nullable MemberLoginVO memberLoginVO);

        void onPhoneLoginFailed(@Nullable String errorMessage);

        void onFindIdPasswordClicked(@NotNull String message);

        void onFindIdClicked();

        void onFindPwClicked();

        void onWrongPasswordEnableOtpLogin(@Nullable MemberLoginVO memberLoginVO, @Nullable String message);

        void onWrongPassword10Times(@Nullable String message);


        void onPhonePasswordLogin(@Nullable MemberLoginVO memberLoginVO);

        void onSubscribeUser(@Nullable String email);

        void onAccountStatusLocked(@Nullable MemberLoginVO memberLoginVO, @Nullable String message);

        void onAccountStatusPending(@Nullable MemberLoginVO memberLoginVO, @Nullable String errorMessage);

        void onAccountDormant(@Nullable MemberLoginVO memberData, @Nullable String errorMessage);

        void setDoubleClick(boolean allow);

        void onDataFailed();

        void onTwoFactorAuthRequired(@Nullable MemberLoginVO memberLoginVO);

        /**
         * Message comes first and code second, the reverse of onOtpLoginFailedWithErrorCode.
         */
        void onEmailLoginFailedWithErrorCode(@Nullable String errorMessage, @Nullable String errorCode);

        void onUsageRestricted(@Nullable String title, @Nullable MemberLoginVO memberLoginVO);
    }

    void login(@NotNull LoginRequestParam requestParam, @NotNull LoginCallback callback);

    /**
     * Unlike login, the callback may be null, so implementations must cope with having no one to
     * notify.
     */
    void phoneNumberLogin(@NotNull PhoneNumberLoginRequestVO requestVO, @Nullable LoginCallback callback);

    /**
     * The result goes to TwoFactorCallback rather than LoginCallback.
     */
    void requestUserToken(@NotNull String email, @NotNull String pw, @NotNull String loginVisitKey, @NotNull TwoFactorCallback twoFactorCallback);

    void cancelLogin();
}
