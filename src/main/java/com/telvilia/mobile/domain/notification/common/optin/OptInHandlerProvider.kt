/*
 * Returns the OptInHandler, which is looked up through NotificationModule.OPTIN_HANDLER_PROVIDER.
 */
package com.telvilia.mobile.domain.notification.common.optin

interface OptInHandlerProvider {
    fun getOptInHandler(): OptInHandler
}
