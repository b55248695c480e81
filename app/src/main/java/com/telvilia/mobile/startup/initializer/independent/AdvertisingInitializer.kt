/*
 * Runs at startup and hands the application to the advertising domain's setup routine. create
 * forwards to initAdvertising, which reads that domain's AdvertisingInitializer from the Hilt
 * singleton component through the nested entry point, then calls setup.
 */
package com.telvilia.mobile.startup.initializer.independent

import android.app.Application
import android.content.Context
import androidx.annotation.MainThread
import com.telvilia.mobile.startup.initializer.IndependentInitializer
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Advertising SDK를 초기화한다.
 */
class AdvertisingInitializer: IndependentInitializer() {

    /**
     * Exposes the domain-layer initializer from the singleton component. It shares this class's
     * simple name but lives in another package, which is why it is fully qualified.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AdvertisingInitializerEntryPoint {
        val advertisingInitializer: com.telvilia.mobile.domain.advertising.AdvertisingInitializer
    }

    @MainThread
    fun initAdvertising(context: Context) {
        val entryPoint = EntryPointAccessors.fromApplication(context, AdvertisingInitializerEntryPoint::class.java) as AdvertisingInitializerEntryPoint
        // The cast requires context to be the Application instance; any other Context throws
        // ClassCastException here.
        entryPoint.advertisingInitializer.setup(context as Application)
    }


    override fun create(context: Context) {
        initAdvertising(context)
    }
}
