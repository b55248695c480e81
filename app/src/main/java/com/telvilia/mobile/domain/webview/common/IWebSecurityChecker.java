/*
 * Single hook that runs a web security check for a stage, which may be null.
 */
package com.telvilia.mobile.domain.webview.common;

import org.jetbrains.annotations.Nullable;

public interface IWebSecurityChecker {

    void webSecurityCheck(@Nullable final String stage);
}
