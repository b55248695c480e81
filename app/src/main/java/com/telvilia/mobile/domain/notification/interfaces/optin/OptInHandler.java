/*
 * Opt-in popup contract. It shows the opt-in popup and the system-setting popup, sends the
 * marketing-push setting, and handles the settings dialog's go and close buttons through its
 * DialogInterface. Activity and close-listener parameters are nullable, so implementations must
 * handle either one being absent.
 */
package com.telvilia.mobile.domain.notification.interfaces.optin;

import android.app.Activity;
import android.content.DialogInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OptInHandler {

    void showOptInPopUp(@Nullable final Activity activity, @Nullable final OptInPopupCloseListener closedListener);

    void showSystemSettingPopUp(@Nullable final Activity activity);

    void sendMarketingPushSettingrOn(@Nullable final Activity activity, @Nullable final OptInPopupCloseListener closedListener);

    void onGoSettingClicked(@NotNull final DialogInterface dialog);

    void onCloseSettingClicked(@NotNull final DialogInterface dialog);

    /**
     * Stores another OptInHandler, possibly null, which getDecorator returns; the interface does
     * not say how calls reach it.
     */
    void setDecorator(@Nullable OptInHandler handler);

    @Nullable
    OptInHandler getDecorator();
}
