/*
 * Shows a group's products as a vertical nested list inside one row of a common list.
 * createViewHolder inflates the vertical product list layout, and VH attaches a product item
 * decoration once. Each bind installs a fresh CommonListAdapter, fills it from the group's product
 * entities, and logs an impression for the group.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.ProductListItemDecoration
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class VerticalHeaderTitleProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.common_item_vertical_product_list, parent, false)
        return VH(view)
    }

    private class VH(view: View) : CommonViewHolder<CommonListEntity>(view) {
        private val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)

        init {
            // Added in init rather than in bind, so the decoration is attached once per holder and
            // does not pile up across rebinds.
            recyclerView.addItemDecoration(ProductListItemDecoration(view.context))
        }

        override fun bind(entity: CommonListEntity?) {
            // A new adapter is set on every bind, so an entity without products shows an empty
            // list rather than the previous item's products.
            val adapter = CommonListAdapter()
            recyclerView.adapter = adapter
            if (entity is MixedProductGroupEntity && entity.productEntities != null) {
                // The group entity is passed along with its products, and the impression is logged
                // only when the products list is non-null.
                adapter.setItems(entity.productEntities, entity, -1, eventSender)
                ViewEventLogHelper.logImpression(eventSender, itemView, entity.loggingVO)
            }
        }
    }
}
