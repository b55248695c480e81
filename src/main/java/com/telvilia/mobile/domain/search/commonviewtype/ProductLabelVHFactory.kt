/*
 * Builds the view holder for a horizontal product-label section that has no header click. bind
 * runs the base binding, then sets the container's vertical margins from whether the item has a
 * divider, marks bypassed logging as already sent, and finally logs the impression. The
 * LayoutInformation is fixed at construction and returned unchanged, and the layout manager always
 * scrolls horizontally.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

const val LAYOUT_OFFSET = 16

class ProductLabelVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        private val sectionView: BaseHorizontalSectionView = horizontalSectionView
        /**
         * Built once per holder and never changed afterwards.
         */
        private val layoutInformation: LayoutInformation = LayoutInformation(
            16,
            LinearLayout.HORIZONTAL,
            16,
            16,
            16
        )

        override fun bind(item: CommonListEntity?) {

            super.bind(item)


            (sectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                if (item?.dividerVO == null) {
                    topMargin = Dp.dpToPxForView(sectionView, 8)
                    bottomMargin = Dp.dpToPxForView(sectionView, 8)
                } else {
                    topMargin = 0
                    bottomMargin = 0
                }
            }

            // bypassed logging is marked as already sent
            (item as? MixedProductGroupEntity)?.loggingVO?.let {
                if (it.loggingBypass != null) {
                    it.logSent = true
                }
            }

            ViewEventLogHelper.logImpression(
                getViewEventSender(),
                itemView,
                item
            )
        }

        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(sectionView.context).apply { orientation = LinearLayoutManager.HORIZONTAL }
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        override fun createHeaderClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // This section never offers a header click listener.
            return null
        }
    }
}
