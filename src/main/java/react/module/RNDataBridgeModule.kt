/*
 * Lets JS read the product list data held by the current activity. Each time the host resumes, the
 * module takes the current activity as an RNProductListAgent, if it is one, and registers as its
 * listener; on pause it unregisters and drops the reference. The synchronous hasData and getData
 * calls therefore answer from the agent only while the host is resumed, and give false or null
 * otherwise. When the agent reports that data is ready, the module emits "onDataReady" to JS with
 * no payload.
 */
package react.module

import com.telvilia.mobile.domain.plp.common.data.RNProductListAgent
import com.telvilia.mobile.domain.plp.common.data.RNProductListListener
import com.telvilia.mobile.foundation.util.L
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule

class RNDataBridgeModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), RNProductListListener {
    var productListAgent: RNProductListAgent? = null

    init {
        reactContext.addLifecycleEventListener(object: LifecycleEventListener {
            override fun onHostResume() {
                L.b(TAG, "onHostResume")
                // If the activity is not an agent, this stays null until the next resume.
                productListAgent = reactContext.currentActivity as? RNProductListAgent
                productListAgent?.addListener(this@RNDataBridgeModule)
            }

            override fun onHostPause() {
                L.b(TAG, "onHostPause")
                productListAgent?.removeListener(this@RNDataBridgeModule)
                productListAgent = null
            }

            override fun onHostDestroy() {

            }
        })
    }

    override fun getName(): String = NAME

    /**
     * Blocking synchronous, so JS gets the Boolean straight back instead of a promise.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun hasData(): Boolean {
        L.b(TAG, "hasData")
        return productListAgent?.hasData() ?: false
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    fun getData(): WritableMap? {
        L.b(TAG, "getData")
        // If the agent's data is not a WritableMap, the cast gives null instead of throwing.
        return productListAgent?.getData() as? WritableMap
    }

    override fun onDataReady() {
        L.b(TAG, "onDataReady")
        // While no React instance is active, the notification is dropped, not queued.
        if (reactApplicationContext.hasActiveReactInstance())
            reactApplicationContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(EVENT_NAME, null)
    }

    /**
     * This module ignores filter changes.
     */
    override fun onFilterUpdated(filter: String?, refetch: Boolean, noResultString: String?) {}

    companion object {
        const val NAME = "RNDataBridgeModule"
        const val TAG = NAME
        const val EVENT_NAME = "onDataReady"
    }
}
