/*
 * Receives the Application through attachApplication and exposes start for app-state handling of
 * notifications.
 */
package com.telvilia.mobile.domain.notification.common.module

import android.app.Application

interface INotificationAppStateHandler {
    fun attachApplication(app: Application)
    fun start()
}
