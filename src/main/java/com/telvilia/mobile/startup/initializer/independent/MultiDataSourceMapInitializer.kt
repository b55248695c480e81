/*
 * Puts the singleton-scoped feature flag and A/B test map instances from the Hilt graph into the
 * static setters of FeatureFlagMap and ABTestMap during app startup. androidx.startup calls
 * create, which fetches both through a Hilt entry point.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.content.Context
import androidx.annotation.MainThread
import androidx.startup.Initializer
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.dependent.FeatureControlInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * ABTest 및 FeatureFlag 정보를 제공하는 MultiSouceMap을 초기화한다.
 * FeatureControl이 먼저 초기화 되어야 한다.
 */
class MultiDataSourceMapInitializer : DependentInitializer() {

    /**
     * androidx.startup initializes every class listed here before it calls create on this one.
     */
    override fun dependencies(): List<Class<out Initializer<*>?>?> = listOf(FeatureControlInitializer::class.java)

    /**
     * Entry point that exposes the two maps from the singleton component, because androidx.startup
     * creates initializers itself and Hilt does not inject them.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface MultiSourceMapInitializerEntryPoint {
        val featureFlagMap: FeatureFlagMap
        val abTestMap: ABTestMap
    }

    @MainThread
    fun initDataSourceMaps(context: Context) {
        // Resolves against the application's component, so any Context from the app works here.
        val entryPoint = EntryPointAccessors.fromApplication(context, MultiSourceMapInitializerEntryPoint::class.java) as MultiSourceMapInitializerEntryPoint
        FeatureFlagMap.setFeatureFlagMap(entryPoint.featureFlagMap)
        ABTestMap.setImplementation(entryPoint.abTestMap)
    }

    override fun create(context: Context) {
        initDataSourceMaps(context)
    }
}
