/*
 * No-argument callback passed to OptInHandler popups as their close listener.
 */
package com.telvilia.mobile.domain.notification.interfaces.optin;

public interface OptInPopupCloseListener {
    void onClosed();
}
