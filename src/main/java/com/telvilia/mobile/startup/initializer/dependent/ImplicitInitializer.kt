/*
 * Starts implicit logging with a new ImplicitLogSenderImpl and registers a provider that tells
 * ImplicitManager whether log folding is on. The provider is a lambda over the Hilt entry point,
 * so the A/B test is checked each time ImplicitManager invokes it, not once at startup.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context
import com.telvilia.mobile.common.logger.ImplicitLogSenderImpl
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.implicitlogging.ImplicitManager
import com.telvilia.mobile.startup.initializer.DependentInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Implicit Logging은 MollyLoggerInitializer 이후에 실행됨
 */
class ImplicitInitializer: DependentInitializer() {
    override fun create(context: Context) {
        ImplicitManager.initialize(context, ImplicitLogSenderImpl())

        // Init Lambda
        val entryPoint = EntryPointAccessors.fromApplication(context, ImplicitInitializerEntryPoint::class.java)
        // The entry point is looked up once, just above, and captured by this lambda for all later
        // calls.
        ImplicitManager.setFoldLogProvider {
            isLogFoldEnabled(entryPoint)
        }
    }

    override fun dependencies(): List<Class<out SingletonInitializer>> {
        return listOf<Class<out SingletonInitializer>>(
            MollyLoggerInitializer::class.java,
        )
    }

    /**
     * Folding is on only for variant B of TC_LOG_FOLD, and every other variant returns false.
     */
    private fun isLogFoldEnabled(entryPoint: ImplicitInitializerEntryPoint): Boolean {
        return entryPoint.abTestMap.isB(CommonABTestMap.TC_LOG_FOLD)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface ImplicitInitializerEntryPoint {
        val abTestMap: ABTestMap
    }
}
