/*
 * Grid variant of the theme item section. It is a ThemeWidgetItemsPageSectionView whose inner list
 * uses a GridLayoutManager with two spans and horizontal orientation. Binding comes from
 * ThemeWidgetItemsListVH, with exposure logging added on top. The holder supplies its own
 * LayoutInformation and an item decoration that turns those dp values into per-item pixel offsets.
 * The placeholder text is read from the factory's textAttributes when each view is created.
 */
package com.telvilia.mobile.domain.plp.widget.viewholder

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.plp.widget.ThemeWidgetItemsPageSectionView
import com.telvilia.mobile.foundation.util.view.Dp

/**
 * 가로 全 차지하는 상품 아이템 섹션(Grid 형태)
 */
class ThemeWidgetItemGridListVHFactory : ThemeWidgetItemListVHFactory() {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val context = parent.context
        val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        val view = ThemeWidgetItemsPageSectionView(context).apply {
            setNoItemPlaceHolder(textAttributes)
            layoutParams = params
        }
        return VH(view)
    }

    class VH(horizontalSectionView: ThemeWidgetItemsPageSectionView) : ThemeWidgetItemsListVH(horizontalSectionView) {
        /**
         * Returned by getLayoutInformation in place of the values ThemeWidgetItemsListVH uses.
         */
        private val gridLayoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(16,
                16,
                16,
                16,
                8)

        override fun onBind(item: CommonListEntity?) {
            super.onBind(item)

            // A group entity logs a section exposure only when it is not marked invisible. Any
            // other item, null included, goes to ComponentLogFacade with its loggingVO or null.
            if (item is MixedProductGroupEntity) {
                if (!item.isInvisible) {
                    ViewEventLogHelper.logSectionExposure(getEventSender(), itemView, item.loggingVO)
                }
            } else {
                ComponentLogFacade.logExposure(item?.loggingVO)
            }
        }

        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            // Two spans in horizontal orientation make a grid two cells tall that scrolls
            // sideways.
            return GridLayoutManager(pageSectionView.context, 2, GridLayoutManager.HORIZONTAL, false)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return gridLayoutInformation
        }

        override fun getItemDecoration(itemOffset: CommonHorizontalSectionViewHolder.LayoutInformation, layoutManager: RecyclerView.LayoutManager?): RecyclerView.ItemDecoration {
            return object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // bottom - paddingVertical 에 의해 결정
                    val context = parent.context ?: return
                    // The layoutManager passed in must be a GridLayoutManager, or this cast
                    // throws.
                    val colmCount = (layoutManager as GridLayoutManager).spanCount
                    // Ceiling division: with 5 items and spanCount 2, rowCount is (5 + 1) / 2 = 3.
                    val rowCount = (state.itemCount + colmCount - 1) / colmCount
                    val position = parent.getChildAdapterPosition(view)

                    // Positions below spanCount get the left padding plus spacing on the right.
                    // Positions from (rowCount − 1) * spanCount onward get the right padding, and
                    // all others get only the spacing. With 5 items: 0 and 1 start, 2 and 3 get
                    // spacing, and 4 ends with (3 − 1) * 2 = 4.
                    if (position in 0 until colmCount) {
                        outRect.left = Dp.toPx(itemOffset.leftPadding, context)
                        outRect.right = Dp.toPx(itemOffset.itemSpacing, context)
                    } else if (position < state.itemCount && ((rowCount - 1) * colmCount) <= position) {
                        outRect.right = Dp.toPx(itemOffset.rightPadding, context)
                    } else {
                        outRect.right = Dp.toPx(itemOffset.itemSpacing, context)
                    }

                    // The remainder picks the span. Index 0 gets the top padding, and the last
                    // index gets the bottom padding with 0 elsewhere. With two spans, even
                    // positions get top padding and odd positions get spacing above and bottom
                    // padding below.
                    val colmIndex = position % colmCount
                    outRect.top = if (colmIndex == 0) {
                        Dp.toPx(itemOffset.topPadding, context)
                    } else {
                        Dp.toPx(itemOffset.itemSpacing, context)
                    }
                    outRect.bottom = if (colmIndex == (colmCount - 1)) {
                        Dp.toPx(itemOffset.bottomPadding, context)
                    } else {
                        0
                    }
                }
            }
        }
    }
}
