/*
 * Extends a vertical LinearLayoutManager so that it calls the drawer's listener after every
 * completed layout pass.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.search.FilterContract

class NotifyingLinearLayoutManager(
    context: Context,
    private val layoutCompletedListener: FilterContract.DrawerLayoutCompletedListener
) : LinearLayoutManager(context) {

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        // Lets the base class finish its layout bookkeeping before the listener is told.
        super.onLayoutCompleted(state)
        layoutCompletedListener.onLayoutCompleted()
    }
}
