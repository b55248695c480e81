/*
 * Holds mutable exposure-tracking state per view, creating an empty state on first lookup.
 */
package com.telvilia.mobile.commonui

import android.view.View
import java.util.WeakHashMap

object ExposureStateManager {
    /**
     * Weak keys let an entry vanish once its view is otherwise unreachable.
     */
    val exposureStateMap = WeakHashMap<View, ExposureState>()

    fun getExposureState(view: View): ExposureState {
        // Repeated calls for one view return the same shared instance.
        return exposureStateMap.getOrPut(view) { ExposureState() }
    }

    data class ExposureState(
        var hasListener: Boolean = false,
        var listener: OptimizedPreDrawListener? = null,
        var delayRunnable: Runnable? = null,
        var lastCheckFrame: Long = 0L,
        var lastVisibilityState: Boolean = false,
        val callbacks: MutableList<View.() -> Unit> = mutableListOf(),
        val callbackIdMap: MutableMap<Any, Any> = mutableMapOf()
    )
}
