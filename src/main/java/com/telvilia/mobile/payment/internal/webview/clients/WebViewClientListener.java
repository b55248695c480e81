/*
 * Declares callbacks for page load start and finish and for showing an error with its URL, message
 * and description; DefaultImpls is empty.
 */
package com.telvilia.mobile.payment.internal.webview.clients;

import org.jetbrains.annotations.Nullable;

public interface WebViewClientListener {

    public void onPageStarted();

    public void onPageFinished();

    public void showErrorMessage(@Nullable String errorUrl, @Nullable String message, @Nullable String description);

    public static final class DefaultImpls {}
}
