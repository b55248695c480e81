/*
 * Declares three operations: setup, taking a non-null onComplete string, a timeout and optional
 * transaction and session IDs; continue, taking a JWT and an onValidate string; and a session ID
 * request.
 */
package com.telvilia.mobile.payment.internal.webview.interfaces;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CardinalInterface {
    void cardinalSetup(@NotNull String onComplete, int timeout, @Nullable String transactionID, @Nullable String consumerSessionID);
    void cardinalContinue(@NotNull String jwt, @NotNull String onValidate);
    void cardinalGetSessionId();
}
