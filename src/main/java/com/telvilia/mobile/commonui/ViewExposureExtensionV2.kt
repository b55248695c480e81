/*
 * Registers exposure callbacks on a view, deduplicated by key, in the view's shared ExposureState.
 * Only a call that finds no listener installs a pre-draw listener with its own delay and ratio,
 * plus a detach hook that unbinds it. Later calls join that listener and its settings. Callbacks
 * run once, and then the state is removed.
 */
package com.telvilia.mobile.commonui

import android.view.View

fun View?.trackExposure(
    delayMillis: Long? = 200,
    minVisibleRatio: Float? = 0.0f,
    key: String? = null,
    action: View.() -> Unit
) {
    val view = this ?: return

    // Null or negative delays become 200 ms.
    val validatedDelay = when {
        delayMillis == null -> 200L
        delayMillis < 0L -> 200L
        else -> delayMillis
    }

    val validatedRatio = when {
        minVisibleRatio == null -> 0f
        minVisibleRatio < 0f -> 0f
        // A ratio above 1 resets to 0, which turns the height check off.
        minVisibleRatio > 1f -> 0f
        else -> minVisibleRatio
    }

    val state = ExposureStateManager.getExposureState(view)
    // The default key joins class name, id and the lambda's hash, so registering the same lambda
    // instance twice is ignored.
    val callbackKey = key ?: buildExposureKey(view, action)

    if (state.callbackIdMap.containsKey(callbackKey)) {
        return
    }

    state.callbacks.add(action)
    state.callbackIdMap[callbackKey] = action

    if (state.hasListener) {
        return
    }

    val observer = view.viewTreeObserver
    // Rolls back the registration when no live observer exists.
    if (observer == null || !observer.isAlive) {
        state.callbacks.remove(action)
        state.callbackIdMap.remove(callbackKey)
        return
    }

    val newListener = OptimizedPreDrawListener(view, validatedDelay, validatedRatio)
    state.listener = newListener
    state.hasListener = true

    try {
        observer.addOnPreDrawListener(newListener)
    } catch (e: Exception) {
        state.hasListener = false
        state.listener = null
        state.callbacks.remove(action)
        state.callbackIdMap.remove(callbackKey)
        return
    }

    view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            state.listener?.unbindView(v)
        }
    })
}

private fun buildExposureKey(view: View, action: (View) -> Unit): String {
    val viewId = if (view.id != View.NO_ID) view.id.toString() else "no_id"
    return "${view::class.java.simpleName}_${viewId}_${action.hashCode()}"
}
