/*
 * Callbacks for a fingerprint guide: shown after a delay, and dismissed.
 */
package com.telvilia.mobile.platform.member.biometric.presentation;

public interface FingerprintGuideUiCallback {
    void onShownAfterDelay();

    void onDismiss();
}
