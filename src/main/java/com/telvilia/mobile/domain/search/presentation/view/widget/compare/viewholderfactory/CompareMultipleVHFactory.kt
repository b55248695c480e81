/*
 * Shows a MixedProductGroupEntity as a horizontally scrolling product row with a compare button,
 * built on the shared horizontal-section view holder. VH gives the base class a horizontal
 * LinearLayoutManager, fixed layout information and a gray divider decoration. On bind it marks
 * the entity's logging as sent, lets the base class bind, hands the section view a lazy dialog
 * proxy and the products, then records an impression. GrayVerticalItemDecoration pads every item
 * and draws a vertical divider after each visible child except the last.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.compare.viewholderfactory

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.ObtainRecyclerViewListener
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.scopedmodule.ShowCompareBottomSheetsDialogProxy
import com.telvilia.mobile.domain.search.presentation.view.widget.compare.HorizontalProductsWithCompareButtonView
import com.telvilia.mobile.foundation.util.view.Dp

class CompareMultipleVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        return VH(HorizontalProductsWithCompareButtonView(parent.context))
    }

    /**
     * Declared inner, so each holder keeps a reference to the factory that created it.
     */
    inner class VH constructor(horizontalSectionView: HorizontalProductsWithCompareButtonView): CommonHorizontalSectionViewHolder(horizontalSectionView) {

        private val sectionView = horizontalSectionView
        /**
         * Resolved on first use, which is the impression logging in bind.
         */
        private val trackingLogger: TrackingLogger by createLazy(
            TrackingLogger::class,
            scope = null,
            containerProvider = { findModuleContainer() },
            parameters = null
        )
        /**
         * A Lazy wrapped in lazy: the property's value is itself a Lazy. That Lazy is handed
         * unread to the section view, so the dialog proxy is not looked up here.
         */
        private val compareDialogProxy: Lazy<ShowCompareBottomSheetsDialogProxy> by lazy {
            createLazy(
                ShowCompareBottomSheetsDialogProxy::class,
                scope = null,
                containerProvider = { findModuleContainer() },
                parameters = null
            )
        }

        /**
         * Built once per holder and returned to the base class through getLayoutInformation.
         */
        private val layoutInformation = LayoutInformation(16, 16, 16, 16, 16)
        /**
         * The 8dp bottom margin is applied only when the container's params are
         * MarginLayoutParams; otherwise the cast gives null and nothing changes.
         */
        init {
            (horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = Dp.viewToPixels(horizontalSectionView, 8)
        }
        /**
         * The offsets and layout manager passed in are ignored; the decoration uses its own fixed
         * margins.
         */
        override fun createItemDecoration(itemOffset: LayoutInformation, layoutManager: RecyclerView.LayoutManager?): GrayVerticalItemDecoration {
            return GrayVerticalItemDecoration(sectionView.context)
        }

        /**
         * Horizontal and not reversed, whatever entity is passed.
         */
        override fun createLayoutManager(product: CommonListEntity?): RecyclerView.LayoutManager? {
            return LinearLayoutManager(sectionView.context, RecyclerView.HORIZONTAL, false)
        }

        override fun bind(entity: CommonListEntity?, listener: ObtainRecyclerViewListener?, position: Int) {
            // Null and any other entity type are skipped completely, with no base bind, no
            // products and no impression log.
            if (entity is MixedProductGroupEntity) {
                entity?.loggingVO?.apply {
                    logSent = true
                }
                // The base bind runs before the products are set and the impression is logged.
                super.bind(entity, listener, position)

                bindProducts(entity)
                ViewEventLogHelper.logImpressionMarking(trackingLogger, itemView, entity)
            }
        }

        override fun getLayoutInformation(): LayoutInformation = layoutInformation

        /**
         * Returning null leaves the base class with no click listener to attach.
         */
        override fun createClickListener(product: CommonListEntity?, isFullTitle: Boolean): View.OnClickListener? = null

        private fun bindProducts(entity: MixedProductGroupEntity?) {
            // The proxy is assigned before setProducts, so the view already has it when the
            // products arrive.
            sectionView.compareDialogProxy = compareDialogProxy
            sectionView.setProducts(entity)
        }
    }

    class GrayVerticalItemDecoration constructor(context: Context) : RecyclerView.ItemDecoration() {
        private var dividerDrawable: Drawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.search_divider_vertical, context.theme)
        /**
         * Set to 12dp in the init block below.
         */
        private var horizontalMargin: Int = 0

        init {
            val marginPx = 12
            horizontalMargin = Dp.toPixels(marginPx, context)
        }

        /**
         * Kotlin runs initializers and init blocks in declaration order, so these run after
         * horizontalMargin is set.
         */
        private val topMargin: Int = Dp.toPixels(16, context)
        private val bottomMargin: Int = Dp.toPixels(16, context)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each item gets 12dp on both sides, so neighbours sit 24dp apart. With 12dp = 36 px,
            // that gap is 72 px.
            outRect.set(horizontalMargin, topMargin, horizontalMargin, bottomMargin)
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // The divider is inset 16dp from the top and bottom of the list. Example: height 600,
            // top 48, bottom 552.
            val top = Dp.toPixels(16, parent.context)
            val bottom: Int = parent.height - top
            // The range stops before the last child, so no divider follows it; with zero or one
            // child the loop does not run.
            for (i in 0 until parent.childCount - 1) {
                // Starting 12dp past the child's right edge puts the divider in the middle of the
                // 24dp gap. Example: right 400 and a 36 px margin give left 436.
                val left: Int = parent.getChildAt(i).right + horizontalMargin

                val right = left + dividerDrawable.intrinsicWidth

                dividerDrawable.setBounds(left, top, right, bottom)
                dividerDrawable.draw(c)
            }
        }
    }
}
