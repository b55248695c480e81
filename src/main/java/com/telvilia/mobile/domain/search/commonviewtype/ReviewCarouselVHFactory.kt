/*
 * Supplies the horizontal section that hosts review carousel cards. VH wraps a
 * CommonHorizontalSectionView and also keeps the parent ViewGroup, because card widths are derived
 * from the parent's width. The layout manager is a horizontal LinearLayoutManager in which every
 * layout-params path goes through adjustItemWidth. Section offsets are fixed, and no click
 * listener is supplied.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class ReviewCarouselVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(
                CommonHorizontalSectionView(
                        parent.context
                ),
                parent)
    }

    class VH(private val sectionView: CommonHorizontalSectionView, val parentView: ViewGroup)
        : CommonHorizontalSectionViewHolder(sectionView) {

        /**
         * The second offset is TOP_OFFSET (8); the other four are DEFAULT_OFFSET (16).
         */
        private val layoutInformation = LayoutInformation(DEFAULT_OFFSET, TOP_OFFSET, DEFAULT_OFFSET, DEFAULT_OFFSET, DEFAULT_OFFSET)

        override fun getItemLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            // All three generate methods are overridden, so every way the RecyclerView creates
            // child params ends in the width adjustment. The item passed to this call is captured
            // for that adjustment.
            return object : LinearLayoutManager(sectionView.context, LinearLayoutManager.HORIZONTAL, false) {
                override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
                    return super.generateDefaultLayoutParams().adjustItemWidth()
                }

                override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
                    return super.generateLayoutParams(lp).adjustItemWidth()
                }

                override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
                    return super.generateLayoutParams(c, attrs).adjustItemWidth()
                }

                // Several products show a part of the next card; a single product fills the width minus the margins.
                private fun RecyclerView.LayoutParams.adjustItemWidth(): RecyclerView.LayoutParams {
                    // Entities other than MixedProductGroupEntity keep the default width.
                    if (item is MixedProductGroupEntity) {
                        // Example with a 1080 px parent: three products give 918 px per card; one
                        // product at density 3 gives 1080 − 96 = 984 px.
                        width = if (item.productEntities.size > 1) (parentView.width * 0.85).toInt() else parentView.width - Dp.toPx(32, sectionView.context)
                    }
                    return this
                }
            }
        }

        override fun getSectionLayoutInformation(): LayoutInformation = layoutInformation

        override fun getClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // Returning null leaves both header and section without a click handler.
            return null
        }
    }

    companion object {
        const val DEFAULT_OFFSET = 16
        const val TOP_OFFSET = 8
    }
}
