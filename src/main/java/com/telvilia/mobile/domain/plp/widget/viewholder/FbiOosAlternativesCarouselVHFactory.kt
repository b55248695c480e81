/*
 * Builds the horizontal section that hosts the carousel. Its holder supplies a horizontal linear
 * layout manager and a fixed `LayoutInformation` to the `CommonHorizontalSectionViewHolder` base.
 * After each bind it logs an impression for the section, and it provides no click listener for
 * either the header or the body.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory

class FbiOosAlternativesCarouselVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(viewGroup: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(viewGroup.context))
    }

    class VH(private val sectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(sectionView) {

        /**
         * Created once per holder and returned as the same instance on every
         * `getLayoutInformation` call.
         */
        private val layoutInformation = LayoutInformation(10, 0, 10, 10, 10)

        /**
         * Ignores the item and returns a new horizontal manager on each call.
         */
        override fun createLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            val linearLayoutManager = LinearLayoutManager(sectionView.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return linearLayoutManager
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        /**
         * The base bind runs first, so the section's content is in place before the impression is
         * logged. A null item is passed through to the log.
         */
        override fun onBindItem(item: CommonListEntity?) {
            super.onBindItem(item)
            ViewEventLogHelper.logImpression(getViewEventSender(), sectionView, item)
        }

        /**
         * Returns null whether or not the click is on the header, because `isHeaderClick` is not
         * consulted.
         */
        override fun getClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            return null
        }
    }
}
