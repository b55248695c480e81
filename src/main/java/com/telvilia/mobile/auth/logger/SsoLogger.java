/*
 * Declares the events the SSO flow logs: a page view, the viewing, declining and accepting of
 * terms for an option, and the outcome of SSO as a success or a failure.
 */
package com.telvilia.mobile.auth.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SsoLogger {
    void logPageView(
        @Nullable String referer,
        @Nullable String title,
        @Nullable String providerName,
        boolean isIdpBasedSignIn
    );

    void logTermsView(@Nullable String option);

    void logTermsDecline(@Nullable String option);

    void logTermsAccept(@Nullable String option);

    /**
     * Of all parameters in this interface, only encoding must be non-null.
     */
    void logSsoFailure(
        @Nullable String providerName,
        @Nullable String data,
        @Nullable String mime,
        boolean isIdpBasedSignIn,
        @NotNull String encoding
    );

    void logSsoSuccess(
        @Nullable String title,
        @Nullable String data,
        @Nullable String mime
    );
}
