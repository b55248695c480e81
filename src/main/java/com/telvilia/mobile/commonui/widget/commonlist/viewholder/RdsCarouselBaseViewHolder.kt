/*
 * Binds a group entity into a reusable Carousel, or hides the carousel when there is nothing to
 * show. bindItem picks the group to render, either a GroupBase directly or the first child of a
 * DummyEntity. bindSection then shows the carousel, applies style and margins, and binds the data
 * through CarouselUtil with click listeners from the subclass. It also restores the scroll
 * position and finally notifies the registered handlers. Margins are written to the entity first
 * and copied to the view's layout params in a posted callback.
 */
package com.telvilia.mobile.commonui.widget.commonlist.viewholder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.product.GroupBase
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.rds.HeaderSection
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.rds.CarouselUtil
import com.telvilia.mobile.commonui.rds.ViewHolderParams
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.AdaptiveGridSizePolicy
import com.telvilia.mobile.rds.RdsGridLayoutManager
import com.telvilia.mobile.rds.units.carousel.Carousel
import com.telvilia.mobile.rds.units.carousel.LayoutInformation
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper

/**
 * GroupBase, DummyEntity 타입의 공통 위젯에서 Carousel를 재사용하기 위한 ViewHolder
 */
abstract class RdsCarouselBaseViewHolder(
    val carouselView: Carousel,
    private val handlers: List<RdsCarouselBaseViewHolderEventHandler>?
) : CommonViewHolder<CommonListEntity>(carouselView) {

    /**
     * This is called at the end of every bindSection, after the data is bound and the scroll
     * position is restored.
     */
    interface RdsCarouselBaseViewHolderEventHandler {
        /**
         * Carousel 내 상품 리스트가 추가되거나 변경된 이후
         */
        fun onSectionDataSet(group: GroupBase?)
    }

    private var restorePositionListener: ScrollPositionKeeper.OnRestorePositionListener? = null

    /**
     * The flag is public and passed to CarouselUtil.restoreScrollPosition on every bind.
     */
    var reuseFlag: Boolean = false

    override fun bindItem(entity: CommonListEntity?) {
        if (entity is GroupBase) {
            // entityList.isNullOrEmpty 를 기준으로 표시 여부를 결정함
            if (entity is MixedProductGroupEntity) {
                // Only a mixed group gets a unit-template header, footer and header section; an
                // empty or null entityList hides the carousel.
                if (entity.entityList.isNullOrEmpty().not()) {
                    val unitTemplate: LegoPieceVO? = entity.productUnitTemplate
                    val headerVO =
                        unitTemplate?.let {
                            // The header factory is paired with the view type of the first product
                            // entity; with no productUnitTemplate the params stay null.
                            ProductUnitTemplateVHFactory(unitTemplate).run {
                                ViewHolderParams<CommonViewType>(
                                    entity.productEntities[0].commonViewType, this
                                )
                            }
                        }
                    bindSection(entity, entity.groupHeader, entity.footer, headerVO, entity.headerSection)
                } else {
                    setCarouselVisible(false)
                }
            } else if (entity.entityList.isNullOrEmpty().not()) {
                bindSection(entity, entity.groupHeader, null, null, null)
            } else {
                setCarouselVisible(false)
            }
        } else if (entity is DummyEntity) {
            // Only the first child is checked; a missing child or a child of another type hides
            // the carousel.
            val headerEntity: CommonListEntity? = entity.entityList?.getOrNull(0)

            if (headerEntity is MixedProductGroupEntity) {
                bindSection(headerEntity, headerEntity.groupHeader, headerEntity.footer, null, null)
            } else {
                setCarouselVisible(false)
            }
        } else {
            setCarouselVisible(false)
        }
    }

    abstract fun createItemClickListener(entity: CommonListEntity?): View.OnClickListener?
    abstract fun createHeaderClickListener(header: HeaderVO?): View.OnClickListener?

    fun applySpanCount(carousel: Carousel, spanCount: Int) {
        // A grid layout manager is installed only when more than one span is needed and the
        // current manager is not already a grid. For example, 3 installs a grid with 3 spans in
        // the container's orientation, while 1 keeps the current manager, so a grid stays in place
        // once set.
        if (spanCount > 1 && carousel.carouselScrollableContainer.getLayoutManager() !is RdsGridLayoutManager) {
            carousel.carouselScrollableContainer.setLayoutManager(
                RdsGridLayoutManager(
                    carousel.context,
                    spanCount,
                    carousel.carouselScrollableContainer.getOrientation(),
                    false,
                    AdaptiveGridSizePolicy()
                )
            )
        }

        carousel.setSpanCount(spanCount)
    }

    private fun setCarouselVisible(visible: Boolean) {
        carouselView.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    private fun applyStyle(carousel: Carousel, entity: CommonListEntity?) {
        if (entity is MixedProductGroupEntity) {
            entity.style?.let { style ->
                carousel.setBackgroundColor(Color.WHITE)
                carousel.setLayoutInformation(
                    LayoutInformation(
                        style.leftSpace,
                        style.topSpace,
                        style.rightSpace,
                        style.bottomSpace,
                        style.dividerWidth
                    )
                )
                // A rowCount of 0 or below becomes 1, so no grid is installed.
                applySpanCount(carousel, style.rowCount.coerceAtLeast(1)) // 가장 작은 값은 1
            }
        }
    }

    private fun applyMargins(carousel: Carousel, entity: CommonListEntity?) {
        if (entity is MixedProductGroupEntity) {
            // The zeroed margins are stored on the entity itself, so they carry over to later
            // binds of the same entity.
            if (entity.dividerVO != null) {
                // 구분선이 있으면 margin 을 0 으로 설정
                entity.marginTop = 0
                entity.marginBottom = 0
            }
            // This is deferred to the view's message queue, so the layout params are read after
            // the current bind has finished.
            carousel.post { applyMarginsOnPost(carousel, entity) }
        }
    }

    /**
     * Margins change only when the carousel's layout params support them; a null margin leaves
     * that side unchanged, and dp values are converted to pixels with the carousel's context.
     */
    private fun applyMarginsOnPost(carousel: Carousel, entity: MixedProductGroupEntity) {
        (carousel.layoutParams as? ViewGroup.MarginLayoutParams)?.also { params ->
            entity.marginTop?.let { params.topMargin = Dp.toPixels(it, carousel.context) }
            entity.marginBottom?.let { params.bottomMargin = Dp.toPixels(it, carousel.context) }
        }
        carousel.requestLayout()
    }

    private fun bindSection(
        entity: CommonListEntity,
        headerEntity: HeaderVO?,
        footerEntity: HeaderVO?,
        params: ViewHolderParams<*>?,
        headerSection: HeaderSection?
    ) {
        // Visibility, style and margins are set before the data is bound, so the carousel is shown
        // with the group's spacing and span count.
        setCarouselVisible(true)
        applyStyle(carouselView, entity)
        applyMargins(carouselView, entity)

        // Item and footer click listeners come from the subclass hooks, and params carries the
        // optional unit-template header factory.
        CarouselUtil.bindGroupWithSection(
            carouselView,
            entity,
            headerEntity,
            headerSection,
            footerEntity,
            createItemClickListener(entity),
            createHeaderClickListener(footerEntity),
            params
        )
        CarouselUtil.setObtainListener(carouselView, boundPosition, recyclerViewListener)
        CarouselUtil.bindChronometer(carouselView, chronometer)
        CarouselUtil.restoreScrollPosition(carouselView, entity, reuseFlag, restorePositionListener)

        handlers?.forEach { it.onSectionDataSet(entity as GroupBase) }
    }
}
