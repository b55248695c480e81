/*
 * Registers the known regions with the region behavior at startup. create calls initRegions. That
 * method gets both providers from the Hilt singleton component through the nested entry point,
 * asks the behavior provider for its region behavior object, and registers every region from the
 * list provider on it in a single call.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.common.i18n.region.RegionListProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import com.telvilia.mobile.startup.initializer.IndependentInitializer

/**
 * Region 정보 초기화를 담당한다.
 */
class UnifiedRegionInitializer : IndependentInitializer() {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UnifiedRegionInitializerEntryPoint {
        val regionListProvider: RegionListProvider

        val regionBehaviorProvider: RegionBehaviorProvider
    }

    @MainThread
    fun initRegions(context: Context) {
        val entryPoint =
            EntryPointAccessors.fromApplication(context, UnifiedRegionInitializerEntryPoint::class.java) as UnifiedRegionInitializerEntryPoint

        val regionBehavior = entryPoint.regionBehaviorProvider.getRegionBehavior()
        // Converted to an array so it can be spread into the vararg registerRegions. An empty list
        // still makes the call, with no arguments.
        val regions = entryPoint.regionListProvider.regions.toTypedArray()
        regionBehavior.registerRegions(*regions)

    }

    override fun create(context: Context) {
        initRegions(context)
    }
}
