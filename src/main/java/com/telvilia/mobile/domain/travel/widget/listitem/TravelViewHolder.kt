/*
 * Serves as the base holder for travel list items and exposes a scoped module container found
 * through the RecyclerView. The RecyclerView comes from an ObtainRecyclerViewListener. Until that
 * listener is set, or if it returns no RecyclerView, the lookup yields null.
 */
package com.telvilia.mobile.domain.travel.widget.listitem

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ViewHolderScopeModule
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener

open class TravelViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), ViewHolderScopeModule {
    private var recyclerViewListener: ObtainRecyclerViewListener? = null

    fun setRecyclerViewListener(listener: ObtainRecyclerViewListener?) {
        recyclerViewListener = listener
    }

    override fun requireHasScopedModuleContainerFromRecyclerView(): HasScopedModuleContainer? {
        return recyclerViewListener?.obtainRecyclerView()?.findModuleContainer()
    }
}
