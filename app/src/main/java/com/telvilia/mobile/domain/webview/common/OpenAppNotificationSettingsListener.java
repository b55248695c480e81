/*
 * Callback a host implements to open app notification settings.
 */
package com.telvilia.mobile.domain.webview.common;

public interface OpenAppNotificationSettingsListener {
    void onOpenAppNotificationSettingsWithResult();
}
