/*
 * Declares a factory that supplies the notification interactor, a local notify handler built from
 * a Context, and a local notify action executable tied to a given listener.
 */
package com.telvilia.mobile.domain.notification.common.module

import android.content.Context

interface NotificationModelFactory {
    fun createNotificationInteractor(): INotificationInteractor
    fun createLocalNotifyActionExecutable(listener: LocalNotifyActionListener): LocalNotifyActionExecutable
    fun createLocalNotifyHandler(context: Context): ILocalNotifyHandler
}
