/*
 * Exports three providers, for locale, region and currency behavior, as module entries keyed by
 * I18nModule constants. createModules reads each one from CommonModuleEntryPoint and returns them
 * in that fixed order.
 */
package com.telvilia.mobile.business.ecommerce.di.exporter

import android.content.Context
import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.duplo.ModuleExporter
import com.telvilia.mobile.duplo.ModuleInfo
import com.telvilia.mobile.i18n.module.I18nModule
import dagger.hilt.android.EntryPointAccessors

class I18nModuleExporter : ModuleExporter<ABTestInfo>() {

    override fun createModules(applicationContext: Context): List<ModuleInfo<*>> {

        // fromApplication reaches the application object from the passed context, so the providers
        // come from the singleton graph.
        val entryPoint: CommonModuleEntryPoint = EntryPointAccessors.fromApplication(
            applicationContext,
            CommonModuleEntryPoint::class.java
        )

        return listOf(
            ModuleInfo(
                I18nModule.LOCALE_BEHAVIOR_PROVIDER,
                entryPoint.localeBehaviorProvider
            ),
            ModuleInfo(
                I18nModule.REGION_BEHAVIOR_PROVIDER,
                entryPoint.regionBehaviorProvider
            ),
            ModuleInfo(
                I18nModule.CURRENCY_BEHAVIOR_PROVIDER,
                entryPoint.currencyBehaviorProvider
            )
        )
    }
}
