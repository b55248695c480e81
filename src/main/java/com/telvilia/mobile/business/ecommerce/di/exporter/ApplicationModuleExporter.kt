/*
 * Exposes the app-wide DeviceUser from the Hilt singleton graph as a module entry keyed by
 * CommonModule.DEVICE_USER. Each call to createModules looks the instance up through the nested
 * entry point and returns it in a one-element list.
 */
package com.telvilia.mobile.business.ecommerce.di.exporter

import android.content.Context
import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.duplo.ModuleExporter
import com.telvilia.mobile.duplo.ModuleInfo
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class ApplicationModuleExporter : ModuleExporter<ABTestInfo>() {

    override fun createModules(applicationContext: Context): List<ModuleInfo<*>> {

        val entryPoint: ApplicationModuleExporterEntryPoint = EntryPoints.get(
            applicationContext,
            ApplicationModuleExporterEntryPoint::class.java
        )

        return listOf(
            ModuleInfo(
                CommonModule.DEVICE_USER,
                entryPoint.deviceUser
            )
        )
    }

    /**
     * Installed in SingletonComponent, so the EntryPoints.get lookup above needs a context whose
     * application owns that component.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ApplicationModuleExporterEntryPoint {
        val deviceUser: DeviceUser
    }
}
