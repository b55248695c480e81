/*
 * Shows a MixedProductGroupEntity as a Carousel inside a common list view holder. bindItem hides
 * the carousel for any other item or for an empty entity list. Otherwise bindCarousel makes it
 * visible, applies style and margins, and hands section binding, listeners, the chronometer,
 * scroll restoration and scroll tracking to CarouselUtil. The initialized flag tells scroll
 * restoration whether this holder has already bound a carousel.
 */
package com.telvilia.mobile.commonui.widgetplatform

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.rds.CarouselUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.units.carousel.Carousel
import com.telvilia.mobile.rds.units.carousel.LayoutInformation
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper

@Suppress("ktlint:standard:property-naming")
open class ModularWidgetMixedProductGroupBaseVH(
    carouselView: Carousel,
) : CommonViewHolder<CommonListEntity>(carouselView) {
    /**
     * Stays false until the first bindCarousel, then remains true for every later rebind of this
     * holder.
     */
    private var initialized = false
    private var restorePositionListener: ScrollPositionKeeper.OnRestorePositionListener? = null
    val carousel: Carousel = carouselView

    private fun applyMargins(
        carousel: Carousel,
        entity: MixedProductGroupEntity,
    ) {
        // Margins are changed only when the layout params are MarginLayoutParams; any other kind
        // is left alone.
        val params = carousel.layoutParams as? ViewGroup.MarginLayoutParams
        params?.let {
            // A missing margin becomes 0 px, so a reused holder does not keep the previous item's
            // margin.
            it.topMargin =
                entity.marginTop?.let { marginTop ->
                    Dp.toPixels(marginTop, carousel.context)
                } ?: 0
            it.bottomMargin =
                entity.marginBottom?.let { marginBottom ->
                    Dp.toPixels(marginBottom, carousel.context)
                } ?: 0
            // Assigning the params again makes the view request a new layout with the changed
            // margins.
            carousel.layoutParams = params
        }
    }

    private fun applyStyle(
        carousel: Carousel,
        vo: StyleVO?,
    ) {
        // A null style leaves the background, layout information and span count from an earlier
        // bind in place.
        if (vo != null) {
            carousel.setBackgroundColor(Color.WHITE)
            carousel.layoutInformation =
                LayoutInformation(
                    vo.leftSpace,
                    vo.topSpace,
                    vo.rightSpace,
                    vo.bottomSpace,
                    vo.dividerWidth,
                )
            // A rowCount of 0 or less becomes 1 span, while 3 stays 3.
            carousel.spanCount = vo.rowCount.coerceAtLeast(1)
        }
    }

    private fun setInitialized(g: Boolean) {
        initialized = g
    }

    private fun bindCarousel(
        entity: MixedProductGroupEntity,
        section: HeaderSection<*>?,
    ) {
        // Shown again because an earlier bindItem may have set the carousel to GONE.
        setVisible(true)
        applyStyle(carousel, entity.getStyle())
        applyMargins(carousel, entity)

        CarouselUtil.bindSection(carousel, entity, section)
        CarouselUtil.setObtainListener(carousel, boundPosition, recyclerViewListener)
        CarouselUtil.bindChronometer(carousel, chronometer)
        // initialized is read before setInitialized(true) runs, so the first bind passes false and
        // every later bind passes true.
        CarouselUtil.restoreScrollPosition(carousel, entity, initialized, restorePositionListener)
        CarouselUtil.attachScrollTracker(carousel, entity)
        setInitialized(true)
    }

    private fun setVisible(z: Boolean) {
        carousel.visibility = if (z) View.VISIBLE else View.GONE
    }

    override fun bindItem(item: CommonListEntity?) {
        // A null or empty entityList hides the carousel, just as a non-matching item type does.
        if (item is MixedProductGroupEntity && !item.entityList.isNullOrEmpty()) {
            bindCarousel(item, item.headerSection)
        } else {
            setVisible(false)
        }
    }
}
