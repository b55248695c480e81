/*
 * Sets up RDS in two phases. initRds reads its bindings through the nested entry point and
 * synchronously passes the CrashlyticsWrapper and theme provider to the same-named RdsInitializer
 * in the base package. It then submits an SDUI_PRE_INIT task to StartupAsyncTaskManager. That task
 * runs preInitSduiBinders, which resolves the lazily provided binder map and hands it to
 * LegoDataBinderFactory. Building the map is therefore deferred from initRds to whenever the task
 * runs.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.abtest.extentions.ABTestManager
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.startup.TaskName
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.LegoDataBinderFactory
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.SingleLegoDataBinderFactory
import com.telvilia.mobile.startup.initializer.IndependentInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * RDS를 위한 설정을 한다.
 *
 * Crashlytics 설정 및 [ApplicationThemeProvider] 설정 등을 담당한다.
 */
class RdsInitializer : IndependentInitializer() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface RdsInitializerEntrypoint {
        val crashlyticsWrapper: CrashlyticsWrapper
        val applicationThemeProvider: ApplicationThemeProvider
        /**
         * Wrapped in dagger.Lazy so that getting the entry point does not build the map or its
         * factories; that happens only on the first get call.
         */
        val sduiDomainBinderMap: dagger.Lazy<MutableMap<ViewType, SingleLegoDataBinderFactory>>
        val abTestManager: ABTestManager
    }

    @MainThread
    fun initRds(context: Context) {
        val entrypoint =
            EntryPointAccessors.fromApplication(
                context,
                RdsInitializerEntrypoint::class.java,
            ) as RdsInitializerEntrypoint
        com.telvilia.mobile.RdsInitializer.init(
            entrypoint.crashlyticsWrapper,
            entrypoint.applicationThemeProvider,
        )

        // The lambda captures entrypoint, so the task can read the binder map after initRds has
        // returned. When the task actually runs depends on StartupAsyncTaskManager.
        StartupAsyncTaskManager.submitTask(
            TaskName.SDUI_PRE_INIT,
            false,
        ) {
            preInitSduiBinders(entrypoint)
        }
    }

    private fun preInitSduiBinders(entrypoint: RdsInitializerEntrypoint) {
        // get resolves the Lazy on its first call, so the binder map is built inside the submitted
        // task, not in initRds.
        LegoDataBinderFactory.setDomainBinderMap(entrypoint.sduiDomainBinderMap.get())
    }

    override fun create(context: Context) {
        initRds(context)
    }
}
