/*
 * Adds Branch SDK hooks to the marketing analytics logger: initialise when an Activity starts,
 * re-initialise on a new Intent, log events coming from web content with an item Uri, and record a
 * country for VPN state.
 */
package com.telvilia.mobile.common.logger;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface BranchLogger extends MarketingAnalyticLogger {
    void initBranchSdkAtOnStart(@NotNull Activity activity);
    void reInitBranchSdkAtOnNewIntent(@NotNull Activity activity, @NotNull Intent intent);
    void logFromWeb(@NotNull String webEventType, @NotNull Uri itemUri);
    void setVpnState(@NotNull String country);
}
