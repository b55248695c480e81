/*
 * Builds the holder for a horizontal section of recently viewed categories. createViewHolder wraps
 * a new CommonHorizontalSectionView in VH. VH.bindItem stores the entity as groupBase before
 * calling super.bindItem, and createLayoutInformation reads that stored value. After the base
 * bind, it styles the footer button, marks bypass logs as sent, paints the list background, adds a
 * bottom spacer view and records an impression marking. Items sit in a horizontal
 * LinearLayoutManager, and ItemDecoration spaces them using the dp values from LayoutInformation.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.viewholder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.ILogging
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.parts.util.getColorSafely
import kotlin.math.roundToInt

class RecentlyViewedCategoryCarouselSectionVHFactory :
    CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        return VH(
            CommonHorizontalSectionView(context)
        )
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(horizontalSectionView) {

        /**
         * Holds the last bound entity cast to GroupBase; it is null when that entity is not a
         * GroupBase.
         */
        private var groupBase: GroupBase? = null

        override fun bindItem(entity: CommonListEntity?) {
            val item = entity as? GroupBase
            // Comparison uses equals, so rebinding an equal group keeps the section's state, while
            // a different group (or a change to or from null) resets it first.
            if (item != groupBase) {
                horizontalSectionView.reset()
            }
            groupBase = item
            super.bindItem(entity)

            horizontalSectionView.setInitialized(true)
            (horizontalSectionView as? CommonHorizontalSectionView)?.bindButtonStyle(
                item?.groupFooter?.rdsButton,
                MarginVO().apply {
                    // The footer button gets no top margin and 16 below it.
                    top = 0
                    bottom = 16
                }
            )

            if (entity is ILogging) {
                // Whenever loggingBypass is present, the log is flagged as already sent.
                entity.loggingVO?.loggingBypass?.let {
                    entity.loggingVO?.setLogSent(true)
                }
            }

            // The background string is parsed, with rds_white as the default colour.
            val background = groupBase?.groupStyle?.background
            horizontalSectionView.recyclerView.setBackgroundColor(
                WidgetUtil.parseColorOrDefault(
                    background,
                    horizontalSectionView.context.getColorSafely(R.color.rds_white)
                )
            )

            // Adds a white spacer below the section for the group's bottom margin
            val groupMarginBottom = groupBase?.groupStyle?.margin?.bottom
            // Each bind with a non-null bottom margin creates a new spacer view; for example, a
            // margin of 12 gives a full-width view 12dp tall in pixels.
            if (groupMarginBottom != null) {
                val offset = View(getItemContext())
                offset.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        groupMarginBottom.toInt().dpToPixels(offset.context)
                    )
                // The spacer is added only when the section view is a RelativeLayout. Its rule is
                // added after addView by changing the same LayoutParams object, which places it
                // below horizontal_section_view.
                offset.setBackgroundColor(offset.context.getColorSafely(R.color.rds_white))
                (horizontalSectionView as? RelativeLayout)?.let { sectionLayout ->
                    sectionLayout.addView(offset)

                    (offset.layoutParams as? RelativeLayout.LayoutParams)?.addRule(
                        RelativeLayout.BELOW,
                        com.telvilia.mobile.domain.home.R.id.horizontal_section_view
                    )
                }
            }

            // trackingLoggerLazy comes from the base holder, and its value is read here on every
            // bind.
            ViewEventLogHelper.logImpressionMarking(trackingLoggerLazy.value, itemView, entity)
        }

        private inner class ItemDecoration(
            private val itemOffset: LayoutInformation
        ) :
            RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Outer edges get leftSpace and rightSpace, and inner edges get itemSpace. With 3
                // items, position 0 gets left=leftSpace and right=itemSpace, position 1 gets
                // itemSpace on both sides, and position 2 gets itemSpace and rightSpace. A single
                // item gets leftSpace and rightSpace.
                val count = state.itemCount
                val childPosition = parent.getChildAdapterPosition(view)
                if (count == 1) {
                    outRect.left = toPixels(view, itemOffset.leftSpace)
                    outRect.right = toPixels(view, itemOffset.rightSpace)
                } else if (childPosition == 0) {
                    outRect.left = toPixels(view, itemOffset.leftSpace)
                    outRect.right = toPixels(view, itemOffset.itemSpace)
                } else if (childPosition == count - 1) {
                    outRect.left = toPixels(view, itemOffset.itemSpace)
                    outRect.right = toPixels(view, itemOffset.rightSpace)
                } else {
                    outRect.left = toPixels(view, itemOffset.itemSpace)
                    outRect.right = toPixels(view, itemOffset.itemSpace)
                }
                // Top and bottom offsets are the same for every item, whatever its position.
                outRect.top = toPixels(view, itemOffset.topSpace)
                outRect.bottom = toPixels(view, itemOffset.bottomSpace)
            }

            /**
             * Converts the dp number for this view's context and rounds it to the nearest whole
             * pixel.
             */
            private fun toPixels(view: View, number: Number): Int {
                return Dp.viewToFloatPixels(view, number).roundToInt()
            }
        }

        /**
         * The layout manager argument is not used; spacing depends only on itemOffset.
         */
        override fun getItemDecoration(
            itemOffset: LayoutInformation,
            manager: RecyclerView.LayoutManager?
        ): RecyclerView.ItemDecoration {
            return ItemDecoration(itemOffset)
        }

        /**
         * The entity is ignored, so every section scrolls horizontally without reversed layout.
         */
        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(
                horizontalSectionView.context,
                RecyclerView.HORIZONTAL,
                false
            )
        }

        override fun createLayoutInformation(): LayoutInformation {
            // Each spacing value is 0 when groupBase, its style or that field is null.
            val leftSpace = groupBase?.groupStyle?.leftSpace ?: 0
            val topSpace = groupBase?.groupStyle?.topSpace ?: 0
            val rightSpace = groupBase?.groupStyle?.rightSpace ?: 0
            val bottomSpace = groupBase?.groupStyle?.bottomSpace ?: 0
            val dividerWidth = groupBase?.groupStyle?.dividerWidth ?: 0
            val background =
                groupBase?.groupStyle?.background
                    ?: horizontalSectionView.resources.getString(com.telvilia.mobile.domain.home.R.color.rds_white)
            return LayoutInformation(
                leftSpace,
                topSpace,
                rightSpace,
                bottomSpace,
                dividerWidth,
                background = background
            )
        }

        /**
         * Returns null, so the section as a whole gets no click listener.
         */
        override fun createClickListener(
            entity: CommonListEntity?,
            hasChildren: Boolean
        ): View.OnClickListener? {
            return null
        }
    }
}
