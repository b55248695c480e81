/*
 * Declares one method that subscribes a handler using an owning Activity.
 */
package com.telvilia.mobile.common.appsflyer;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public interface AppsFlyerDeepLinkHandler {
    void subscribe(@NotNull Activity owner);
}
