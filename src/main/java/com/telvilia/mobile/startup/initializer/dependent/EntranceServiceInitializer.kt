/*
 * Refreshes the entrance service from local data at startup: create calls initEntranceService,
 * which fetches the service from the Hilt singleton component and calls updateFromLocal.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context
import com.telvilia.mobile.BuildTargetProvider
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.UnifiedRegionInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class EntranceServiceInitializer : DependentInitializer() {
    /**
     * Exposes three bindings, though only entranceService is read in this file.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EntranceServiceInitializerEntryPoint {
        val featureFlagMap: FeatureFlagMap
        val buildTargetProvider: BuildTargetProvider
        val entranceService: EntranceService
    }

    fun initEntranceService(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            EntranceServiceInitializerEntryPoint::class.java
        )
        // updateFromLocal is invoked once per create call, and no result is checked.
        entryPoint.entranceService.updateFromLocal()
    }

    /**
     * Declares NetworkInitializer and UnifiedRegionInitializer as dependencies of this step.
     */
    override fun dependencies() = listOf(
        NetworkInitializer::class.java,
        UnifiedRegionInitializer::class.java,
    )

    override fun create(context: Context) {
        initEntranceService(context = context)
    }
}
