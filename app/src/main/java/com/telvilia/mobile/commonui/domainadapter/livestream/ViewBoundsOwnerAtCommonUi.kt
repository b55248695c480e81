/*
 * Defines a receiver for a view's lifecycle events: attaching to a root view, detaching, position
 * and size changes, and aggregated visibility. Factory builds one from a root view, two visibility
 * flags and log parameters, and View lets a view expose the one it holds.
 */
package com.telvilia.mobile.commonui.domainadapter.livestream

interface ViewBoundsOwnerAtCommonUi {
    fun attachView(rootView: android.view.View)
    fun detachView(invisibleLocallyInAttachedWindow: Boolean)
    fun onSizeChanged(viewPositionX: Int, viewPositionY: Int, width: Int, height: Int)
    fun onVisibilityAggregated(isVisible: Boolean)

    /**
     * No-op owner that ignores every callback.
     */
    object Dummy : ViewBoundsOwnerAtCommonUi {
        override fun attachView(rootView: android.view.View) {
            // do nothing
        }

        override fun detachView(invisibleLocallyInAttachedWindow: Boolean) {
            // do nothing
        }

        override fun onSizeChanged(viewPositionX: Int, viewPositionY: Int, width: Int, height: Int) {
            // do nothing
        }

        override fun onVisibilityAggregated(isVisible: Boolean) {
            // do nothing
        }
    }

    /**
     * Returns the shared Dummy for any arguments, so callers never get a working owner from it.
     */
    object DummyFactory : Factory {
        override fun create(
            adzerkObserversRootView: android.view.View,
            invisibleGlobally: Boolean,
            attachedWindow: Boolean,
            logParameters: Map<String, Any>
        ): ViewBoundsOwnerAtCommonUi = Dummy
    }

    interface View {
        val viewBoundsOwnerAtCommonUi: ViewBoundsOwnerAtCommonUi
    }

    interface Factory {
        fun create(
            adzerkObserversRootView: android.view.View,
            invisibleGlobally: Boolean,
            attachedWindow: Boolean,
            logParameters: Map<String, Any>
        ) : ViewBoundsOwnerAtCommonUi
    }
}
