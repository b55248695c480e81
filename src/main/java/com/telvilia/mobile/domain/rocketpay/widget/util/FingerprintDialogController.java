/*
 * Sits between a fingerprint helper and the caller's callback, showing each authentication step in
 * one TextView and delaying the forwarded result so the user can read it. Failures and help
 * messages turn the text red, and after ERROR_TIMEOUT_MILLIS the text goes back to the black
 * sensor prompt. A non-self error is shown first and forwarded after the same delay, while a
 * success shows the recognized message and is forwarded after SUCCESS_DELAY_MILLIS. All delays are
 * posted to the TextView's message queue.
 */
package com.telvilia.mobile.domain.rocketpay.widget.util;

import android.content.res.Resources;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.rocketpay.fingerprint.FingerprintHelper;

public class FingerprintDialogController implements FingerprintHelper.SelfCanceledCallback {
    private final TextView errorTextView;
    private final FingerprintHelper.SelfCanceledCallback callback;
    // One instance for posting and removing, so a pending reset can be cancelled
    private final Runnable resetErrorTextRunnable = this::initErrorTextView;

    private static final long SUCCESS_DELAY_MILLIS = 1000L;
    private static final long ERROR_TIMEOUT_MILLIS = 1000L;

    public FingerprintDialogController(TextView errorTextView, FingerprintHelper.SelfCanceledCallback self) {
        this.errorTextView = errorTextView;
        callback = self;
        initErrorTextView();
    }

    private void initErrorTextView() {
        errorTextView.setTextColor(errorTextView.getResources().getColor(R.color.black_111111));
        errorTextView.setText(com.telvilia.mobile.domain.rocketpay.R.string.rocketpay_fingerprint_on_the_sensor);
    }

    /**
     * The old reset is removed before the new one is posted, so only one is ever pending. An error
     * arriving 0.8 s after another therefore keeps its red text for a full second, instead of
     * being reset 0.2 s later by the earlier post.
     */
    private void showError(CharSequence error) {
        errorTextView.setText(error);
        errorTextView.setTextColor(errorTextView.getResources().getColor(R.color.red_ed5b5b));
        errorTextView.removeCallbacks(resetErrorTextRunnable);
        errorTextView.postDelayed(resetErrorTextRunnable, ERROR_TIMEOUT_MILLIS);
    }

    /**
     * Self-cancelled errors go to the callback at once and show nothing. Other errors are shown,
     * then forwarded after one second, close to when the text resets. The forwarding lambda is a
     * separate Runnable, so removeCallbacks on the reset runnable does not cancel it.
     */
    @Override
    public void onAuthenticationError(boolean isSelf, int errMsgId,
            CharSequence errString) {
        if (isSelf) {
            callback.onAuthenticationError(true, errMsgId, errString);
        } else {
            showError(errString);
            errorTextView.postDelayed(() -> callback.onAuthenticationError(false, errMsgId, errString), ERROR_TIMEOUT_MILLIS);
        }
    }

    @Override
    public void onAuthenticationFailed() {
        showError(errorTextView.getResources()
                .getString(com.telvilia.mobile.domain.rocketpay.R.string.rocketpay_fingerprint_not_recognized));
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        showError(helpString);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        // Cancelling a pending reset stops the recognized message from being overwritten by the
        // sensor prompt during the one-second wait before the callback.
        errorTextView.removeCallbacks(resetErrorTextRunnable);
        Resources resources = errorTextView.getResources();
        errorTextView.setTextColor(resources.getColor(R.color.black_111111));
        errorTextView.setText(com.telvilia.mobile.domain.rocketpay.R.string.rocketpay_fingerprint_recognized);
        errorTextView.postDelayed(()-> callback.onAuthenticationSucceeded(result), SUCCESS_DELAY_MILLIS);
    }
}
