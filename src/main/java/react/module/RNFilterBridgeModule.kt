/*
 * Connects the JS filter UI with the product list activity in both directions. It attaches to the
 * current activity the same way as the data bridge: on resume it takes the activity as an
 * RNProductListAgent and registers as a listener, and on pause or destroy it unregisters and
 * clears the reference. The three JS methods pass filter results, total counts and panel requests
 * on to the agent, and do nothing while no agent is held. In the other direction, the agent's
 * onFilterUpdated callback turns into an "onFilterUpdated" event to JS.
 */
package react.module

import com.telvilia.mobile.domain.plp.common.data.RNProductListAgent
import com.telvilia.mobile.domain.plp.common.data.RNProductListListener
import com.telvilia.mobile.foundation.util.L
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.modules.core.DeviceEventManagerModule

class RNFilterBridgeModule(private val reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), RNProductListListener {
    var productListAgent: RNProductListAgent? = null

    init {
        reactContext.addLifecycleEventListener(object: LifecycleEventListener {
            override fun onHostResume() {
                L.b(TAG, "onHostResume")
                productListAgent = reactContext.currentActivity as? RNProductListAgent
                productListAgent?.addListener(this@RNFilterBridgeModule)
            }

            override fun onHostPause() {
                L.b(TAG, "onHostPause")
                productListAgent?.removeListener(this@RNFilterBridgeModule)
                productListAgent = null
            }

            override fun onHostDestroy() {
                // Repeats the pause cleanup so the listener is removed even if destroy comes
                // without a pause; once the reference is cleared, the null check makes this a
                // no-op.
                productListAgent?.removeListener(this@RNFilterBridgeModule)
                productListAgent = null
            }
        })
    }

    override fun getName(): String = NAME

    /**
     * Not synchronous, so JS gets no return value and cannot tell whether an agent was present.
     */
    @ReactMethod
    fun onFilterLoaded(filterResponse: String?, totalCount: Int?, refetch: Boolean) {
        L.b(TAG, "onFilterLoaded, filterResponse: $filterResponse, totalCount: $totalCount")
        // totalCount and filterResponse may be null from JS and are passed on unchanged.
        productListAgent?.onFilterLoaded(filterResponse, totalCount, refetch)
    }

    @ReactMethod
    fun updateTotalCount(totalCount: Int?) {
        L.b(TAG, "updateTotalCount, $totalCount")
        productListAgent?.updateTotalCount(totalCount)
    }

    @ReactMethod
    fun openFilterPanel(filter: String?, tab: String?) {
        L.b(TAG, "openFilterPanel, $filter, $tab")
        productListAgent?.openFilterPanel(filter, tab)
    }

    /**
     * Data readiness is ignored here.
     */
    override fun onDataReady() {}

    override fun onFilterUpdated(filter: String?, refetch: Boolean, noResultString: String?) {
        L.b(TAG, "onFilterUpdated, $filter")
        // With no active React instance, the update is dropped, so JS can miss a filter change
        // that happens during that time.
        if (reactApplicationContext.hasActiveReactInstance()) {
            // JS receives {filter, refetch, noResultString}; null strings arrive as JS null.
            val param = Arguments.createMap()
            param.putString("filter", filter)
            param.putBoolean("refetch", refetch)
            param.putString("noResultString", noResultString)
            reactApplicationContext
                    .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                    .emit(EVENT_NAME, param)
        }
    }

    companion object {
        const val NAME = "RNFilterBridgeModule"
        const val TAG = NAME
        const val EVENT_NAME = "onFilterUpdated"
    }
}
