/*
 * Factory for the module's local-notify action, local-notify handler and notification interactor.
 * NotificationModuleExporter registers an implementation of it.
 */
package com.telvilia.mobile.domain.notification.common.module

import android.content.Context

interface NotificationModelProvider {
    fun createLocalNotifyAction(listener: LocalNotifyActionListener): LocalNotifyActionExecutable
    fun getNotificationInteractor(): INotificationInteractor
    fun createLocalNotifyHandler(context: Context): ILocalNotifyHandler
}
