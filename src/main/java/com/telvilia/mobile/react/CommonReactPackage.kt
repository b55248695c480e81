/*
 * Registers the native modules that React Native screens share. React Native calls
 * createNativeModules with the app context, and each listed module gets its own instance bound to
 * that context. No view managers are supplied.
 */
package com.telvilia.mobile.react

import com.telvilia.mobile.react.module.AppMonitoringPlatformNativeModule
import com.telvilia.mobile.react.module.DeviceInfoNativeModule
import com.telvilia.mobile.react.module.LumberjackNativeModule
import com.telvilia.mobile.react.module.NavigationNativeModule
import com.telvilia.mobile.react.module.ViewLifecycleNativeModule
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import react.module.RNDataBridgeModule
import react.module.RNFilterBridgeModule

/**
 * RN 에서 공통으로 사용하기 위한 Native Module List
 * */
class CommonReactPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        // JavaScript reaches each module by the name its getName returns, for example
        // DeviceInfoModule rather than the class name.
        return listOf(
            NavigationNativeModule(reactContext),
            DeviceInfoNativeModule(reactContext),
            LumberjackNativeModule(reactContext),
            ViewLifecycleNativeModule(reactContext),
            AppMonitoringPlatformNativeModule(reactContext),
            RNDataBridgeModule(reactContext),
            RNFilterBridgeModule(reactContext),
        )
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // Empty because this package exposes no native UI components.
        return emptyList()
    }
}
