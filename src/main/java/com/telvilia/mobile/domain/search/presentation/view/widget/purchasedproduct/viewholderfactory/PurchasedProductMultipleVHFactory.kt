/*
 * Builds a horizontally scrolling section of purchased products. createViewHolder wraps a
 * CommonHorizontalSectionView in VH. VH gives the base section holder a horizontal
 * LinearLayoutManager, fixed layout information, no section click listener and a
 * GrayVerticalItemDecoration for spacing and dividers. Each bind lets the base holder bind first,
 * then records an impression through a TrackingLogger that is looked up lazily from the module
 * container.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.purchasedproduct.viewholderfactory

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.Dp

class PurchasedProductMultipleVHFactory : CommonViewHolderFactory<CommonListEntity> {

    public override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(CommonHorizontalSectionView(parent.context))
    }

    /**
     * Puts 12 dp on the left and right of every child and 16 dp below it. It then draws the
     * vertical divider drawable after each visible child except the last.
     */
    class GrayVerticalItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private var divider: Drawable
        private var sideMargin: Int = 0
        private val bottomMargin: Int = Dp.toPixels(16, context)

        init {
            divider = WidgetUtil.getDrawableCompat(context.resources,
                    R.drawable.search_divider_vertical, context.theme)
            sideMargin = Dp.toPixels(12, context)
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.set(sideMargin, 0, sideMargin, bottomMargin)
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // The divider stops 16 dp above the parent's bottom, which matches the bottom offset
            // given to each child. Example: a 300 px parent at density 2 gets dividers from 0 to
            // 268 px.
            val completeHeight = parent.height - Dp.toPixels(16, parent.context)
            // With n children the loop covers indices 0 to n - 2, so no divider is drawn after the
            // last visible child. With zero or one child, the range is empty and nothing is drawn.
            val last: Int = parent.childCount - 1
            var left: Int

            for (i in 0 until last) {
                // A child's right edge does not include its decoration offset. Adding sideMargin
                // therefore puts the divider's left edge at the middle of the 24 dp gap made by
                // two 12 dp side offsets.
                left = parent.getChildAt(i).right + sideMargin
                divider.setBounds(left, 0, left + divider.intrinsicWidth, completeHeight)
                divider.draw(c)
            }
        }
    }

    inner class VH(private val horizontalSectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        private val trackingLoggerLazy: Lazy<TrackingLogger> = createLazy(TrackingLogger::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null)
        private val trackingLogger: TrackingLogger
            get() = trackingLoggerLazy.value

        private val layoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(16, 16, 16, 16, 16)

        /**
         * The container's bottom margin is set to 8 dp once, when the holder is built. If the
         * container's layoutParams are not MarginLayoutParams, the cast gives null and the margin
         * is left alone.
         */
        init {
            (horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Dp.viewToPixels(horizontalSectionView, 8)
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        override fun bindItem(entity: CommonListEntity?) {
            super.bindItem(entity)
            // The impression is recorded on every bind, after the base holder has bound the
            // entity.
            ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, entity)
        }

        override fun createClickListener(model: CommonListEntity?, isShowV2View: Boolean): View.OnClickListener? {
            return null
        }

        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(horizontalSectionView.context, RecyclerView.HORIZONTAL, false)
        }

        override fun createItemDecoration(itemOffset: LayoutInformation, layoutManager: RecyclerView.LayoutManager?): GrayVerticalItemDecoration {
            // A new decoration is made on each call. itemOffset and layoutManager are ignored,
            // because the spacing comes from the decoration's own dp values.
            return GrayVerticalItemDecoration(horizontalSectionView.context)
        }

    }
}
