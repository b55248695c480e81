/*
 * Shows and dismisses the notification-permission popup for a Domain given through setDomain. One
 * showPopup overload takes no handler; the other takes a nullable one for the setting button.
 */
package com.telvilia.mobile.domain.notification.interfaces.mvvm.presentation.view;

import android.view.View;

import com.telvilia.mobile.domain.notification.interfaces.mvvm.mornitoring.logger.RequestNotificationPermissionLogger;
import com.telvilia.mobile.rds.units.popup.RdsPopupFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NotificationPermissionPopupViewDelegate {
    void setDomain(@NotNull RequestNotificationPermissionLogger.Domain domain);
    void showPopup();
    /**
     * The handler is a Kotlin Function2 that receives the clicked View and the RdsPopupFragment
     * and returns Unit; it may be null.
     */
    void showPopup(@Nullable Function2<? super View, ? super RdsPopupFragment, Unit> onSettingClicked);
    void dismissPopup();
}
