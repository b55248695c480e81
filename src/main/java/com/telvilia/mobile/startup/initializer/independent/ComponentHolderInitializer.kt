/*
 * Fills two static holders from the Hilt singleton graph at startup. create calls
 * initComponentHolder. That method reads eight bindings through the nested entry point and passes
 * seven of them, along with the context, to ComponentHolder.initialize. It then gives the
 * remaining ABTestManager to ABTestManagerHolder.setManager, so the two holders are filled in that
 * order.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.abtest.extentions.ABTestManager
import com.telvilia.mobile.common.abtest.data.ABTestInteractor
import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.ComponentHolder
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.startup.initializer.IndependentInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * ComponentHolder를 사용하기 위한 초기화를 수행한다.
 */
class ComponentHolderInitializer : IndependentInitializer() {

    /**
     * Each property must match a binding available in SingletonComponent. Adding a property
     * without one fails at compile time, not at startup.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ComponentHolderEntryPoint {
        val networkUtilProvider: NetworkUtilProvider
        val referrerStore: ReferrerStore
        val abTestInteractor: ABTestInteractor
        val abTestManager: ABTestManager
        val gsonProvider: CommonGsonProvider
        val jsonExtractorManager: JsonExtractorManager
        val coupangNetwork: CoupangNetwork
        val deviceUser: DeviceUser
    }
    @MainThread
    fun initComponentHolder(context: Context) {

        val entryPoint = EntryPointAccessors.fromApplication(context, ComponentHolderEntryPoint::class.java) as ComponentHolderEntryPoint
        // The arguments are positional and follow initialize's parameter order: network util
        // provider, referrer store, AB test interactor, Gson provider, JSON extractor manager,
        // network, and device user. Reordering the interface properties has no effect on this
        // call.
        ComponentHolder.initialize(context, entryPoint.networkUtilProvider, entryPoint.referrerStore, entryPoint.abTestInteractor, entryPoint.gsonProvider, entryPoint.jsonExtractorManager, entryPoint.coupangNetwork, entryPoint.deviceUser)
        // abTestManager is the only entry point binding not passed to ComponentHolder. It is set
        // only after ComponentHolder.initialize has returned.
        ABTestManagerHolder.setManager(entryPoint.abTestManager)
    }

    override fun create(context: Context) {
        initComponentHolder(context)
    }
}
