/*
 * Runs Firebase setup as a background startup task, but only for one A/B test variant. create
 * hands off to scheduleFirebaseInit. That method reads the A/B test map through the Hilt entry
 * point declared by FirebaseInitializer. For variant C it submits a FIREBASE_PRE_INIT task whose
 * body builds a FirebaseInitializer and calls initFirebase.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.startup.StartupAsyncTaskManager
import com.telvilia.mobile.common.startup.TaskName
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import dagger.hilt.android.EntryPointAccessors

class AdvancedFirebaseInitializer : DependentInitializer() {
    private fun runFirebaseInit(context: Context) {
        val firebaseInitializer = FirebaseInitializer()
        firebaseInitializer.initFirebase(context)
    }

    fun scheduleFirebaseInit(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            FirebaseInitializer.FirebaseInitializerEntryPoint::class.java
        )

        // Any variant other than C returns here without submitting a task, so no Firebase setup
        // starts from this class.
        if (!entryPoint.abTestMap.isC(CommonABTestMap.TC_STARTUP_FIREBASE_ASYNC_INIT)) return

        // The lambda runs as a submitted task and keeps the captured context, so Firebase setup is
        // not finished when create returns.
        StartupAsyncTaskManager.submitTask(
            taskName = TaskName.FIREBASE_PRE_INIT,
            isApplication = true
        ) {
            runFirebaseInit(context)
        }
    }

    override fun dependencies() = listOf(
        SharedPreferenceInitializer::class.java,
        ActivityOnCrashInitializer::class.java,
    )

    override fun create(context: Context) {
        scheduleFirebaseInit(context)
    }
}
