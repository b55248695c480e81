/*
 * Builds the horizontal compare section for the multi-card layout, together with its gray vertical
 * dividers. createViewHolder wraps a HorizontalProductsWithCompareButtonView in VH. VH supplies a
 * horizontal LinearLayoutManager and a GrayVerticalItemDecoration to the base section holder. The
 * decoration pads each item and paints a divider in the gap to the right of every attached child
 * except the last. bind accepts only a MixedProductGroupEntity, passes it to the base binding and
 * then to the view, and sends a view log.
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

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.commonviewtype.item.HorizontalProductsWithCompareButtonView
import com.telvilia.mobile.foundation.util.view.Dp

class CompareMultipleVHFactory : CommonViewHolderFactory<com.telvilia.mobile.common.dto.CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<com.telvilia.mobile.common.dto.CommonListEntity> = VH(HorizontalProductsWithCompareButtonView(parent.context))

    // Draws a vertical divider after every item except the last one
    class GrayVerticalItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        // The drawable's intrinsic width sets how wide each divider is.
        private var divider: Drawable = WidgetUtil.getDrawable(context.resources, R.drawable.search_divider_vertical, context.theme)
        private val topPadding = Dp.toPx(16, context)
        private val bottomPadding = Dp.toPx(16, context)
        private var horizontalPadding = Dp.toPx(12, context)

        // Each item gets 12dp on both sides, so two neighbors sit 24dp apart, plus 16dp above and
        // below.
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
        }

        // This runs after the items draw, so the dividers are painted on top of them.
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val top = Dp.toPx(16, parent.context)
            // Each divider spans from 16dp below the list's top to 16dp above its bottom.
            val bottom = parent.height - top
            // Only attached children are counted, so the child skipped is the last one on screen,
            // which need not be the last item. With one child or none, nothing is drawn.
            val childCount = parent.childCount - 1

            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val child = parent.getChildAt(i)
                    // Each divider starts halfway across the 24dp gap. Example at 3x density: a
                    // child ending at 400px puts the divider's left edge at 436px, and its right
                    // edge follows after the drawable's width.
                    val left = child.right + horizontalPadding
                    val right = left + divider.intrinsicWidth

                    divider.setBounds(left, top, right, bottom)
                    divider.draw(canvas)
                }
            }
        }
    }

    inner class VH(private val horizontalSectionView: HorizontalProductsWithCompareButtonView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {

        private val layoutInformation: LayoutInformation = LayoutInformation(16, 16, 16, 16, 16)

        init {
            (horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Dp.toPxFor(horizontalSectionView, 8)
        }

        /**
         * The passed offsets and layout manager are ignored, so spacing comes only from the
         * decoration's own dp values.
         */
        override fun createItemDecoration(itemOffset: LayoutInformation, layoutManager: RecyclerView.LayoutManager?): GrayVerticalItemDecoration = GrayVerticalItemDecoration(horizontalSectionView.context)

        private fun bindProducts(mixedProductGroupEntity: MixedProductGroupEntity, viewEventSender: ViewEventSender?) {
            horizontalSectionView.setProducts(mixedProductGroupEntity)
            horizontalSectionView.viewEventSender = viewEventSender
        }

        override fun bind(item: com.telvilia.mobile.common.dto.CommonListEntity?, viewEventSender: ViewEventSender?, rootItemPosition: Int) {
            // Items of any other type, and null, leave the section untouched.
            if (item is MixedProductGroupEntity) {
                // The log flag is marked before the base bind and the view log that follows.
                item.loggingVO?.isLogSent = true
                super.bind(item, viewEventSender, rootItemPosition)
                bindProducts(item, viewEventSender)
                ViewEventLogHelper.sendViewLog(viewEventSender, itemView, item)
            }
        }

        override fun createLayoutManager(item: com.telvilia.mobile.common.dto.CommonListEntity?): RecyclerView.LayoutManager = LinearLayoutManager(horizontalSectionView.context, LinearLayoutManager.HORIZONTAL, false)

        override fun provideLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation = layoutInformation

        /**
         * No click listener is created for the section or its header.
         */
        override fun createOnClickListener(item: com.telvilia.mobile.common.dto.CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? = null
    }
}
