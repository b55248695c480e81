/*
 * Records diagnostic events about the Branch integration: a VPN country, purchase reports with
 * their outcome and counts, and the results of SDK init and re-init. The order ID and product ID
 * sum may be null. Failure calls carry the BranchError or Exception, and trackInitError also takes
 * a start time as a long. Re-init on a new Intent has a separate start call plus separate success
 * and failure calls, and the result calls are tagged with the web event type.
 */
package com.telvilia.mobile.common.logger;

import io.branch.referral.BranchError;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BranchLoggerTracker {
    void setVpnState(@NotNull String country);
    void trackPurchase(@NotNull Map<String, String> params);
    void trackPurchaseEventSuccess(@Nullable String orderId, @NotNull String channel);
    void trackPurchaseEventFail(@Nullable String orderId, @NotNull String channel, @Nullable Exception error);
    void trackPurchaseCount(@Nullable String orderId, @Nullable String productIdSum, @NotNull String price, boolean success);
    void trackInitError(@NotNull BranchError error, @NotNull String webEventType, long startTime);
    void trackReInitOnNewIntent();
    void trackReInitOnNewIntentSuccess(@NotNull String webEventType);
    void trackReInitOnNewIntentFail(@NotNull BranchError error, @NotNull String webEventType);
}
