/*
 * Creates the list update callback for an adapter, bound to one shared LinearLayoutManager. Every
 * diff that FilterAdapter dispatches therefore scrolls that same list.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut.exposedfilter.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

internal class FilterUpdateCallbackFactory(
    private val linearLayoutManager: LinearLayoutManager
) {
    /**
     * A new callback is returned on each call, and FilterAdapter requests one per diff.
     */
    fun create(adapter: RecyclerView.Adapter<*>): ListUpdateCallback {
        return FilterAdapterListUpdateCallback(
            linearLayoutManager = linearLayoutManager,
            adapter = adapter
        )
    }
}
