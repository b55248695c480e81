/*
 * Callback that is invoked once an opt-in popup has been closed.
 */
package com.telvilia.mobile.domain.notification.common.optin

interface OptInPopupCloseListener {
    fun onPopupClosed()
}
