/*
 * Builds the horizontal compare section that holds the two-up product cards. createViewHolder
 * wraps a new HorizontalProductsWithCompareButtonView in VH. VH's bind hands the product group
 * first to the base section binding, then to the view itself, and then sends a view log. The
 * horizontal layout manager, the layout information and the lack of a click listener reach the
 * base holder through its overrides.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.commonviewtype.item.HorizontalProductsWithCompareButtonView
import com.telvilia.mobile.foundation.util.view.Dp

class CompareDoubleVHFactory : CommonViewHolderFactory<com.telvilia.mobile.common.dto.CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<com.telvilia.mobile.common.dto.CommonListEntity>
            = VH(HorizontalProductsWithCompareButtonView(parent.context))

    inner class VH(private val horizontalSectionView: HorizontalProductsWithCompareButtonView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        // provideLayoutInformation returns this one instance on every call.
        private val layoutInformation: LayoutInformation = LayoutInformation(16, 16, 16, 16, 16)

        // The 8dp bottom margin is applied only when the container's layout params support
        // margins.
        init {
            (horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Dp.toPxFor(horizontalSectionView, 8)
        }

        private fun bindProducts(mixedProductGroupEntity: MixedProductGroupEntity, viewEventSender: ViewEventSender?) {
            horizontalSectionView.setProducts(mixedProductGroupEntity)
            horizontalSectionView.viewEventSender = viewEventSender
        }

        override fun bind(item: com.telvilia.mobile.common.dto.CommonListEntity?, viewEventSender: ViewEventSender?, rootItemPosition: Int) {
            // Any item that is not a MixedProductGroupEntity, null included, is ignored and leaves
            // the view unchanged.
            if (item is MixedProductGroupEntity) {
                // The group's log flag is set before both the base bind and the explicit view log
                // below run.
                item.loggingVO?.isLogSent = true
                super.bind(item, viewEventSender, rootItemPosition)
                // Products and the event sender are handed to the view only after the base bind.
                bindProducts(item, viewEventSender)
                ViewEventLogHelper.sendViewLog(viewEventSender, itemView, item)
            }
        }

        override fun createLayoutManager(item: com.telvilia.mobile.common.dto.CommonListEntity?): RecyclerView.LayoutManager = LinearLayoutManager(horizontalSectionView.context, LinearLayoutManager.HORIZONTAL, false)

        override fun provideLayoutInformation(): LayoutInformation = layoutInformation

        // Returning null gives the section and its header no click handling.
        override fun createOnClickListener(item: com.telvilia.mobile.common.dto.CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? = null
    }
}
