/*
 * Single-method contract that shows a notification from a non-null ContextEventHelper and a
 * non-null handleTimer string.
 */
package com.telvilia.mobile.domain.sdp.di.wiringservice;

import com.telvilia.mobile.domain.sdp.util.ContextEventHelper;

import org.jetbrains.annotations.NotNull;

public interface HandleBarNotificationStyleService {
    /**
     * 알림을 표시한다.
     */
    void showNotification(@NotNull ContextEventHelper contextEventHelper, @NotNull String handleTimer);
}
