/*
 * Updates the opt-in widget's last update time and reads it back as a non-null string.
 */
package com.telvilia.mobile.domain.notification.interfaces.optin;

import org.jetbrains.annotations.NotNull;

public interface OptInStateHandler {

    void updateLastUpdateTimeOptInWidget();

    @NotNull
    String getLastUpdateTimeOptInWidget();
}
