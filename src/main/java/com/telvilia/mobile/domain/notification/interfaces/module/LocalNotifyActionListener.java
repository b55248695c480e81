/*
 * Receives a scheme string through requestWebView; NotificationModelProvider takes one to build a
 * LocalNotifyActionExecutable.
 */
package com.telvilia.mobile.domain.notification.interfaces.module;

public interface LocalNotifyActionListener {
    void requestWebView(String scheme);
}
