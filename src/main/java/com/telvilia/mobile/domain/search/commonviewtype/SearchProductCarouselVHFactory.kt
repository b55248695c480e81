/*
 * Supplies a horizontal product carousel section for search results. On each bind, VH runs the
 * base binding and then sets the divider height. It marks bypassed logging as sent and records an
 * impression. Children are laid out by a plain horizontal LinearLayoutManager. The click listener
 * serves sponsored-badge taps: it sends a view event and, for product groups, logs the click with
 * the header's sponsored logging data.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class SearchProductCarouselVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val sectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(sectionView) {
        /**
         * Only the fourth offset is non-zero (18).
         */
        private val layoutInformation = LayoutInformation(0, 0, 0, 18, 0)

        override fun onBind(item: CommonListEntity?) {
            super.onBind(item)

            // The check runs after super.onBind, so it sees the visibility left by the base
            // binding; a view that is not visible keeps its current divider.
            if (sectionView.visibility == View.VISIBLE) {
                // A 1 dp divider is drawn when the entity has no dividerVO; when one is present,
                // the divider height is set to 0.
                if (item?.dividerVO == null) {
                    sectionView.setDividerHeight(Dp.viewToPx(sectionView, 1))
                } else {
                    sectionView.setDividerHeight(0)
                }
            }

            (item as? MixedProductGroupEntity)?.loggingVO?.let { loggingVO ->
                if (loggingVO.loggingBypass != null) {
                    // setLogSent is called only when loggingBypass is present, and before the
                    // impression below is logged.
                    loggingVO.setLogSent(true)
                }
            }
            // Runs on every bind, including a null item or a section that is not visible.
            ViewEventLogHelper.logImpression(viewEventSender(), itemView, item)
        }

        override fun getItemLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            val layoutManager = LinearLayoutManager(sectionView.context)
            // Reverse layout stays at its default of false, so items run left to right.
            layoutManager.orientation = RecyclerView.HORIZONTAL
            return layoutManager
        }

        override fun getSectionLayoutInformation(): LayoutInformation = layoutInformation

        override fun getClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // The same listener is returned whether or not the click is on the header;
            // isHeaderClick is not consulted.
            return View.OnClickListener {
                onSponsoredBadgeClick(item, it)
            }
        }

        private fun onSponsoredBadgeClick(entity: CommonListEntity?, view: View) {
            // The event carries a name from a string resource and position -1 rather than an
            // adapter position.
            viewEventSender()?.send(ViewEvent(view.context.getString(R.string.sponsored_badge_layout), view, entity, -1))

            if (entity is MixedProductGroupEntity) {
                // Click logging happens only for MixedProductGroupEntity, and it passes the
                // header's sponsored logging, which may be null.
                ViewEventLogHelper.logClick(viewEventSender(), view, entity.getHeader()?.sponsoredProperties?.logging)
            }
        }
    }
}
