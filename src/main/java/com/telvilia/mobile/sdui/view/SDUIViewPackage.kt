/*
 * Registers the SDUIView native component with React Native. The module info provider advertises a
 * single "SDUIView" entry as a lazily created turbo module, and createViewManagers supplies the
 * view manager that builds the views.
 */
package com.telvilia.mobile.sdui.view

import com.facebook.react.TurboReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider
import com.facebook.react.uimanager.ViewManager

/**
 * SDUI View Package
 *
 * SDUIView Native Component를 등록하는 Package입니다.
 */
class SDUIViewPackage : TurboReactPackage() {

    override fun getModule(
        name: String,
        reactContext: ReactApplicationContext
    ): NativeModule? {
        if (name == "SDUIView") {
            SDUIViewViewManager(reactContext)
        }
        return null
    }

    override fun getReactModuleInfoProvider(): ReactModuleInfoProvider {
        return ReactModuleInfoProvider {
            mapOf(
                "SDUIView" to ReactModuleInfo(
                    "SDUIView",
                    "SDUIView",
                    canOverrideExistingModule = false,
                    needsEagerInit = false,
                    isCxxModule = false,
                    isTurboModule = true
                )
            )
        }
    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        // A new SDUIViewViewManager is built on each call, and its name matches the "SDUIView" key
        // declared in the module info.
        return listOf(SDUIViewViewManager(reactContext))
    }
}
