/*
 * Prepares notifications at startup. create calls initNotifications. That method first sets up
 * channels through NotificationChannelManager, but only when VersionUtils.isOreoOrAbove is true,
 * in line with channels arriving in API 26. It then reads NotificationAppStateHandler from the
 * Hilt singleton component through the nested entry point and calls initLazy with the application.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.app.Application
import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.domain.notification.interfaces.channel.NotificationChannelManager
import com.telvilia.mobile.domain.notification.interfaces.module.NotificationAppStateHandler
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.startup.initializer.IndependentInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Notification 모듈을 시작하기 위한 설정을 한다. 그리고 Notification 생성을 위한 Channel Setting을 진행한다.
 * Channel 관련 설정은 지원되는 Android Version에서만 진행 한다.
 */
class NotificationInitializer : IndependentInitializer() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface NotificationInitializerEntryPoint {
        val notificationAppStateHandler: NotificationAppStateHandler
    }

    @MainThread
    fun initNotifications(context: Context){
        // On older versions only the channel setup is skipped; the app state handler below still
        // runs.
        if (VersionUtils.isOreoOrAbove()) {
            NotificationChannelManager.initialize(context as Application)
        }

        val entryPoint = EntryPointAccessors.fromApplication(context, NotificationInitializerEntryPoint::class.java) as NotificationInitializerEntryPoint
        // This cast also requires the Application instance. On older versions it is the first cast
        // reached.
        entryPoint.notificationAppStateHandler.initLazy(context as Application)
    }


    override fun create(context: Context) {
        initNotifications(context)
    }
}
