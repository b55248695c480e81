/*
 * Builds a horizontal section that shows selectable labels together with a row of products and
 * binds it to a MixedProductGroupEntity. VH keeps a master copy of the group's product list and
 * restores it at each bind. It then marks the group's log as sent, pushes labels and products into
 * the view, and lets the base section holder bind the group the view now holds.
 * GrayVerticalItemDecoration spaces the product cells and draws a divider between neighbors.
 * Entities of any other type are ignored.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.viewholderfactory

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
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.presentation.view.widget.productlabel.ProductWithSelectableLabelView
import com.telvilia.mobile.foundation.util.view.Dp

internal class ProductSelectableLabelVHFactory : CommonViewHolderFactory<CommonListEntity> {
    internal class VH(productWithSelectableLabel: ProductWithSelectableLabelView) : CommonHorizontalSectionViewHolder(productWithSelectableLabel) {
        private val productView: ProductWithSelectableLabelView = productWithSelectableLabel

        /**
         * The same instance is returned by getLayoutInformation on every bind.
         */
        private val layoutInfo = LayoutInformation(
                16,
                16,
                16,
                16,
                16
        )

        /**
         * The offsets and layout manager passed in are ignored; spacing comes from the
         * decoration's own dp values instead.
         */
        override fun createItemDecoration(
                itemOffset: LayoutInformation, manager: RecyclerView.LayoutManager?): GrayVerticalItemDecoration {
            return GrayVerticalItemDecoration(productView.context)
        }

        override fun createLayoutManager(entity: CommonListEntity?): LinearLayoutManager =
                LinearLayoutManager(productView.context, LinearLayoutManager.HORIZONTAL, false)

        override fun bindItem(entity: CommonListEntity?) {
            // Any other entity type leaves the view as it was last bound.
            if (entity !is MixedProductGroupEntity)
                return

            // This runs first so labels and products are bound from the full product list, not
            // from a list left over from an earlier bind.
            restoreProductEntities(entity)

            // The flag is set on the incoming entity before binding; a null loggingVO skips this
            // step.
            entity.loggingVO?.logSent = true

            bindLabelsAndProducts(entity)

            // The base class binds the group that the view holds after setLabels and setProducts,
            // not the argument directly.
            val labelsAndProducts = productView.mixedProductGroupEntity
            super.bindItem(labelsAndProducts)

            ViewEventLogHelper.logImpressionMarking(lazyTrackingLogger().value, itemView, entity)
        }

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInfo
        }

        /**
         * Returns null, so the section container gets no item click listener of its own.
         */
        override fun createItemClickListener(entity: CommonListEntity?,
                                      ignoreClick: Boolean):android.view.View.OnClickListener? {
            return null
        }

        // 마스터 리스트가 있으면 productEntities 를 그 내용으로 되돌리고, 없으면 현재 목록으로 마스터 리스트를 만든다
        private fun restoreProductEntities(entity: MixedProductGroupEntity) {
            // Example: a first bind with 10 products and no master list stores a copy of those 10.
            // If productEntities later holds 3, the next bind clears it and refills all 10 from
            // the master. The master is a new ArrayList, so later edits to productEntities do not
            // change it.
            entity.productEntitiesMasterList?.run {
                entity.productEntities.clear()

                entity.productEntities.addAll(this)
            }?:run {
                ArrayList(entity.productEntities)
                        .also {
                            entity.productEntitiesMasterList = it
                        }
            }
        }

        private fun bindLabelsAndProducts(entity: MixedProductGroupEntity) {
            productView.run {
                setAdapterPosition(this@VH.adapterPosition)
                setLabels(entity)
                setProducts(entity)
            }
        }
    }

    // 셀 사이에 구분선 Drawable 을 그려주는 기능
    internal class GrayVerticalItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private var divider: Drawable = WidgetUtil.getDrawableCompat(context.resources, R.drawable.search_divider_vertical, context.theme)
        private val verticalInset: Int = Dp.toPixels(16, context)
        private var horizontalInset: Int = Dp.toPixels(12, context)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Each cell gets 12dp on the left and right and 16dp on the top and bottom, so
            // neighboring cells sit 24dp apart.
            outRect.set(horizontalInset, verticalInset, horizontalInset, verticalInset)
        }

        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // The divider runs from 16dp below the top of the list to 16dp above its bottom.
            val verticalZeroPoint = Dp.toPixels(16, parent.context)
            val verticalEndPoint = parent.height - verticalZeroPoint

            (parent.childCount - 1).let { lastChildIndex ->
                for (i in 0 until lastChildIndex) {
                    // Example: with 3 visible children, lastChildIndex is 2 and dividers are drawn
                    // after children 0 and 1 only. With 0 or 1 child the range is empty and
                    // nothing is drawn. Each divider starts 12dp right of a child's edge, which is
                    // the middle of the 24dp gap.
                    val horizontalStartPoint = parent.getChildAt(i).right + horizontalInset
                    divider.setBounds(horizontalStartPoint, verticalZeroPoint, horizontalStartPoint + divider.intrinsicWidth, verticalEndPoint)
                    divider.draw(canvas)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> =
            ProductWithSelectableLabelView(parent.context).run {
                VH(this)
            }
}
