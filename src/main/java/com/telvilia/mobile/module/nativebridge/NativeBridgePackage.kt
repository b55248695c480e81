/*
 * Registers NativeBridgeModule with React Native as a TurboModule that is neither eagerly
 * initialised nor allowed to override an existing module. The info provider advertises it under
 * NAME. getModule builds a fresh instance only when asked for that exact name.
 */
package com.telvilia.mobile.module.nativebridge

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class NativeBridgePackage : TurboReactPackage() {
    private fun getModuleInfos(): Map<String, ReactModuleInfo> {
        return mapOf(
            NativeBridgeModule.NAME to ReactModuleInfo(
                NativeBridgeModule.NAME,
                NativeBridgeModule.NAME,
                false, // canOverrideExistingModule
                false, // needsEagerInit
                false, // isCxxModule
                true   // isTurboModule
            )
        )
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        return ReactModuleInfoProvider { getModuleInfos() }
    }

    override fun getModule(name: String, reactContext: ReactApplicationContext): NativeModule? {
        // The match is an exact, case-sensitive string comparison, and any other name gets null.
        return if (name == NativeBridgeModule.NAME) {
            NativeBridgeModule(reactContext)
        } else {
            null
        }
    }
}
