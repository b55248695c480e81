/*
 * Supplies list view holders that render a ProductBaseEntity as a Product3ARowView card and report
 * a card tap as a LANDING view event. bindListContext records how many products the parent
 * MixedProductGroupEntity holds, and bindItem reads that count, so the count matches the group
 * only when bindListContext ran for this position first. The card also gets a display width
 * captured once when the holder is created.
 */
package com.telvilia.mobile.application.commonviewtype

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.item.Product3ARowView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil

/**
 * 3.A.R 상품 카드 뷰를 제공하는 factory
 */
class Product3ARowListItemVHFactory : CommonViewHolderFactory<ProductBaseEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ProductBaseEntity> {
        // The first element of DeviceInfoUtil.getDisplaySize is read once per holder and kept as
        // displayWidth for every later bind.
        return VH(Product3ARowView(parent.context), DeviceInfoUtil.getDisplaySize(parent.context)[0])
    }

    inner class VH(private val cardView: Product3ARowView, private val displayWidth: Int) : CommonViewHolder<ProductBaseEntity>(cardView) {

        /**
         * Stays 0 until a MixedProductGroupEntity parent is seen, and keeps its last value when a
         * later bind has some other parent, because bindListContext assigns it only in that case.
         */
        private var itemCount = 0

        override fun bindListContext(itemList: List<CommonListEntity>, itemPosition: Int, categoryType: String?, parentEntity: CommonListEntity?) {
            if (parentEntity is MixedProductGroupEntity) {
                itemCount = parentEntity.entityList.size
            }
        }

        override fun bindItem(item: ProductBaseEntity?) {
            // A null item leaves the card's content and its previous click listener unchanged.
            item ?: return

            cardView.bindProduct(item, displayWidth, itemCount)
            // Each bind replaces the earlier listener, and the event is sent with cardView as its
            // source view.
            cardView.setOnClickListener { view -> onLandingClick(item, view) }
        }

        private fun onLandingClick(entity: ProductBaseEntity, view: View) {
            sendViewEvent(ViewEvent.Action.LANDING, cardView, entity)
        }
    }

}
