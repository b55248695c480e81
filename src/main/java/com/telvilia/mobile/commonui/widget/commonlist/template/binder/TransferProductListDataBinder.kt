/*
 * Binds a transfer product list by handing the LegoData to the holder's adapter, which populates
 * the holder's linear layout; the inherited bindAdapterContent and bindAfterAdapter steps then run
 * in that order.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.TransferProductListViewHolder

class TransferProductListDataBinder(
    private val dependencyProvider: DependenciesProvider
) :
    AdapterLayoutBinder<DynamicComponentItemVO<*>, TransferProductListViewHolder>(dependencyProvider) {


    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        // Stored before the holder cast, so currentData updates even when the cast fails and
        // nothing else is bound.
        currentData = data
        val holder = (viewHolder as? TransferProductListViewHolder) ?: return
        holder.adapter.bindData(data, dependencyProvider)
        holder.adapter.populateContainer(holder.linearLayout)
        bindAdapterContent(data, holder)
        bindAfterAdapter(data, holder)
    }

    /**
     * Exposure is reported for every data and holder.
     */
    override fun shouldExpose(data: LegoData, viewHolder: ViewHolder<out View>): Boolean = true

    /**
     * Never returns null: a missing vo becomes an empty DynamicComponentItemVO<Any>.
     */
    override fun createFallbackItem(
        vo: DynamicComponentItemVO<*>?,
        viewHolder: TransferProductListViewHolder
    ): DynamicComponentItemVO<*> = vo ?: DynamicComponentItemVO<Any>()

    /**
     * Does nothing, so item content comes only from what the adapter populated in bind.
     */
    override fun bindViewContent(data: DynamicComponentItemVO<*>, viewHolder: TransferProductListViewHolder) = Unit

}
