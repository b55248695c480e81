/*
 * Creates SDUIView instances for React Native under the name "SDUIView", passes the sduiData
 * string prop through to each view, and declares which native event names reach which JS callback
 * props. React calls createViewInstance once for each mounted component, then calls setSduiData
 * whenever the prop changes.
 */
package com.telvilia.mobile.sdui.view

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.common.MapBuilder
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.viewmanagers.SDUIViewManagerInterface
import react.component.view.SDUIView

/**
 * SDUIViewViewManager
 *
 * SDUIView를 생성하고 sduiData prop과 Native Event(onSDUIReady, onSDUILayout, onSDUIEvent, onSDUIError)를 연결합니다.
 */
@ReactModule(name = SDUIViewViewManager.REACT_CLASS)
class SDUIViewViewManager(context: ReactApplicationContext) :
    SimpleViewManager<SDUIView>(), SDUIViewManagerInterface<SDUIView> {

    companion object {
        const val REACT_CLASS = "SDUIView"
    }

    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        // Each key is the event name the native view dispatches, and registrationName is the JS
        // prop that receives it; for example, a "topSDUIError" event is delivered to the
        // component's onSDUIError handler, and as a direct event it does not bubble.
        return MapBuilder.of(
            "topSDUIReady", MapBuilder.of("registrationName", "onSDUIReady"),
            "topSDUILayout", MapBuilder.of("registrationName", "onSDUILayout"),
            "topSDUIEvent", MapBuilder.of("registrationName", "onSDUIEvent"),
            "topSDUIError", MapBuilder.of("registrationName", "onSDUIError")
        )
    }

    override fun getName(): String {
        return REACT_CLASS
    }

    override fun createViewInstance(context: ThemedReactContext): SDUIView {
        return SDUIView(context)
    }

    /**
     * SDUI 데이터 문자열을 설정합니다.
     */
    @ReactProp(name = "sduiData")
    override fun setSduiData(view: SDUIView?, value: String?) {
        // A null view makes this call a no-op, while a null value is passed to the view unchanged.
        view?.setSduiData(value)
    }

}
