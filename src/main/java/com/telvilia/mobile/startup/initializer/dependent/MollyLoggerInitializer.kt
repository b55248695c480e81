/*
 * Hands Molly logger setup to the IMollyInitializer bound in the Hilt singleton component and
 * passes it the startup context. The setup work itself is in that bound implementation. This class
 * only obtains it and calls init once, after shared-preference, feature-control and app-version
 * setup, which are declared as dependencies.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context
import com.telvilia.mobile.business.ecommerce.initializer.IMollyInitializer
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.logger.CurrentTimeProvider
import com.telvilia.mobile.logger.SessionMetaDataProvider
import com.telvilia.mobile.platform.member.biz.core.login.network.CacheLanguageConfigurationProvider
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class MollyLoggerInitializer: DependentInitializer() {
    override fun create(context: Context) {
        // fromApplication reaches the singleton component through the context's application, so
        // any Context belonging to this app works here.
        val entryPoint = EntryPointAccessors.fromApplication(context, MollyLoggerInitializerEntryPoint::class.java)
        entryPoint.mollyInitializer.init(context)
    }

    override fun dependencies(): List<Class<out SingletonInitializer>> {
        return listOf<Class<out SingletonInitializer>>(
            SharedPreferenceInitializer::class.java,
            FeatureControlInitializer::class.java,
            AppVersionInitializer::class.java,
        )
    }

    /**
     * Hilt generates the implementation of this interface. Each property is an accessor for a
     * binding in SingletonComponent, and create reads only mollyInitializer.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    internal interface MollyLoggerInitializerEntryPoint {
        val deviceUser: DeviceUser
        val abTestMap: ABTestMap

        val crashlyticsWrapper: CrashlyticsWrapper
        val cacheLanguageConfigurationProvider: CacheLanguageConfigurationProvider
        val languageConfigurationProvider: LanguageConfigurationProvider
        val localeBehaviorProvider: LocaleBehaviorProvider
        val regionBehaviorProvider: RegionBehaviorProvider
        val networkUtilProvider: NetworkUtilProvider
        val sessionMetaDataProvider: SessionMetaDataProvider
        val mollyCurrentTimeProvider: CurrentTimeProvider

        /**
         * The concrete type behind this property is decided by its Hilt binding, not in this
         * class.
         */
        val mollyInitializer: IMollyInitializer
    }
}
