/*
 * Runs per-view callbacks whenever the product detail scroll view scrolls or notifyManualScroll is
 * called. The constructor attaches one scroll listener, and each dispatch walks the map of views
 * to callback lists, firing callbacks whose visibility check passes. A callback is identified by
 * its view's class plus a qualifier, so registering replaces matching callbacks on every view of
 * that class.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.scrolling

import android.view.View
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.foundation.util.L

class ProductDetailScrollListenerRegistry(
    private val scrollView: ProductDetailScrollView,
    private val crashlyticsWrapper: CrashlyticsWrapper
) {

    /**
     * Keyed by view instance; an entry is dropped once its list empties, so no key keeps an empty
     * list.
     */
    private val callbacksByView = HashMap<View, MutableList<ViewCallback>>()
    private val scrollListener =
        OnScrollChangedListener { _, _, _, _, _, _ -> dispatchCallbacks() }

    /**
     * Listening starts at construction, and clear() is the only place that detaches it.
     */
    init {
        scrollView.addOnScrollChangedListener(scrollListener)
    }

    fun clear() {
        callbacksByView.clear()
        scrollView.removeOnScrollChangedListener(scrollListener)
    }

    fun notifyManualScroll() {
        L.b(TAG, "Manual scroll notification triggered")
        dispatchCallbacks()
    }

    private fun dispatchCallbacks() {
        for ((view, callbacks) in callbacksByView) {
            // Detached views are skipped but kept, so their callbacks fire again once reattached.
            if (view.isAttachedToWindow) {
                for (viewCallback in callbacks) {
                    invokeIfVisible(viewCallback.visibilityChecker, view, viewCallback.callback)
                }
            }
        }
    }

    fun registerCallback(
        view: View,
        qualifier: String? = null,
        visibilityChecker: ((View) -> Boolean)? = null,
        checkAlsoOnRegister: Boolean = false,
        onScroll: (View) -> Unit
    ) {
        // A callback with the same view class and qualifier is replaced by the new one
        val existedCallback = callbacksByView.any {
            // Computed before removal only to label the log entry as replaced or new.
            it.key.javaClass == view.javaClass && it.value.any { info -> matchesQualifier(qualifier, info) }
        }
        // Registering view B of class X with qualifier "q" removes the "q" callback of an earlier
        // view A of class X, dropping A's entry if that empties it; a null qualifier matches only
        // null-qualified callbacks.
        removeCallbacksForClass(view.javaClass, qualifier)

        val callbacks = callbacksByView.getOrPut(view) { mutableListOf() }
        callbacks.add(ViewCallback(onScroll, qualifier, visibilityChecker))

        L.b(
            TAG, "[${if (existedCallback) "REPLACED" else "NEW"}] view=${view.javaClass.simpleName}, " +
                    "qualifier=${qualifier ?: "null"}, " +
                    "callbackCountByView=${callbacks.size}, "+
                    "checkAlsoOnRegister=$checkAlsoOnRegister"
        )

        if (checkAlsoOnRegister) {
            // Posted so the first check runs from the view's message queue, not during
            // registration.
            view.post {
                invokeIfVisible(visibilityChecker, view, onScroll)
            }
        }
    }

    fun registerImpressionCallback(
        view: View,
        qualifier: String,
        customVisibilityChecker: (View) -> Boolean,
        anyway: ((View) -> Unit)? = null
    ) {
        // Views that are not ScrollImpressionLoggable get no callback at all.
        if (view is ScrollImpressionLoggable) {
            registerCallback(
                view = view,
                qualifier = qualifier,
                visibilityChecker = customVisibilityChecker,
                checkAlsoOnRegister = true
            ) {
                view.sendImpressionLog()
                anyway?.invoke(it)
            }
        }
    }

    fun unregisterCallbacks(view: View, qualifier: String? = null) {
        removeCallbacksForClass(view.javaClass, qualifier)
    }

    private fun invokeIfVisible(
        visibilityChecker: ((View) -> Boolean)?,
        view: View,
        callback: (View) -> Unit
    ) {
        // A null checker means the callback fires on every dispatch.
        visibilityChecker?.let {
            if (it(view)) {
                callback(view)
            }
        } ?: run {
            callback(view)
        }
    }

    private fun removeCallbacksForClass(klass: Class<*>, qualifier: String?) {
        // Keys are copied first because entries are removed from the map inside the loop.
        callbacksByView.keys.toList().forEach { view ->
            if (view.javaClass == klass) {
                callbacksByView[view]?.removeAll { matchesQualifier(qualifier, it) }
                if (callbacksByView[view]?.isEmpty() == true) {
                    L.b(TAG, "Removed view=${view.javaClass.simpleName}, qualifier=$qualifier")
                    callbacksByView.remove(view)
                }
            }
        }
    }

    private fun matchesQualifier(qualifier: String?, info: ViewCallback): Boolean {
        return info.qualifier == qualifier
    }

    private data class ViewCallback(
        val callback: (View) -> Unit,
        val qualifier: String?,
        val visibilityChecker: ((View) -> Boolean)?
    )

    companion object {
        private const val TAG = "ScrollListenerRegistry"
    }

}
