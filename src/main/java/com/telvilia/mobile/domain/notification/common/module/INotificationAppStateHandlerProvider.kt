/*
 * Supplies the INotificationAppStateHandler, which is registered under a NotificationModule key.
 */
package com.telvilia.mobile.domain.notification.common.module

interface INotificationAppStateHandlerProvider {
    fun getAppStateHandler(): INotificationAppStateHandler
}
