/*
 * Runs an optional startup-delay experiment: create resolves CachedABTestSharedPref through the
 * Hilt entry point Ep, and when an experiment value is cached it passes that value's map to
 * AMP.setExtras before blocking the calling thread for its delay.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context

import com.telvilia.mobile.common.module.CachedABTestSharedPref
import com.telvilia.mobile.monitoring.AMP
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class StartupTimeExperimentalInitializer : DependentInitializer() {
	fun runStartupTimeExperiment(context: Context) {
		val abTestSharedPref = EntryPointAccessors.fromApplication(context, Ep::class.java).getCachedABTestSharedPref()
		// A null experiment ends the call here, so no extras are set and no delay happens;
		// Thread.sleep reads delayTime as milliseconds and throws on a negative value.
		val sleepTime = abTestSharedPref.getStartupTimeExperiment() ?: return
		AMP.setExtras(sleepTime.toMap())
		// Deliberately delays startup by the experiment's configured time
		Thread.sleep(sleepTime.delayTime)
	}

	override fun create(context: Context) {
		runStartupTimeExperiment(context)
	}

	override fun dependencies(): List<Class<out SingletonInitializer>> = listOf(
        AppMonitoringPlatformInitializer::class.java,
        SharedPreferenceInitializer::class.java
    )

	@InstallIn(SingletonComponent::class)
	@EntryPoint
	interface Ep {
		fun getCachedABTestSharedPref(): CachedABTestSharedPref
	}
}
