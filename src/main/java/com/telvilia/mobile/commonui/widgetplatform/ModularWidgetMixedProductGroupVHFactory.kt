/*
 * Builds list view holders that show a mixed product group in a horizontal carousel and draw
 * vertical dividers between its cards. createViewHolder makes a full-width Carousel and wraps it
 * in VH. On each bind, VH lets the base class fill the carousel, attaches a VerticalDecoration
 * built from the entity's StyleVO, then logs an impression. VerticalDecoration looks up each
 * visible child's entity through CommonListAdapter and draws a line only where that entity's
 * divider asks for a small right divider.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper.logImpressionMarking
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.carousel.Carousel

class ModularWidgetMixedProductGroupVHFactory : CommonViewHolderFactory<CommonListEntity> {

    class VH(carouselView: Carousel): ModularWidgetMixedProductGroupBaseVH(carouselView) {

        /**
         * Resolved from the module container on first use, which happens in bindItem after the
         * base bind has run.
         */
        private val trackingLoggerLazy: Lazy<TrackingLogger> = this.createLazy { findModuleContainer() }

        /**
         * Order: the base class binds the entity first, then the decoration is added, then the
         * impression is logged against itemView.
         */
        override fun bindItem(entity: CommonListEntity?) {
            super.bindItem(entity)
            applyVerticalDecoration(entity)
            trackingLogger.logImpressionMarking(itemView, entity)
        }

        private fun applyVerticalDecoration(entity: CommonListEntity?) {
            // Entities that are not a MixedProductGroupEntity, or that carry no style, get no
            // decoration.
            val mixedProductGroupEntity = entity as? MixedProductGroupEntity ?: return
            val style = mixedProductGroupEntity.style ?: return
            carousel.addItemDecoration(VerticalDecoration(itemView.context, style))
        }

        private val trackingLogger
            get() = trackingLoggerLazy.value
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder {
        val context = parent.context
        val carousel = Carousel.create(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return VH(carousel)
    }

    private class VerticalDecoration(
        private val context: Context, private val style: StyleVO
    ) : RecyclerView.ItemDecoration() {
        /**
         * Only the divider colour is read from this view.
         */
        private val divider: Divider = Divider.create(context, Divider.Style.VERTICAL_SMALL)
        private val dividerDrawable: ColorDrawable
        init {
            dividerDrawable = ColorDrawable()
        }

        override fun onDraw(
            c: Canvas, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.onDraw(c, parent, state)
            // The style's divider width is treated as the full gap between cards, and the line
            // sits at its midpoint. With an 8px gap, the line is 4px right of the child's right
            // edge.
            val totalWidth = context.dpToPxRounded(style.dividerWidth)
            val dividerWidth = totalWidth / 2
            // The line runs from the child's top to the carousel height minus the bottom space, so
            // a 200px carousel with 20px bottom space ends the line at 180.
            val lineHeight = parent.height - context.dpToPxRounded(style.bottomSpace)
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val pos = parent.getChildAdapterPosition(child)
                val adapter = parent.adapter
                val dataModel: Any? = adapter?.run {
                    (this as? CommonListAdapter)?.getEntity(pos)
                }
                // Reset for each child so that a child without a small right divider draws an
                // empty drawable instead of reusing the previous child's bounds.
                dividerDrawable.setBounds(0, 0, 0, 0)

                val dividerVo = dataModel.getDivider()
                if (dividerVo?.right == DividerType.SMALL) {
                    // one pixel wide line to the right of the child, down to the bottom space
                    dividerDrawable.setBounds(
                        child.right - 1 + dividerWidth,
                        child.top,
                        child.right + dividerWidth,
                        lineHeight
                    )
                    dividerDrawable.setColor(divider.dividerColor)
                }
                dividerDrawable.draw(c)
            }
        }

        /**
         * ProductVitaminEntity is tested first, preferring its resource's divider and falling back
         * to its own dividerVO. Other CommonListEntity values use dividerVO, and anything else,
         * including null, gives no divider.
         */
        private fun Any?.getDivider(): DividerVO? {
            return when (this) {
                is ProductVitaminEntity -> {
                    this.resource?.divider ?: this.dividerVO
                }

                is CommonListEntity -> {
                    this.dividerVO
                }

                else -> {
                    null
                }
            }
        }

    }
}
