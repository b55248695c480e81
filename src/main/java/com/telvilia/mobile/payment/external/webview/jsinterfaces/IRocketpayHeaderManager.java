/*
 * Declares a header holder: updateToken accepts a nullable token, and getHeader returns a non-null
 * String-to-String map.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IRocketpayHeaderManager {
    void updateToken(@Nullable String token);

    @NotNull
    Map<String, String> getHeader();
}
