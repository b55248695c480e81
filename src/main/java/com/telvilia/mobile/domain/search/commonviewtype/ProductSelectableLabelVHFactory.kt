/*
 * Binds a horizontal product section whose entity carries selectable labels, building one
 * ProductWithSelectableLabelView per holder. VH pushes a MixedProductGroupEntity into it in a
 * fixed order. First it restores the entity's product list, then marks its logging object, then
 * feeds position, labels, products and event sender to the view. After that it hands the view's
 * entity to the superclass for the horizontal list and logs an impression. Other entity types are
 * ignored.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.commonviewtype.item.ProductWithSelectableLabelView

class ProductSelectableLabelVHFactory : CommonViewHolderFactory<CommonListEntity> {

    /**
     * The parent is used only for its context; the new view is not attached to it here.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        return VH(
            ProductWithSelectableLabelView(
                context
            )
        )
    }

    class VH(private val labelView: ProductWithSelectableLabelView) :
        CommonHorizontalSectionViewHolder(labelView) {
        private val layoutInformation: LayoutInformation

        init {
            // Built once per holder with five values of 16, and getLayoutInformation returns this
            // same instance on every call.
            layoutInformation = LayoutInformation(16, 16, 16, 16, 16)
        }

        // Saves the full product list on first bind, restores it from that copy afterwards
        private fun syncProductEntities(item: MixedProductGroupEntity) {
            val masterList = item.getProductEntitiesMasterList()
            // The live list is cleared and refilled in place rather than replaced, so anything
            // holding a reference to that list sees the restored contents.
            if (masterList == null) {
                item.setProductEntitiesMasterList(ArrayList(item.getProductEntities()))
            } else {
                item.getProductEntities().clear()
                item.getProductEntities().addAll(masterList)
            }
        }

        private fun bindGroup(item: MixedProductGroupEntity, sender: ViewEventSender) {
            // The adapter position is read on each bind, so a recycled holder reports its current
            // slot to the view.
            labelView.setAdapterPosition(getAdapterPosition())
            labelView.setLabels(item)
            labelView.setProducts(item)
            labelView.setEventSender(sender)
        }

        override fun createLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            return LinearLayoutManager(labelView.getContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        override fun bindItem(item: CommonListEntity?) {
            // Null, or an entity of any other type, leaves the holder and its view untouched.
            if (item is MixedProductGroupEntity) {
                syncProductEntities(item)
                item.getLoggingVO()?.setLogSent(true)
                bindGroup(item, getEventSender())
                // The superclass gets the entity the label view reports after bindGroup, not item
                // directly, so the view must be bound first.
                super.bindItem(labelView.getMixedProductGroupEntity())
                ViewEventLogHelper.logImpression(getEventSender(), itemView, item)
            }
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        override fun createClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            return null
        }
    }

}
