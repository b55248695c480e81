/*
 * Creates holders for a row view whose layout depends on the display width and on the number of
 * products in its parent group. bindParentEntity records that count when the parent is a
 * MixedProductGroupEntity. bindItem then lays the row out with the width and that count, binds
 * display data, and sets a click that sends a LANDING event. The parent must be bound before the
 * item for the count to be current.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.Curation3ARowView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class Curation3ARowItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> =
            Curation3ARowView(parent.context).let {
                // The first entry of the display size is read once, when the holder is created,
                // and reused for every later bind.
                VH(it, DeviceInfoUtil.getDisplaySize(parent.context)[0])
            }

    private class VH(curationView: Curation3ARowView, private val displayWidth: Int) : CommonViewHolder<ProductBaseEntity>(curationView) {
        private val rowView: Curation3ARowView = curationView
        /**
         * Starts at 0. A parent that is not a MixedProductGroupEntity leaves the previous group's
         * count in place on a recycled holder.
         */
        private var entityCount = 0

        override fun bindParentEntity(itemList: MutableList<CommonListEntity>, itemPosition: Int, categoryType: String?, parentEntity: CommonListEntity?) {
            if (parentEntity is MixedProductGroupEntity) {
                entityCount = parentEntity.entityList.size
            }
        }

        /**
         * A null item skips layout, binding and click setup entirely.
         */
        override fun bindItem(item: ProductBaseEntity?) {
            item?.let {
                rowView.setupLayout(it, displayWidth, entityCount)
                rowView.bindData(DisplayItemData(item), itemInfoListener)
                // The listener is replaced on every bind, so a click always refers to the item
                // bound most recently.
                rowView.setOnClickListener { view -> onItemClicked(item, view) }
            }
        }

        private fun onItemClicked(entity: ProductBaseEntity?, view: View) {
            // The event carries the row view held by the holder, not the clicked view that was
            // passed in.
            sendViewEvent(ViewEvent.Action.LANDING, rowView, entity)
        }
    }
}
