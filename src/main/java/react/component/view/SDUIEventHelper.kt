/*
 * Sends a view's measured size from native Android code to React Native JS as a "topSDUILayout"
 * event whose data holds width and height. sendLayoutEvent reads the surface id from the view's
 * ReactContext, builds an SDUILayoutEvent keyed by the view's id, and hands it to the event
 * dispatcher found for that view tag. Three more private event classes define the names and
 * payload keys for ready, error and custom events.
 */
package react.component.view

import android.view.View
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event

/**
 * SDUI 이벤트 헬퍼.
 * UIManagerHelper + EventDispatcher로 nativeEvent { field1, field2 } 형식 이벤트 전송.
 */
object SDUIEventHelper {

    /** 크기 측정값 전송 */
    fun sendLayoutEvent(view: View, width: Double, height: Double) {
        // Gives -1 when the view's context is not a ReactContext; the event is still built, but
        // dispatchSduiEvent then returns early for the same reason, so -1 never reaches a
        // dispatcher.
        val surfaceId = getSurfaceId(view)
        dispatchSduiEvent(view, SDUILayoutEvent(surfaceId, view.id, width, height))
    }

    private fun dispatchSduiEvent(view: View, event: Event<*>) {
        // Without a ReactContext no dispatcher can be looked up, so the event is dropped silently.
        val context = view.context as? ReactContext ?: return
        val dispatcher = UIManagerHelper.getEventDispatcherForReactTag(context, view.id)
        // The lookup can return null, for example for a tag no UI manager owns; the event is then
        // dropped with no error.
        dispatcher?.dispatchEvent(event)
    }

    private fun getSurfaceId(view: View): Int {
        val context = view.context as? ReactContext ?: return -1
        return UIManagerHelper.getSurfaceId(context)
    }

    private class SDUILayoutEvent(
        surfaceId: Int,
        viewId: Int,
        private val width: Double,
        private val height: Double
    ) : Event<SDUILayoutEvent>(surfaceId, viewId) {
        override fun getEventName(): String = "topSDUILayout"
        /**
         * JS reads these as nativeEvent.width and nativeEvent.height, as doubles in the units the
         * caller passed.
         */
        override fun getEventData(): WritableMap = Arguments.createMap().apply {
            putDouble("width", width)
            putDouble("height", height)
        }
    }

    private class SDUIReadyEvent : Event<SDUIReadyEvent>() {
        private var width: Double = 0.0
        private var height: Double = 0.0
        override fun getEventName(): String = "topSDUIReady"
        override fun getEventData(): WritableMap = Arguments.createMap().apply {
            putDouble("width", width)
            putDouble("height", height)
        }
    }

    private class SDUIErrorEvent : Event<SDUIErrorEvent>() {
        private var message: String? = null
        override fun getEventName(): String = "topSDUIError"
        override fun getEventData(): WritableMap = Arguments.createMap().apply {
            putString("message", message)
        }
    }

    private class SDUICustomEvent : Event<SDUICustomEvent>() {
        private var type: String? = null
        override fun getEventName(): String = "topSDUIEvent"
        override fun getEventData(): WritableMap = Arguments.createMap().apply {
            putString("type", type)
        }
    }
}
