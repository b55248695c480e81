/*
 * Builds two FilterTtiLogger setups that differ only in sender and key. The exposed one is keyed
 * filter_exposed_tti; the drawer one is keyed filter_drawer_tti, and its sender gets page type and
 * page key srp. Each call looks up the DeviceUser in ModuleManager and creates a new time
 * provider, analyzer, calculator and task factory, so loggers share no timing state.
 */
package com.telvilia.mobile.commonui.filter.tti.logger

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.filter.tti.FilterTtiAnalyzer
import com.telvilia.mobile.commonui.filter.tti.TimeAnalyzerTaskFactoryImpl
import com.telvilia.mobile.commonui.filter.tti.sender.ExposedFilterTtiSender
import com.telvilia.mobile.commonui.filter.tti.sender.FilterDrawerTtiSender
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.tti.BasicCalculator
import com.telvilia.mobile.tti.SystemRelativeTimeProvider

class FilterTtiLoggerFactoryImpl : FilterTtiLoggerFactory {
    override fun createExposedFilterTtiLogger(): FilterTtiLogger {
        val deviceUser: DeviceUser = ModuleManager.get(CommonModule.DEVICE_USER)
        // dispatcher and stopDelay are left at their defaults, Dispatchers.Default and 100 ms.
        return FilterTtiLogger(
            sender = ExposedFilterTtiSender(deviceUser),
            key = "filter_exposed_tti",
            timeProvider = SystemRelativeTimeProvider(),
            analyzer = FilterTtiAnalyzer(),
            calculator = BasicCalculator(),
            timeAnalyzerTaskFactory = TimeAnalyzerTaskFactoryImpl()
        )
    }

    override fun createFilterDrawerTtiLogger(): FilterTtiLogger {
        val deviceUser: DeviceUser = ModuleManager.get(CommonModule.DEVICE_USER)
        return FilterTtiLogger(
            sender = FilterDrawerTtiSender(
                pageType = "srp",
                pageKey = "srp",
                deviceUser = deviceUser
            ),
            key = "filter_drawer_tti",
            timeProvider = SystemRelativeTimeProvider(),
            analyzer = FilterTtiAnalyzer(),
            calculator = BasicCalculator(),
            timeAnalyzerTaskFactory = TimeAnalyzerTaskFactoryImpl()
        )
    }

}
