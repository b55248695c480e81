/*
 * Declares one method that receives a nullable URL to check.
 */
package com.telvilia.mobile.payment.internal.webview.clients;

import org.jetbrains.annotations.Nullable;

public interface IWebSecurityChecker {
    void webSecurityCheck(@Nullable String url);
}
