/*
 * Builds view holders for a horizontally scrolling section of purchased products, with gray
 * vertical dividers between items. The factory wraps a new CommonHorizontalSectionView in VH. VH
 * gives the inherited section holder a horizontal LinearLayoutManager, a fixed LayoutInformation,
 * no click listener and a GrayVerticalItemDecoration. That decoration reserves space around each
 * item in getItemOffsets and then paints a divider in the gap after each item except the last.
 */
package com.telvilia.mobile.domain.search.commonviewtype

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.Dp

class PurchasedProductMultipleVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        private val layoutInformation: LayoutInformation

        /**
         * The bottom margin changes only when the container's layout params are
         * MarginLayoutParams. Null or plain layout params are left as they are.
         */
        init {
            val lp = horizontalSectionView.containerView.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin = Dp.toPixelFromView(horizontalSectionView, 8)
            }
            // This is built once per holder and returned unchanged by provideLayoutInformation, so
            // every bind sees the same five values.
            layoutInformation = LayoutInformation(16, 16, 16, 16, 16)
        }

        /**
         * Both the supplied offsets and the layout manager are ignored here. Spacing comes only
         * from the decoration's own insets.
         */
        override fun createItemDecoration(itemOffset: LayoutInformation, layoutManager: RecyclerView.LayoutManager?): GrayVerticalItemDecoration {
            return GrayVerticalItemDecoration(horizontalSectionView.context)
        }

        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(horizontalSectionView.context, RecyclerView.HORIZONTAL, false)
        }

        override fun provideLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        /**
         * Returns null for header and item clicks alike, so this holder supplies no click
         * listener.
         */
        override fun createClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            return null
        }
    }

    class GrayVerticalItemDecoration(context: Context) : RecyclerView.ItemDecoration() {

        private var divider: Drawable = WidgetUtil.getDrawable(context.resources, R.drawable.search_divider_vertical, context.theme)

        private var sideInset: Int = Dp.toPixel(12, context)
        private val topInset: Int = Dp.toPixel(16, context)
        private val bottomInset: Int = Dp.toPixel(16, context)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(sideInset, topInset, sideInset, bottomInset)
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // This inset is recomputed on every draw and serves as both the top and bottom margin
            // of the divider. It does not use topInset or bottomInset.
            val inset = Dp.toPixel(16, parent.context)
            val bottom = parent.height - inset

            // Draws a divider to the right of every child except the last one
            val childCount = parent.childCount - 1
            // Example: with 4 visible children, childCount is 3, so dividers follow children 0, 1
            // and 2. If sideInset were 36, a child whose right is 300 gets a divider from x 336,
            // as wide as the drawable's intrinsic width. With one child or none, the count is 0 or
            // -1, and nothing is drawn.
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val right = parent.getChildAt(i).right + sideInset
                    divider.setBounds(right, inset, right + divider.intrinsicWidth, bottom)
                    divider.draw(c)
                }
            }
        }
    }
}
