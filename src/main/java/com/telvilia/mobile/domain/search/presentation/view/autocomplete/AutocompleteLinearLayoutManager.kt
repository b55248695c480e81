/*
 * Reports each finished RecyclerView layout pass to an optional latency tracker listener, after
 * LinearLayoutManager has completed its own layout work.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.search.monitoring.tti.autocomplete.AutocompleteLatencyTrackerListener

class AutocompleteLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    private var listener: AutocompleteLatencyTrackerListener? = null

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        // Null until setListener is called, and passing null stops the callbacks.
        listener?.onViewLayoutCompleted()
    }

    fun setListener(listener: AutocompleteLatencyTrackerListener?) {
        this.listener = listener
    }

}
