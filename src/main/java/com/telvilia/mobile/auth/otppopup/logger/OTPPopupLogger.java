/*
 * Declares the OTP popup logging calls: impression and CTA click, both tagged with an optional
 * request id, and an email click with no id.
 */
package com.telvilia.mobile.auth.otppopup.logger;

import org.jetbrains.annotations.Nullable;

public interface OTPPopupLogger {
    void logPopupImpression(@Nullable String requestId);
    void logPopupCTAClick(@Nullable String requestId);
    void logPopupEmailClick();
}
