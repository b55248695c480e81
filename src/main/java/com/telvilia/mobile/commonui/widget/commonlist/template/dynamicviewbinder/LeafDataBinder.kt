/*
 * Binds a dynamic view item to a LeafHolder: the holder's dataKey selects the item from the
 * entity, and the provider's leaf processor renders it. Full binds, incremental updates keyed by
 * ids and visibility rebinds all look up the item the same way. They do nothing for holders that
 * are not LeafHolders or that lack a key or item. Unbinding resets the holder's inner view holder.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.mobile.common.dto.product.DynamicLayoutEntity
import com.telvilia.mobile.commonui.template.ViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.ProductUnitDynamicViewItemProcessor
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LeafHolder
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

open class LeafDataBinder<T : DynamicLayoutEntity>(private val provider: DependenciesProvider) :
    DynamicViewDataBinder<T> {

    private fun processItem(
        item: DynamicViewItemVO<*>,
        holder: LeafHolder
    ) {
        // Rendering is skipped entirely when no leaf processor is provided, and the extension
        // service falls back to the shared instance when the provider has none.
        provider.leafDynamicViewItemProcessor?.let {
            it.renderLeafItem(
                holder,
                item,
                provider.rdsExtensionServiceProvider ?: RdsExtensionServiceProvider.getInstance()
            )
        }
    }

    override fun onBind(data: T, viewHolder: ViewHolder<*>) {
        (viewHolder as? LeafHolder)?.run {
            processItem(data.getDynamicViewItem(dataKey ?: return) ?: return, this)
        }
    }

    override fun incrementalUpdate(data: T, viewHolder: ViewHolder<*>, ids: List<String>): Boolean {
        return super.incrementalUpdate(data, viewHolder, ids)
    }

    override fun onIncrementalUpdate(
        data: T,
        viewHolder: ViewHolder<*>,
        ids: List<String>
    ): Boolean {
        (viewHolder as? LeafHolder)?.run {
            // The item is re-rendered only when this holder's key is among the changed ids, and
            // true is returned only after that re-render.
            if (ids.contains(dataKey)) {
                processItem(data.getDynamicViewItem(dataKey ?: return false) ?: return false, this)
                return true
            }
        }
        return false
    }

    override fun onUnbind(viewHolder: ViewHolder<*>) {
        (viewHolder as? LeafHolder)?.getViewHolder()?.onReset()
    }

    override fun isVisible(data: T, viewHolder: ViewHolder<*>): Boolean {
        return (viewHolder as? LeafHolder)?.run {
            val itemData = dataKey?.let { data.getDynamicViewItem(it) } ?: return false
            // A config is built only when the processor is a ProductUnitDynamicViewItemProcessor;
            // otherwise rebind receives null.
            val config = (provider.leafDynamicViewItemProcessor as? ProductUnitDynamicViewItemProcessor)?.configFactory?.invoke(itemData)

            bindDataModel(itemData)
            return getViewHolder()?.rebind(itemData, config) ?: false
        } ?: false
    }

}
