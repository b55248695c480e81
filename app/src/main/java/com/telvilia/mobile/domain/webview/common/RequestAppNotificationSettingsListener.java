/*
 * Callback a host implements to request app notification settings.
 */
package com.telvilia.mobile.domain.webview.common;

public interface RequestAppNotificationSettingsListener {
    void onRequestAppNotificationSettings();
}
