/*
 * Sets up Firebase and Crashlytics during app startup, and an A/B test decides how. create reads
 * the test through a Hilt entry point. Variant C skips setup entirely, variant B hands
 * initFirebase to StartupAsyncTaskManager as a task, and any other variant runs it inline.
 * initFirebase initializes the Firebase app before it fetches the Crashlytics instance, tags crash
 * reports with the device user, and then keeps two keys current on every activity resume.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.app.Activity
import android.app.Application
import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.startup.TaskName
import com.telvilia.mobile.foundation.platform.ActivityLifecycleAdapter
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class FirebaseInitializer: DependentInitializer() {
    override fun create(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, FirebaseInitializerEntryPoint::class.java)
        val abTestMap = entryPoint.abTestMap
        // Under variant C no Firebase setup happens here at all, so Crashlytics is not configured
        // and no lifecycle callback is registered by this class.
        if (abTestMap.isC(CommonABTestMap.TC_STARTUP_FIREBASE_ASYNC_INIT)) {
            return
        }
        if (abTestMap.isB(CommonABTestMap.TC_STARTUP_FIREBASE_ASYNC_INIT)) {
            // The lambda captures the same context, so initFirebase runs whenever the task manager
            // executes the FIREBASE_PRE_INIT task.
            StartupAsyncTaskManager.submitTask(TaskName.FIREBASE_PRE_INIT, true) {
                initFirebase(context)
            }
        } else {
            initFirebase(context)
        }
    }

    override fun dependencies(): List<Class<out SingletonInitializer>> {
        return listOf<Class<out SingletonInitializer>>(
            SharedPreferenceInitializer::class.java,
            ActivityOnCrashInitializer::class.java,
            AppMonitoringPlatformInitializer::class.java,
        )
    }

    internal fun initFirebase(context: Context) {
        // The application context must be an Application, or this cast throws.
        val appContext = context.applicationContext as Application
        val entryPoint = EntryPointAccessors.fromApplication(context, FirebaseInitializerEntryPoint::class.java)
        val deviceUser = entryPoint.deviceUser

        // This must come before every FirebaseCrashlytics.getInstance call, here and in the resume
        // callback, because Crashlytics depends on the default Firebase app.
        FirebaseApp.initializeApp(appContext)

        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCrashlyticsCollectionEnabled(true)
        crashlytics.setUserId(deviceUser.getUuid())
        crashlytics.setCustomKey("INSTALL_MARKET", deviceUser.getInstallMarketInfo())

        // Each resume overwrites both keys, so a crash report carries the simple class name of the
        // last resumed activity and the WebView version read through it.
        appContext.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityResumed(activity: Activity) {
                FirebaseCrashlytics.getInstance().setCustomKey("LATEST_ACTIVITY", activity.javaClass.simpleName)
                FirebaseCrashlytics.getInstance().setCustomKey("CHROMIUM_VERSION", DeviceInfoUtil.getWebViewVersion(activity))
            }
        })
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface FirebaseInitializerEntryPoint {
        val deviceUser: DeviceUser
        val abTestMap: ABTestMap
    }
}
