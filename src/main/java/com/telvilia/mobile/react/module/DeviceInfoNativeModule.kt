/*
 * Gives React Native JavaScript the device's HTTP headers and current language, each returned
 * through a promise. Dependencies come from the application's Hilt entry point and are resolved
 * lazily. Nothing is looked up until the first JavaScript call that needs it.
 */
package com.telvilia.mobile.react.module

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.i18n.locale.LocaleBehavior
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import dagger.hilt.android.EntryPointAccessors

/**
 *
 * RN 에서 Device(디바이스) 정보를 가져오기 위함
 */
@Suppress("CrashlyticsNotInitialized")
class DeviceInfoNativeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    /**
     * Resolved on first access, and both network and localeBehavior are read through it.
     */
    private val entryPoint: CommonModuleEntryPoint by lazy {
        EntryPointAccessors.fromApplication(reactContext, CommonModuleEntryPoint::class.java)
    }
    private val network: NetworkUtilProvider by lazy {
        entryPoint.getNetworkUtilProvider()
    }
    private val localeBehavior: LocaleBehavior by lazy {
       entryPoint.getLocaleBehaviorProvider().getLocaleBehavior()
    }

    override fun getName() = "DeviceInfoModule"

    @ReactMethod
    fun getHttpHeaders(promise: Promise) {
        // Each header pair is copied into a WritableMap because the bridge passes that type rather
        // than a Kotlin Map. Every value is stored as a string.
        val headers = network.createHeaderInfo()
        val headersMap = Arguments.createMap()
        headers.forEach { (key, value) ->
            headersMap.putString(key, value)
        }
        promise.resolve(headersMap)
    }

    /**
     * 현재 언어설정 가져오기.
     */
    @ReactMethod
    fun getSelectedLanguage(promise: Promise) {
        // localeBehavior is created once, but the current language is read on every call, so a
        // language change is seen on the next call.
        promise.resolve(localeBehavior.getCurrentLanguage().languageTag)
    }
}
