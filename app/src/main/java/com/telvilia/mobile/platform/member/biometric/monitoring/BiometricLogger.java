/*
 * Declares the analytics calls for biometric registration and login: impressions, clicks and
 * closes for the registration and error popups, a registration-complete impression, login page
 * view, click, success and fail events, and check page views and results. Most popup and check
 * methods take the page name and location as non-null arguments, with an optional registration
 * source case. Separate nullable setter and getter pairs for source type, page location and page
 * name let an implementation keep these values between calls.
 */
package com.telvilia.mobile.platform.member.biometric.monitoring;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BiometricLogger {
    void logBiometricRegisterPopupImpression(
            @NotNull String pageName,
            @NotNull String pageLocation,
            @Nullable String biometricRegistrationSourceCase
    );

    void logBiometricRegisterPopupClose(
            @NotNull String pageName,
            @NotNull String pageLocation
    );

    void logBiometricRegisterPopupClick(
            @NotNull String pageName,
            @NotNull String pageLocation,
            @Nullable String buttonType,
            @Nullable String biometricRegistrationSourceCase
    );

    void logBiometricRegisterCompleteImpression(@Nullable String biometricRegistrationSourceCase);

    void logBiometricErrorPopupImpression(
            @NotNull String pageName,
            @NotNull String pageLocation,
            @Nullable String buttonType,
            @Nullable String biometricRegistrationSourceCase
    );

    void logBiometricErrorPopupClick(
            @NotNull String pageName,
            @NotNull String pageLocation,
            @Nullable String buttonType
    );

    void logBiometricLoginPageView();

    void logBiometricLoginClick();

    void logBiometricLoginSuccess();

    void logBiometricLoginFail();

    /**
     * Each setter takes null, so its matching getter can also return null; callers should not
     * assume a value was set.
     */
    void setSourceType(@Nullable String sourceType);

    @Nullable String getSourceType();

    void setPageLocation(@Nullable String location);

    @Nullable String getPageLocation();

    void setPageName(@Nullable String name);

    @Nullable String getPageName();

    void logLoginByOtherAccountClick();

    void logBiometricCheckPageView(
            @NotNull String pageName,
            @NotNull String pageLocation,
            @Nullable String biometricRegistrationSourceCase
    );

    void logBiometricCheckResult(
            @NotNull String pageName,
            @NotNull String pageLocation,
            @Nullable String result,
            @Nullable String reason
    );

    /**
     * Empty nested class with no members; nothing on it can be called.
     */
    final class DefaultImpls {
    }
}
