/*
 * Extends MarketingAnalyticLogger with init, setting and clearing the user id, and a currency
 * string. setUserId declares NoSuchAlgorithmException, so callers must handle it.
 */
package com.telvilia.mobile.common.logger;

import java.security.NoSuchAlgorithmException;

import org.jetbrains.annotations.NotNull;

public interface FirebaseAnalyticsLogger extends MarketingAnalyticLogger {
    void init();

    void clearUserId();

    @NotNull
    String currency();

    void setUserId(@NotNull String memberId) throws NoSuchAlgorithmException;
}
