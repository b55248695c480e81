/*
 * Callbacks a screen implements to host payment authentication. It supplies the activity and, when
 * present, a main view and a web view, resets the status bar, and receives either a cancel or a
 * success with a result string.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.paymentauth;

import android.app.Activity;
import android.view.View;

import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PaymentAuthHost {

    @NotNull
    Activity getPaymentAuthActivity();

    @Nullable
    View getPaymentAuthMainView();

    @Nullable
    EcommerceWebView getPaymentAuthWebView();

    void applyDefaultStatusBar();

    void onPaymentAuthCancelled();

    void onPaymentAuthSuccess(@NotNull String authResult);
}
