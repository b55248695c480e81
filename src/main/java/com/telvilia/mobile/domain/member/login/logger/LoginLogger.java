/*
 * Contract for recording login-screen analytics events, covering screen views, clicks, login
 * success and failure, password visibility toggles and two-factor screen actions.
 * LoginTrackerLogger implements it by sending schema events.
 */
package com.telvilia.mobile.domain.member.login.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LoginLogger {

    void logAccountInfoFind(@NonNull String type);

    void logLoginView(@Nullable String referrer);

    void logLoginClick();

    void logJoinClick();

    void logLoginSuccess(boolean isPopup);

    void logLoginFail();

    void logLoginFailWithFlag(boolean isTwoFaRequired);

    void logPasswordVisibility(boolean visible);

    void logTwoFactorFaqClick();

    void logTwoFactorBack();

    void logTwoFactorRetryImpression();
}
