/*
 * Declares the analytics calls made across the login flow: screen views, button and toggle clicks,
 * login attempts and their outcomes, country code picker use, and pincode screen actions.
 * Implementations get only what the caller passes. Most identity fields (email, mobile, method,
 * entry point) are nullable, so any of them can arrive as null.
 */
package com.telvilia.mobile.platform.member.biz.core.login.logger;

import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpressionForErrorCode;
import com.telvilia.mobile.platform.member.schema.core.MemberLoginMethodClick;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LoginLogger {
    void logLoginView(@Nullable String entryPoint, @Nullable String campaign, @NotNull String loginDesc, @Nullable String method);
    void logTogglePasswordVisibilityClicked(boolean visible);
    void logToggleAutoLoginCheckboxClicked(boolean visible);
    void logWrongPassword10Times(boolean autoLogin, @Nullable String emailId, @Nullable String mobile, @Nullable String method);
    void logEditEmail();
    void logPincodeLimitRetry();
    void logPincodeFaqClick();
    /**
     * This login-failure variant also carries the login channel as the schema's LoginBy enum,
     * which must not be null.
     */
    void logLoginFailedWithErrorCode(@NotNull MemberLoginFailImpressionForErrorCode.LoginBy loginBy, boolean autoLogin, @Nullable String emailId, @Nullable String mobile, @Nullable String method);

    void logJoinClicked(@Nullable String entryPoint);

    /**
     * There are two overloads. This one adds whether the ID or the password path was chosen, plus
     * the identity fields. The next one takes only the required entry point.
     */
    void logClickFindIdPw(@NotNull String entryPoint, boolean findId, @Nullable String emailId, @Nullable String mobile);
    void logClickFindIdPw(@NotNull String entryPoint);

    void logLoginClicked(boolean autoLogin, @Nullable String emailId, @Nullable String mobile);
    void logLoginSucceeded(boolean autoLogin, @Nullable String emailId, @Nullable String mobile);
    void logLoginFailed(boolean autoLogin, @Nullable String emailId, @Nullable String mobile, @Nullable String method);

    void logOtpLoginClicked(@Nullable String entryPoint);
    void logOtpLoginImpression();

    void logCountryCodeClick();
    void logCountryCodeFinderClick(@Nullable String countryCodeName);
    void logLoginMethodClicked(@NotNull MemberLoginMethodClick.LoginBy method, @Nullable String entryPoint);

    /**
     * Unlike the other login calls, the auto-login flag here is passed as a nullable String rather
     * than a boolean.
     */
    void logPhoneLoginClicked(@Nullable String mobile, @Nullable String autoLogin);
    void logPhoneVerificationErrorImpression(@Nullable String errorMessage);
    void logPincodeBackClick();
    void logCountryCodeFinderImpression();
}
