package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData

/**
 * The class is sealed, so a `when` over the three subclasses is exhaustive. T ties each subclass's
 * data to its own payload type.
 */
sealed class ModularSectionVO<T> : VO {
    /**
     * This is a free string. Only the UDynamicLayout section supplies a default for it.
     */
    abstract val type: String
    /**
     * Data is nullable in every subclass, so callers must handle a section with no payload.
     */
    abstract val data: T?
    abstract val layoutParams: LayoutParamsVO?
    abstract val resource: ModularSectionResourceVO?
    abstract val logging: LoggingVO?
    abstract val sectionId: String?

    /**
     * 상품 캐러셀 공통 처리를 이 section 으로 위임
     */
    data class ModularProductCarouselSectionVO(
        override val type: String,
        override val data: ProductCarouselDataVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<ProductCarouselDataVO>(), ScrollPositionData {
        // equals/hashCode/toString 에 포함되지 않는 캐러셀 스크롤 위치
        private var carouselScrollPosition = 0
        // The value lives outside the constructor, so copy() does not carry it over and every new
        // instance starts at 0. Two sections that differ only in scroll position still compare
        // equal.
        override var scrollPosition: Int
            get() = carouselScrollPosition
            set(position) {
                carouselScrollPosition = position
            }
    }

    /**
     * 모듈러 텍스트 탭 공통 데이터 세트
     */
    data class ModularTextTabSectionVO(
        override val type: String,
        override val data: TextTabVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<TextTabVO>()

    /**
     * UDynamicLayout 을 탑재하기 위한 섹션
     * [type] 기본값 = ModularSectionType.UDYNAMIC_LAYOUT
     * [data] = UDynamicLayoutVO
     */
    data class ModularUDynamicLayoutSectionVO(
        override val type: String = ModularSectionType.UDYNAMIC_LAYOUT.typeName,
        override val data: UDynamicLayoutVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String?
    ) : ModularSectionVO<UDynamicLayoutVO>()

}
