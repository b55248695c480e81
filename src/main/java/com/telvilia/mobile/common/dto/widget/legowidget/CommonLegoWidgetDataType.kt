/*
 * Maps each widget type name string to a LegoWidgetEntityMapping that pairs the widget VO class
 * with the entity class built for it. Each constant carries its type name explicitly, and lookups
 * go only through that string. They use a companion map that is filled from all constants on the
 * first lookup and reused afterwards. Only the product unit constant supplies its own construction
 * lambda, so its entity receives a clock reading; the others pass just the two classes.
 */
package com.telvilia.mobile.common.dto.widget.legowidget

import com.telvilia.front.datamodel.common.definition.business.MissedCouponProgressViewWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.CarouselWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.FillTabWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.FlexBoxWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.HeaderWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.ImageTabWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.MessageBoxWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductListWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.ProductViewPagerWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsButtonWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsContainerButtonWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsImageHeaderContentWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.RdsImageHeaderWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.carousel.RichTextWidgetVO
import com.telvilia.front.datamodel.common.definition.rds.productunit.ProductUnitWidgetVO
import com.telvilia.mobile.common.dto.widget.FixedFillTabWidgetVO
import com.telvilia.mobile.common.util.SystemClockProvider

import java.util.HashMap

/**
 * Here typeName equals each constant's name, but matching uses typeName, so renaming a constant
 * alone does not change which strings it accepts. A newly added constant is found by lookups with
 * no other registration step in this file.
 */
enum class CommonLegoWidgetDataType(
        val typeName: String,
        val widgetMapping: LegoWidgetEntityMapping<*>
) {
    RDS_DYNAMIC_CAROUSEL(
            "RDS_DYNAMIC_CAROUSEL",
            LegoWidgetEntityMapping(CarouselWidgetVO::class.java, RdsCarouselWidgetEntity::class.java)),
    /**
     * The lambda body runs each time it is invoked, not when the enum is initialised, so every
     * entity it builds gets SystemClockProvider.now() as read at that moment.
     */
    RDS_DYNAMIC_PRODUCT_UNIT(
            "RDS_DYNAMIC_PRODUCT_UNIT",
            LegoWidgetEntityMapping(ProductUnitWidgetVO::class.java, RdsProductUnitWidgetEntity::class.java) { RdsProductUnitWidgetEntity(SystemClockProvider.now()) }),
    RDS_HEADER(
            "RDS_HEADER",
            LegoWidgetEntityMapping(HeaderWidgetVO::class.java, RdsHeaderWidgetEntity::class.java)),
    RDS_HEADER_COUPON_TIMER_V2(
            "RDS_HEADER_COUPON_TIMER_V2",
            LegoWidgetEntityMapping(HeaderCouponTimerV2WidgetVO::class.java, RdsHeaderCouponTimerV2WidgetEntity::class.java)),
    RDS_HEADER_FLEXBOX_TITLE_WITH_COUNTDOWN(
            "RDS_HEADER_FLEXBOX_TITLE_WITH_COUNTDOWN",
            LegoWidgetEntityMapping(HeaderFlexboxTitleWithCountDownWidgetVO::class.java, RdsHeaderFlexboxTitleWithCountDownWidgetEntity::class.java)),
    RDS_MESSAGE_BOX_WIDGET(
            "RDS_MESSAGE_BOX_WIDGET",
            LegoWidgetEntityMapping(MessageBoxWidgetVO::class.java, RdsMessageBoxWidgetEntity::class.java)),
    RDS_PRODUCT_LIST(
            "RDS_PRODUCT_LIST",
            LegoWidgetEntityMapping(ProductListWidgetVO::class.java, RdsProductListWidgetEntity::class.java)),
    RDS_FILL_TAB(
            "RDS_FILL_TAB",
            LegoWidgetEntityMapping(FillTabWidgetVO::class.java, RdsFillTabWidgetEntity::class.java)),
    RDS_FIXED_FILL_TAB(
            "RDS_FIXED_FILL_TAB",
            LegoWidgetEntityMapping(FixedFillTabWidgetVO::class.java, RdsFixedFillTabWidgetEntity::class.java)),
    RDS_CONTAINER_BUTTON_WIDGET(
            "RDS_CONTAINER_BUTTON_WIDGET",
            LegoWidgetEntityMapping(RdsContainerButtonWidgetVO::class.java, RdsContainerButtonWidgetEntity::class.java)),
    BUSINESS_MISSED_COUPON(
            "BUSINESS_MISSED_COUPON",
            LegoWidgetEntityMapping(MissedCouponProgressViewWidgetVO::class.java, MissedCouponWidgetEntity::class.java)),
    RDS_IMAGE_HEADER(
            "RDS_IMAGE_HEADER",
            LegoWidgetEntityMapping(RdsImageHeaderWidgetVO::class.java, RdsImageHeaderWidgetEntity::class.java)),
    RDS_IMAGE_HEADER_CONTENT(
            "RDS_IMAGE_HEADER_CONTENT",
            LegoWidgetEntityMapping(RdsImageHeaderContentWidgetVO::class.java, RdsImageHeaderContentWidgetEntity::class.java)),
    RDS_PRODUCT_VIEW_PAGER(
            "RDS_PRODUCT_VIEW_PAGER",
            LegoWidgetEntityMapping(ProductViewPagerWidgetVO::class.java, RdsProductViewPagerWidgetEntity::class.java)),
    RDS_DIVIDER(
            "RDS_DIVIDER",
            LegoWidgetEntityMapping(RdsDividerWidgetVO::class.java, RdsDividerWidgetEntity::class.java)),
    RDS_RICH_TEXT(
            "RDS_RICH_TEXT",
            LegoWidgetEntityMapping(RichTextWidgetVO::class.java, RdsRichTextWidgetEntity::class.java)),
    RDS_BUTTON_WIDGET(
            "RDS_BUTTON_WIDGET",
            LegoWidgetEntityMapping(RdsButtonWidgetVO::class.java, RdsButtonWidgetEntity::class.java)),
    RDS_FLEXBOX_WIDGET(
            "RDS_FLEXBOX_WIDGET",
            LegoWidgetEntityMapping(FlexBoxWidgetVO::class.java, FlexBoxWidgetEntity::class.java)),
    RDS_IMAGE_TAB(
            "RDS_IMAGE_TAB",
            LegoWidgetEntityMapping(ImageTabWidgetVO::class.java, RdsImageTabWidgetEntity::class.java));

    companion object {
        /**
         * Lets Java callers write CommonLegoWidgetDataType.parseString(...) without going through
         * Companion; it simply delegates to findByTypeName.
         */
        @JvmStatic
        fun parseString(value: String): CommonLegoWidgetDataType? = findByTypeName(value)

        /**
         * Filled lazily by findByTypeName rather than at declaration. Keys are typeName strings
         * matched exactly and case-sensitively, so "RDS_HEADER" finds RDS_HEADER while
         * "rds_header" finds nothing.
         */
        private val map = HashMap<String, CommonLegoWidgetDataType>()

        fun findByTypeName(value: String): CommonLegoWidgetDataType? {
            // An empty map means no lookup has run yet, so the first call copies all constants in.
            // A repeated typeName would leave the later constant in the map.
            if (map.isEmpty()) {
                for (item in values()) {
                    map[item.typeName] = item
                }
            }
            // Unknown strings return null instead of throwing as valueOf would, so callers must
            // handle the null.
            return map[value]
        }
    }
}
