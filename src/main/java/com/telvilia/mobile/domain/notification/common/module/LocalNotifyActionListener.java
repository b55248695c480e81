/*
 * Single-method callback that receives an action string.
 */
package com.telvilia.mobile.domain.notification.common.module;

public interface LocalNotifyActionListener {
    void onAction(String action);
}
