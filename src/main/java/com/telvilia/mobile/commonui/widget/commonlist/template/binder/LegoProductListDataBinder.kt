/*
 * Binds a product list component whose view is a RecyclerView. It forwards the current lego data
 * to the list's inner LegoPieceAdapter. The item itself has no view content to bind, and a missing
 * item is replaced by an empty DynamicComponentItemVO.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.modularwidget.LegoData
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.lazy.LegoPieceAdapter
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.ProductListViewHolder

/**
 * Binder for the product list component. Passes the bound lego data to the inner
 * [LegoPieceAdapter] of its RecyclerView.
 */
class LegoProductListDataBinder(
    private val dependencyProvider: DependenciesProvider
) : AdapterLayoutBinder<DynamicComponentItemVO<*>, ProductListViewHolder>(dependencyProvider) {

    /**
     * Exposure is reported for every bind, whatever the data.
     */
    override fun shouldExpose(data: LegoData, viewHolder: ViewHolder<out View>): Boolean = true

    /**
     * The input is ignored. An empty item is returned in every case.
     */
    override fun createFallbackItem(vo: DynamicComponentItemVO<*>?, viewHolder: ProductListViewHolder): DynamicComponentItemVO<*> {
        return DynamicComponentItemVO<Any>()
    }

    override fun bindViewContent(data: DynamicComponentItemVO<*>, viewHolder: ProductListViewHolder) = Unit

    /**
     * The parent class's bind runs first. currentData is read only after it, and a null value
     * stops before the adapter is touched.
     */
    override fun bind(data: LegoData, viewHolder: ViewHolder<*>) {
        super.bind(data, viewHolder)

        if (viewHolder is ProductListViewHolder) {
            val currentData = currentData ?: return
            // The holder's view is cast unchecked to RecyclerView. An adapter of any other type is
            // skipped silently.
            val recyclerView = viewHolder.view as RecyclerView
            // Bind lego data to the inner adapter.
            (recyclerView.adapter as? LegoPieceAdapter)
                ?.bindDataAndRefresh(currentData, dependencyProvider)
        }
    }
}
