/*
 * Installs the sender that the Falcon library uses, at startup: create calls initFalcon, which
 * fetches the device user from the Hilt singleton component and installs a FalconSender built
 * around it.
 */
package com.telvilia.mobile.startup.initializer.dependent

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.tti.sender.FalconSender
import com.telvilia.mobile.startup.initializer.DependentInitializer
import com.telvilia.mobile.startup.initializer.independent.SharedPreferenceInitializer
import com.telvilia.mobile.tti.Falcon
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class FalconInitializer : DependentInitializer() {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface FalconInitializerEntryPoint {
        val deviceUser: DeviceUser
    }

    /**
     * Time To Interactive 측정 지표
     */
    fun initFalcon(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(
            context,
            FalconInitializerEntryPoint::class.java
        )
        val deviceUser = entryPoint.deviceUser
        // Each call hands setSender a new FalconSender built from the DeviceUser that the entry
        // point returns.
        Falcon.setSender(FalconSender(deviceUser))
    }

    /**
     * Only SharedPreferenceInitializer is declared as a dependency.
     */
    override fun dependencies() = listOf(
        SharedPreferenceInitializer::class.java,
    )

    override fun create(context: Context) {
        initFalcon(context = context)
    }
}
