/*
 * Creates holders for a CurationWideView. Each bind builds DisplayItemData from the item, lays it
 * out with the display width captured when the holder was created, binds the data, and sets a
 * click that sends a LANDING event.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.CurationWideView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

class CurationWideItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> =
            CurationWideView(parent.context).let {
                // The first entry of the display size is read once per holder, so later binds
                // reuse that same width.
                VH(it, DeviceInfoUtil.getDisplaySize(parent.context)[0])
            }

    private class VH(private val curationView: CurationWideView, private val displayWidth: Int) : CommonViewHolder<ProductBaseEntity>(curationView) {

        /**
         * A null item is still bound, through DisplayItemData(null). The click listener is
         * replaced on each bind so it refers to the current item.
         */
        override fun bindItem(item: ProductBaseEntity?) {
            DisplayItemData(item).let { data ->
                curationView.setupLayout(data, displayWidth)
                curationView.bindData(data, itemInfoListener)
                curationView.setOnClickListener { onItemClicked(item, it) }
            }
        }

        /**
         * The event carries the holder's own view rather than the clicked view.
         */
        private fun onItemClicked(entity: ProductBaseEntity?, view: View) {
            sendViewEvent(ViewEvent.Action.LANDING, curationView, entity)
        }
    }
}
