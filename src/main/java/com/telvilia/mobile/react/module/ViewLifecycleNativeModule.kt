/*
 * Emits an "onDidFocus" event to JavaScript each time the host resumes, and buffers it while no JS
 * listener is registered. The JS event emitter calls addListener and removeListeners, which raise
 * and lower listenerCount. pendingEvents keeps distinct event names so they can be replayed when
 * the first listener arrives.
 */
package com.telvilia.mobile.react.module

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule
import java.util.ArrayList
import java.util.Collections

class ViewLifecycleNativeModule(
    reactContext: ReactApplicationContext
) : ReactContextBaseJavaModule(reactContext) {
    private var listenerCount = 0
    private val pendingEvents = Collections.synchronizedList(mutableListOf<String>())

    init {
        reactContext.addLifecycleEventListener(object : LifecycleEventListener {
            override fun onHostResume() {
                sendLifecycleEvent("onDidFocus")
            }

            override fun onHostPause() {
                // Do nothing.
            }

            override fun onHostDestroy() {
                // Do nothing.
            }
        })
    }

    private fun sendLifecycleEvent(eventName: String, params: Any? = null) {
        if (listenerCount > 0) {
            // 당장 보낼 수 있으면 보내고
            if (reactApplicationContext.hasActiveReactInstance()) {
                reactApplicationContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(eventName, params)
            }
        } else {
            // 아니면 나중을 위해 이벤트를 저장함.
            if (!pendingEvents.contains(eventName)) {
                pendingEvents.add(eventName)
            }
        }
    }

    @Suppress("unused")
    @ReactMethod
    fun addListener(eventName: String) {
        listenerCount++

        if (listenerCount == 1 && pendingEvents.isNotEmpty()) {
            // 복사해두고 clear한 뒤, 넣어둔것들을 send
            val keys = ArrayList(pendingEvents)
            pendingEvents.clear()
            for (key in keys) {
                sendLifecycleEvent(key)
            }
        }
    }

    @Suppress("unused")
    @ReactMethod
    fun removeListeners(count: Double) {
        // count arrives as a JS number, so with 3 listeners and a count of 5 the result is -2.0,
        // clamped to 0, which then drops any buffered events.
        listenerCount = (listenerCount - count).coerceAtLeast(0.0).toInt()
        if (listenerCount == 0) {
            pendingEvents.clear()
        }
    }

    override fun getName() = "ViewLifeCycleEventEmitter"
}
