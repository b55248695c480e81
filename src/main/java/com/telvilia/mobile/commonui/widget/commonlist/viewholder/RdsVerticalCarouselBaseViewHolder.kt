/*
 * Binds a grouped-list entity into a vertical carousel, or hides the carousel when there is
 * nothing to show. bindItem decides what to do from the entity's type and whether its entity list
 * is empty. For a group with items, setSectionData shows the view, applies layout styling from the
 * entity, then binds content, click listeners, the obtain listener, the chronometer and scroll
 * restoring through CarouselUtil, and last notifies the optional handlers. Subclasses supply the
 * item and header click listeners. Scroll restoring happens only after
 * setRestorePositionEnabled(true) has been called.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.graphics.Color
import android.view.View
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.rds.CarouselUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.rds.units.carousel.Carousel
import com.telvilia.mobile.rds.units.carousel.LayoutInformation
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper

abstract class RdsVerticalCarouselBaseViewHolder(
    carouselView: Carousel,
    private val sectionDataHandlers: List<RdsCarouselBaseViewHolder.RdsCarouselBaseViewHolderEventHandler>?
) : CommonViewHolder<CommonListEntity>(carouselView) {

    /**
     * Read on every bind and passed to CarouselUtil.restoreScrollPosition, so a change takes
     * effect from the next bindItem on.
     */
    private var restorePositionEnabled = false
    private var restorePositionListener: ScrollPositionKeeper.OnRestorePositionListener? = null

    fun setRestorePositionEnabled(restorePositionEnabled: Boolean) {
        this.restorePositionEnabled = restorePositionEnabled
    }

    val carousel: Carousel = carouselView

    private fun applyStyle(carousel: Carousel, entity: CommonListEntity) {
        // Entities that are not MixedProductGroupEntity, or have no style, return here and leave
        // the carousel's earlier orientation, colours and margins as they were.
        val data = entity as? MixedProductGroupEntity ?: return
        val type = data.style ?: return
        val columns = type.columns
        // columns 가 비어 있지 않으면 1, 아니면 0
        carousel.setOrientation(if (columns != null && columns.isNotEmpty()) 1 else 0)
        // The entity's backgroundColor string is parsed, and Color.WHITE is used when parsing
        // gives no colour.
        carousel.setContainerBackground(WidgetUtil.parseColorOrDefault(data.backgroundColor, Color.WHITE))
        carousel.setContainerMargins(type.paddingLeft, type.paddingTop, type.paddingRight, type.paddingBottom)
        carousel.setLayoutInformation(LayoutInformation(type.leftSpace, type.topSpace, type.rightSpace, type.dividerWidth, type.dividerWidth))

        // The row count is raised to at least 1, so a rowCount of 0 or -2 becomes 1.
        carousel.setColumns(type.columns, type.rowCount.coerceAtLeast(1))
    }

    private fun setSectionData(entity: CommonListEntity, groupHeader: HeaderVO?, footer: HeaderVO?) {
        // Shown first because a recycled holder may have been hidden by an earlier bind of an
        // empty or unsupported entity.
        setCarouselVisible(true)
        val carousel = this.carousel
        applyStyle(carousel, entity)
        CarouselUtil.bindGroup(
                carousel,
                entity,
                groupHeader,
                footer,
                createEntityClickListener(entity, true),
                createHeaderClickListener(footer)
        )
        // Position and listener are read at bind time, so they match the row this holder is bound
        // to now.
        CarouselUtil.setObtainListener(carousel, getBoundPosition(), getRecyclerViewListener())
        CarouselUtil.bindChronometer(carousel, getChronometer())
        CarouselUtil.restoreScrollPosition(carousel, entity, restorePositionEnabled, restorePositionListener)

        // Handlers run only after all binding is done, with the entity cast to GroupBase<*>.
        sectionDataHandlers?.forEach { handler ->
            handler.onSectionDataSet(entity as GroupBase<*>)
        }
    }


    private fun setCarouselVisible(visible: Boolean) {
        carousel.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * Every branch either shows and fills the carousel or sets it to GONE, so no bind leaves stale
     * content visible.
     */
    override fun bindItem(entity: CommonListEntity?) {
        if (entity is GroupBase<*>) {
            if (entity is MixedProductGroupEntity) {
                val mixedProductGroupEntity = entity as MixedProductGroupEntity
                if (mixedProductGroupEntity.entityList.isNullOrEmpty()) {
                    setCarouselVisible(false)
                } else {
                    setSectionData(mixedProductGroupEntity, mixedProductGroupEntity.groupHeader, mixedProductGroupEntity.footer)
                }
            } else {
                val groupEntity = entity as GroupBase<*>
                if (groupEntity.entityList.isNullOrEmpty()) {
                    setCarouselVisible(false)
                } else {
                    // Plain groups carry no footer, so null is passed and the header click
                    // listener is built without one.
                    setSectionData(entity, groupEntity.groupHeader, null)
                }
            }
        } else if (entity is DummyEntity) {
            // Only the first element of a DummyEntity's list is used, and only when it is a
            // MixedProductGroupEntity. An empty or null list, or another type there, hides the
            // carousel.
            var groupEntity: MixedProductGroupEntity? = entity.entityList?.getOrNull(0) as? MixedProductGroupEntity
            if(groupEntity != null){
                setSectionData(groupEntity, groupEntity.groupHeader, groupEntity.footer)
            } else {
                setCarouselVisible(false)
            }
        } else {
            setCarouselVisible(false)
        }
    }

    abstract fun createEntityClickListener(carouselEntity: CommonListEntity, enabledImpression: Boolean): View.OnClickListener

    abstract fun createHeaderClickListener(headerVO: HeaderVO?): View.OnClickListener
}
