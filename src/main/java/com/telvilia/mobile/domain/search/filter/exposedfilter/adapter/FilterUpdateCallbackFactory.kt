/*
 * Creates FilterAdapterListUpdateCallback instances, each pairing a given adapter with the single
 * LinearLayoutManager that the factory holds.
 */
package com.telvilia.mobile.domain.search.filter.exposedfilter.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

class FilterUpdateCallbackFactory(
    private val linearLayoutManager: LinearLayoutManager
) {
    fun createUpdateCallback(adapter: RecyclerView.Adapter<*>): ListUpdateCallback {
        return FilterAdapterListUpdateCallback(linearLayoutManager, adapter)
    }
}
