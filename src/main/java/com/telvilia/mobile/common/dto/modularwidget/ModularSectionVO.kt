/*
 * Models a page built from modular sections as payload records. Each subtype of the sealed
 * ModularSectionVO fixes the generic payload type T and carries the shared type string, layout
 * parameters, resource, logging data and optional section id. Carousel subtypes also implement
 * ScrollPositionData and keep their scroll offset in a mutable body property, so the offset can
 * change without affecting data-class equality or copies. The UWidget carousel variants share that
 * behaviour through an abstract intermediate class. The nested style, list and carousel data
 * classes are ordinary VO records placed here for scoping and are not sections themselves.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.front.datamodel.common.definition.search.BannerVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.rds.action.SendFilterRequestActionVO
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.carousel.ScrollPositionData

/**
 * Because the class is sealed, a when over its direct subclasses can be exhaustive, and T ties
 * each subtype's data to its payload class; for example, ModularHeaderSectionVO exposes data as
 * HeaderVO?. tagId is declared outside every constructor, so it is null in each new instance,
 * including ones made by copy, and it never counts in equals.
 */
sealed class ModularSectionVO<T> : VO {

    /**
     * Subtypes that give a default take it from ModularSectionType.typeName; the others must
     * receive it from the caller.
     */
    abstract val type: String

    /**
     * Nullable here, so a subtype may narrow it to non-null, as ModularDividerSectionVO does.
     */
    abstract val data: T?

    abstract val layoutParams: LayoutParamsVO?

    abstract val resource: ModularSectionResourceVO?

    abstract val logging: LoggingVO?

    abstract val sectionId: String?

    var tagId: String? = null

    /**
     * Banner payload; every field except sectionId must be passed explicitly.
     */
    data class ModularBannerSectionVO(
        override val type: String,
        override val data: BannerVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<BannerVO>()

    /**
     * Also carries specialStyle. Unlike ModularCarouselSectionVO, this class keeps its scroll
     * offset as a plain public override with no private backing field; either way, the value stays
     * out of equals and copy.
     */
    data class ModularBrickCarouselSectionVO(
        override val type: String,
        override val data: ModularBrickCarouselDataVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        val specialStyle: ModularBrickCarouselSpecialStyle?,
        override val sectionId: String? = null
    ): ModularSectionVO<ModularBrickCarouselDataVO>(), ScrollPositionData {
        /**
         * Starts at 0 in every new instance, including copies, so a copied section loses the
         * earlier offset unless the caller sets it again.
         */
        override var scrollPosition: Int = 0
    }

    /**
     * Section whose payload is LegoData, with only the common section fields.
     */
    data class LegoPieceSectionVO(
        override val type: String,
        override val data: LegoData?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ): ModularSectionVO<LegoData>()

    /**
     * Style options for the brick carousel; all default to null, so it can be built empty.
     */
    data class ModularBrickCarouselSpecialStyle(
            val scrollSnapType: String? = null,
            val spaceExcludeDividerWidth: Boolean? = null,
            val listBackground: BackgroundVO? = null
    ) : VO

    /**
     * Its scroll offset is kept outside the primary constructor, so two sections with equal fields
     * compare equal whatever offsets they hold.
     */
    data class ModularCarouselSectionVO(
        override val type: String,
        override val data: ModularCarouselDataVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<ModularCarouselDataVO>(), ScrollPositionData {
        /**
         * Backing store for scrollPosition; it is private, so only the accessor below changes it.
         */
        private var carouselScrollPosition: Int = 0

        /**
         * The getter and setter pass straight through to the backing field with no range check.
         */
        override var scrollPosition: Int
            get() = carouselScrollPosition
            set(value) {
                // Any Int is accepted, including negative values.
                carouselScrollPosition = value
            }
    }

    /**
     * Call-to-action section whose payload is a ContainerButtonVO.
     */
    data class ModularCTASectionVO(
            override val type: String,
            override val data: ContainerButtonVO?,
            override val layoutParams: LayoutParamsVO?,
            override val resource: ModularSectionResourceVO?,
            override val logging: LoggingVO?,
            override val sectionId: String? = null

    ) : ModularSectionVO<ContainerButtonVO>()

    /**
     * Every parameter has a default, so ModularComparisonCarouselSectionVO() is valid and yields
     * the comparison-carousel type with no data. Its specialStyle uses the UWidget style class
     * rather than the brick one.
     */
    data class ModularComparisonCarouselSectionVO(
        override val type: String = ModularSectionType.COMPARISON_CAROUSEL.typeName,
        override val data: ModularUWidgetCarouselDataVO? = null,
        override val layoutParams: LayoutParamsVO? = null,
        override val resource: ModularSectionResourceVO? = null,
        override val logging: LoggingVO? = null,
        val specialStyle: ModularUWidgetCarouselSpecialStyle? = null,
        override val sectionId: String? = null
    ): ModularSectionVO<ModularUWidgetCarouselDataVO>(), ScrollPositionData {

        // Kept out of the constructor so it takes no part in equals, hashCode or copy
        private var carouselScrollPosition: Int = 0

        /**
         * Exposes the private field through the ScrollPositionData contract.
         */
        override var scrollPosition: Int
            get() = carouselScrollPosition
            set(value) {
                // Stored without clamping, so a read returns exactly what the caller last set.
                carouselScrollPosition = value
            }
    }

    /**
     * Holder whose payload is typed Any, so readers must cast data before use.
     */
    data class ModularDefaultSectionVO(
        override val type: String,
        override val data: Any?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ): ModularSectionVO<Any>()

    /**
     * The only section here whose data is non-null; Kotlin callers cannot pass a null
     * DividerDataVO.
     */
    data class ModularDividerSectionVO(
        override val type: String,
        override val data: DividerDataVO,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ): ModularSectionVO<DividerDataVO>()

    /**
     * Fill-tab section carrying a FillTabVO.
     */
    data class ModularFillTabSectionVO(
        override val type: String,
        override val data: FillTabVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<FillTabVO>()

    /**
     * Header section; HeaderVO here is the imported rds units type, not the product HeaderVO.
     */
    data class ModularHeaderSectionVO(
        override val type: String,
        override val data: HeaderVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<HeaderVO>()

    /**
     * One of three sections that carry ImageTabVO. They differ only in class and type string, so
     * code that picks a renderer must dispatch on the class or type, not on the payload.
     */
    data class ModularImageTabSectionVO(
        override val type: String,
        override val data: ImageTabVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String? = null
    ) : ModularSectionVO<ImageTabVO>()

    /**
     * Message-box section with a MessageBoxVO payload.
     */
    data class ModularMessageBoxSectionVO(
            override val type: String,
            override val data: MessageBoxVO?,
            override val layoutParams: LayoutParamsVO?,
            override val resource: ModularSectionResourceVO?,
            override val logging: LoggingVO?,
            override val sectionId: String? = null
    ) : ModularSectionVO<MessageBoxVO>()

    /**
     * Shares ImageTabVO with the image tab section; the generated equals checks the class, so
     * instances of the two classes never compare equal even with identical fields.
     */
    data class ModularImageTextTabSectionVO(
            override val type: String,
            override val data: ImageTabVO?,
            override val layoutParams: LayoutParamsVO?,
            override val resource: ModularSectionResourceVO?,
            override val logging: LoggingVO?,
            override val sectionId: String? = null
    ) : ModularSectionVO<ImageTabVO>()

    /**
     * Third section with an ImageTabVO payload; same payload, separate class.
     */
    data class ModularImageTextArrowedAsyncTabSectionVO(
            override val type: String,
            override val data: ImageTabVO?,
            override val layoutParams: LayoutParamsVO?,
            override val resource: ModularSectionResourceVO?,
            override val logging: LoggingVO?,
            override val sectionId: String? = null
    ) : ModularSectionVO<ImageTabVO>()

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
        // Reads and writes the private field, and the setter accepts any Int.
        override var scrollPosition: Int
            get() = carouselScrollPosition
            set(position) {
                // Stored as given; for example, setting 3 and then reading scrollPosition returns
                // 3.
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

    /**
     * type defaults to the banner-product typeName, but data, layoutParams, resource, logging and
     * sectionId have no defaults and must be passed.
     */
    data class ModularUWidgetBannerSectionVO(
        override val type: String = ModularSectionType.UWIDGET_BANNER_PRODUCT.typeName,
        override val data: UWidgetEntity?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String?
    ) : ModularSectionVO<UWidgetEntity>()

    /**
     * Payload shared by the comparison, carousel and empty-view carousel sections; through
     * ModularWidgetAsyncCarouselActionVO it also exposes asyncAction and emptyMessage. listFooter
     * is written fully qualified because the imported HeaderVO name already refers to the rds
     * units type.
     */
    data class ModularUWidgetCarouselDataVO(
        val entityList: List<UWidgetEntity>? = null,
        val fixUWidget: UWidgetEntity? = null,
        val itemDecorations: CarouselItemDecoration? = null,
        val listFooter: com.telvilia.mobile.common.dto.product.HeaderVO? = null,
        val useFullWidthOnlyForSingleItem: Boolean = false,
        val useItemWidthForSingleItem: Boolean = false,
        val numberOfRows: Int? = null,
        val multipleRowsNotFillSingleItem: Boolean = false,
        val loadingPlaceholderCount: Int? = null,
        override val asyncAction: SendFilterRequestActionVO? = null,
        override val emptyMessage: String? = null
    ) : VO, ModularWidgetAsyncCarouselActionVO

    /**
     * Fully defaulted UWidget carousel; its scroll state and the specialStyle contract come from
     * ModularUWidgetCarouselBaseSectionVO.
     */
    data class ModularUWidgetCarouselSectionVO(
        override val type: String = ModularSectionType.UWIDGET_CAROUSEL.typeName,
        override val data: ModularUWidgetCarouselDataVO? = null,
        override val layoutParams: LayoutParamsVO? = null,
        override val resource: ModularSectionResourceVO? = null,
        override val logging: LoggingVO? = null,
        override val specialStyle: ModularUWidgetCarouselSpecialStyle? = null,
        override val sectionId: String? = null
    ) : ModularUWidgetCarouselBaseSectionVO()

    /**
     * Same fields as the brick style plus fixCarouselHeight; all are nullable and null by default.
     */
    data class ModularUWidgetCarouselSpecialStyle(
        val scrollSnapType: String? = null,
        val spaceExcludeDividerWidth: Boolean? = null,
        val listBackground: BackgroundVO? = null,
        val fixCarouselHeight: Boolean? = null
    ) : VO {
    }

    /**
     * Abstract and not a data class, so its scroll field lives here and is absent from the
     * subclasses' generated equals, hashCode and copy. Subclasses must supply specialStyle along
     * with the base section fields.
     */
    abstract class ModularUWidgetCarouselBaseSectionVO : ModularSectionVO<ModularUWidgetCarouselDataVO>(), ScrollPositionData {
        /**
         * Each subclass instance gets its own field, starting at 0.
         */
        private var carouselScrollPosition: Int = 0

        /**
         * Same pass-through accessor as in the other carousel sections.
         */
        override var scrollPosition: Int
            get() = carouselScrollPosition
            set(value) {
                // No bounds check on the stored offset.
                carouselScrollPosition = value
            }

        /**
         * Abstract, so both subclasses declare it as a constructor property, where it takes part
         * in their equality.
         */
        abstract val specialStyle: ModularUWidgetCarouselSpecialStyle?
    }

    /**
     * Differs from ModularUWidgetCarouselSectionVO only by its default type string.
     */
    data class ModularUWidgetEmptyViewCarouselSectionVO(
        override val type: String = ModularSectionType.UWIDGET_EMPTY_VIEW_CAROUSEL.typeName,
        override val data: ModularUWidgetCarouselDataVO? = null,
        override val layoutParams: LayoutParamsVO? = null,
        override val resource: ModularSectionResourceVO? = null,
        override val logging: LoggingVO? = null,
        override val specialStyle: ModularUWidgetCarouselSpecialStyle? = null,
        override val sectionId: String? = null,
    ) : ModularUWidgetCarouselBaseSectionVO()

    /**
     * A list rather than a carousel; it does not implement ScrollPositionData, so it holds no
     * scroll offset.
     */
    data class ModularUWidgetListSectionVO(
        override val type: String = ModularSectionType.UWIDGET_LIST.typeName,
        override val data: ModularUWidgetListDataVO?,
        override val layoutParams: LayoutParamsVO?,
        override val resource: ModularSectionResourceVO?,
        override val logging: LoggingVO?,
        override val sectionId: String?,
    ) : ModularSectionVO<ModularUWidgetListDataVO>()

    /**
     * Counterpart of the carousel payload, with numberOfColumns in place of the carousel's row and
     * loading options; it has no asyncAction or emptyMessage.
     */
    data class ModularUWidgetListDataVO(
        val entityList: List<UWidgetEntity>? = null,
        val itemDecorations: CarouselItemDecoration? = null,
        val useFullWidthOnlyForSingleItem: Boolean = false,
        val useItemWidthForSingleItem: Boolean = false,
        val numberOfColumns: Int? = null,
    ) : VO

    /**
     * Lets code read the async request and empty-state text from a carousel payload without
     * knowing its concrete class; in this file only ModularUWidgetCarouselDataVO implements it.
     */
    interface ModularWidgetAsyncCarouselActionVO : VO {
        /**
         * Declared as val only, so an implementor may supply it from a constructor property, as
         * the carousel data class does.
         */
        val emptyMessage: String?
        val asyncAction: SendFilterRequestActionVO?
    }
}
