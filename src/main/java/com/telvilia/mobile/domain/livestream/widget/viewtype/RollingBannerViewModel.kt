/*
 * Hands out one RollingBannerRecorder per adapter, keyed by the adapter's hash code, and keeps
 * them until the ViewModel is cleared. An adapter with no items gets a fresh recorder that is not
 * stored.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

internal class RollingBannerViewModel : ViewModel() {

    private val recorders: MutableMap<Int, RollingBannerRecorder> = mutableMapOf()

    fun getRecorder(adapter: RecyclerView.Adapter<*>): RollingBannerRecorder {
        // An empty adapter gets a new, uncached recorder on every call, so nothing recorded
        // through it is kept.
        if (adapter.itemCount == 0) {
            return RollingBannerRecorder()
        }
        // The key is hashCode, so two adapters with equal hash codes share one recorder.
        val recorderId = adapter.hashCode()
        return recorders.getOrPut(recorderId) {
            RollingBannerRecorder()
        }
    }

    override fun onCleared() {
        super.onCleared()
        recorders.clear()
    }
}
