/*
 * Renders a sponsored product carousel for a BrandProductAdEntity inside a BpaProductListView with
 * nested scrolling turned off. On bind, the holder sizes the gap between cards from the item
 * count, passes the group footer's sponsored properties to the view, sets a divider and logs an
 * impression. Every click listener it hands out leads to the landing of the entity's main
 * creative.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.files.DeviceInfoSharedPref
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.advertising.common.widget.BpaProductListView
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.Px

class BpaProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {

        val view = BpaProductListView(parent.context).also { it.setNestedScrollEnabled(false) }

        return VH(view)
    }

    inner class VH(private val sectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(sectionView) {

        /**
         * Single instance shared with the base class. applyItemSpacing changes its spacing on each
         * bind, so a recycled holder keeps whatever value the last bound item set.
         */
        private val layoutInformation = LayoutInformation(
                16,
                0,
                16,
                0,
                16
        )

        private fun onProductClick(item: CommonListEntity?, vh: VH, view: View) {
            // Any item that is not a BrandProductAdEntity, including null, ends the click here.
            // Otherwise the target is the section's main creative, whichever card was tapped.
            val creativeEntity: CreativeEntity? = if (item is BrandProductAdEntity) {
                item.mainCreative
            } else {
                null
            }
            val landingUrl = creativeEntity ?: return
            if (!SchemeUtil.isSupportedScheme(landingUrl.landingUrl)) {
                return
            }

            val landingEventSender = vh.getViewEventSender()
            // The click log is tied to the tapped view, while the LANDING event below carries the
            // whole row and the adapter position.
            ViewEventLogHelper.sendClickLog(landingEventSender, view, landingUrl.logging)

            vh.getViewEventSender()?.send(ViewEvent(ViewEvent.Action.LANDING, vh.itemView, landingUrl, vh.adapterPosition))
        }

        private fun applyItemSpacing(numItems: Int) {
            // Example, assuming a device width of 1080 and Dp.toPx scaling by 3: with 3 cards,
            // 1080 - (48 + 48) - 270*3 = 174, halved to 87 px, which Px.toDp turns back into 29
            // dp. Four or more cards get a fixed spacing of 12.
            if (numItems <= 3) {
                // Few cards: derive the spacing from the free screen width
                val cardWidth = Dp.toPx(90, itemView.context) // Fixed width of each card
                val totalPadding = Dp.toPx(getLayoutInformation().getStartPadding(), itemView.context) +
                        Dp.toPx(getLayoutInformation().getEndPadding(), itemView.context)
                val availableSpace = DeviceInfoSharedPref.getDeviceWidth() - totalPadding - (cardWidth * numItems)
                val spacing = availableSpace / 2
                getLayoutInformation().setItemSpacing(Px.toDp(spacing, itemView.context))
            } else {
                getLayoutInformation().setItemSpacing(12)
            }
        }

        override fun onBind(item: CommonListEntity?) {
            super.onBind(item)
            if (item is BrandProductAdEntity) {
                applyItemSpacing(item.entityList.size)
                sectionView.bindSponsoredProperties(
                    null,
                    item.groupFooter.sponsoredProperties,
                    getViewEventSender(),
                    item
                )
            }
            // Applies when the item is null or carries no dividerVO, and a 1 dp divider is set
            // then. Otherwise the view's divider height is left unchanged.
            if ((item?.dividerVO ?: null) == null) {
                sectionView.setDividerHeight(Dp.toPx(1, sectionView.context))
            }
            // Sent on every bind, also for a null item or one of another type.
            ViewEventLogHelper.sendImpressionLog(getViewEventSender(), itemView, item)
        }

        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(sectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        override fun createClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener {
            return View.OnClickListener { view -> onProductClick(item, this, view) }
        }
    }
}
