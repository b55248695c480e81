/*
 * Maps each dynamic view item type key, a string, to the Java class of the value object that holds
 * that item's data. Each constant carries two values: typeName, which in every entry here is
 * spelled exactly like the constant's own name, and dataModelClazz, a Class bounded to subtypes of
 * DynamicComponentItemVO. The init block copies the constructor arguments into read-only
 * properties, so both are fixed once the enum class is loaded and never change afterwards. A
 * caller holding one of these strings can match it against typeName and take dataModelClazz as the
 * concrete type for that item's data.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.business.AnimatedAISummaryDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.BusinessColorChipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.BusinessInfiniteGravityDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.CmgVideoDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.DynamicAssortedComponentsViewItemVO
import com.telvilia.front.datamodel.common.definition.business.ExpandableCircularButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.ExpandableTooltipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.GradientContentLoadingDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.PreMeasureContainerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.animation.text.AnimatedTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.MultiImagesViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaDeleteDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcCtaQuantityPickerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcQuantityPickerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.SquareImageViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.BadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.CheckBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ChipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ConditionalDisplayDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DiscountRateDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DividerDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlagBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.HeaderDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ListDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MessageBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUDynamicViewsDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.MultiUWidgetDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StarRatingDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.StyleDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TagDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextBadgeDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TooltipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ViewPagerDynamicViewItemVO
import com.telvilia.mobile.common.dto.product.BusinessBorderTimerInfoDynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.legowidget.BusinessHeaderCouponTimerV2DynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.legowidget.BusinessImageDynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitDynamicViewItemVO

/**
 * The constructor takes plain parameters, not properties, so they are visible only to the init
 * block below, and the properties with the same names are declared separately and filled there.
 * The bound on dataModelClazz makes any entry that names a class not extending
 * DynamicComponentItemVO fail to compile. For example, HighlightBadgeDynamicViewItemVO is accepted
 * because it extends DynamicComponentItemVO<ImageBackgroundTextVO>.
 */
enum class DynamicViewItemType private constructor(
    typeName: String,
    dataModelClazz: Class<out DynamicComponentItemVO<*>>
) {
    /**
     * Entry order sets each constant's ordinal and the order of values(). Inserting a new constant
     * anywhere above the end shifts the ordinal of every constant after it, while appending just
     * before the closing semicolon leaves all existing ordinals as they are.
     */
    RDS_IMAGE(
        "RDS_IMAGE",
        RdsImageDynamicViewItemVO::class.java
    ),
    RDS_TEXT_VIEW(
        "RDS_TEXT_VIEW",
        RdsTextViewDynamicViewItemVO::class.java
    ),
    ELLIPSIZE_TEXT_VIEW("ELLIPSIZE_TEXT_VIEW", BusinessEllipsizeTextViewItemVO::class.java),
    RDS_TEXT_BUTTON(
        "RDS_TEXT_BUTTON",
        TextButtonDynamicViewItemVO::class.java
    ),
    RDS_CONTAINER_BUTTON(
        "RDS_CONTAINER_BUTTON",
        ContainerButtonDynamicViewItemVO::class.java
    ),
    RDS_FLEXBOX(
        "RDS_FLEXBOX",
        FlexBoxDynamicViewItemVO::class.java
    ),
    RDS_TAG(
        "RDS_TAG",
        TagDynamicViewItemVO::class.java
    ),
    RDS_STAR_RATING(
        "RDS_STAR_RATING",
        StarRatingDynamicViewItemVO::class.java
    ),
    /**
     * BUSINESS_STAR_RATING and RDS_STAR_RATING are separate keys bound to different classes, so
     * the exact type string alone decides which data class applies. The same holds for pairs such
     * as RDS_TOOLTIP and BUSINESS_TOOLTIP, or LOTTIE_ANIMATION and BUSINESS_LOTTIE_ANIMATION.
     */
    BUSINESS_STAR_RATING(
        "BUSINESS_STAR_RATING",
        BusinessStarRatingVO::class.java
    ),
    RDS_FLAG_BADGE(
        "RDS_FLAG_BADGE",
        FlagBadgeDynamicViewItemVO::class.java
    ),
    RDS_TEXT_BADGE(
        "RDS_TEXT_BADGE",
        TextBadgeDynamicViewItemVO::class.java
    ),
    RDS_CHIP(
        "RDS_CHIP",
        ChipDynamicViewItemVO::class.java
    ),
    RDS_BUTTON(
        "RDS_BUTTON",
        ButtonDynamicViewItemVO::class.java
    ),
    RDS_FILL_TAB(
        "RDS_FILL_TAB",
        FillTabDynamicViewItemVO::class.java
    ),
    RDS_IMAGE_TAB(
        "RDS_IMAGE_TAB",
        ImageTabDynamicViewItemVO::class.java
    ),
    RDS_DIVIDER(
        "RDS_DIVIDER",
        DividerDynamicViewItemVO::class.java
    ),
    RDS_BADGE(
        "RDS_BADGE",
        BadgeDynamicViewItemVO::class.java
    ),
    RDS_HEADER(
        "RDS_HEADER",
        HeaderDynamicViewItemVO::class.java
    ),
    RDS_CHECK_BOX_V2("RDS_CHECK_BOX_V2", CheckBoxDynamicViewItemVO::class.java),
    RDS_MESSAGE_BOX(
        "RDS_MESSAGE_BOX",
        MessageBoxDynamicViewItemVO::class.java
    ),
    RDS_BUSINESS_COUPON(
        "RDS_BUSINESS_COUPON",
        RdsCouponGraphicDynamicViewItemVO::class.java
    ),
    CAROUSEL_CONTAINER(
        "CAROUSEL_CONTAINER",
        CarouselDynamicViewItemVOWithScrollPosition::class.java
    ),
    PRODUCT_UNIT_SQUARE_IMAGE(
        "PRODUCT_UNIT_SQUARE_IMAGE",
        SquareImageViewDynamicViewItemVO::class.java
    ),
    PRODUCT_UNIT_QATC("PRODUCT_UNIT_QATC", QatcDynamicViewItemVO::class.java),
    ADD_TO_COMPARE_CHECKBOX("ADD_TO_COMPARE_CHECKBOX", AddToCompareCheckBoxDynamicViewItemVO::class.java),
    PRODUCT_UNIT_CTA_ATC_CONTAINER_BUTTON("PRODUCT_UNIT_CTA_ATC_CONTAINER_BUTTON", CtaAtcContainerButtonItemVO::class.java),
    PRODUCT_UNIT_CTA_ATC_DELETE("PRODUCT_UNIT_CTA_ATC_DELETE", QatcCtaDeleteDynamicViewItemVO::class.java),
    PRODUCT_UNIT_CTA_ATC_QUANTITY_PICKER("PRODUCT_UNIT_CTA_ATC_QUANTITY_PICKER", QatcCtaQuantityPickerDynamicViewItemVO::class.java),
    /**
     * This key and QATC_QUANTITY_PICKER at the end of the list look alike but are bound to two
     * different classes: QatcQuantityPickerDynamicViewItemVO here and QatcQuantityPickerItemVO
     * there. Sending one key where the other was meant yields a different data class.
     */
    PRODUCT_UNIT_QATC_QUANTITY_PICKER("PRODUCT_UNIT_QATC_QUANTITY_PICKER", QatcQuantityPickerDynamicViewItemVO::class.java),
    PRODUCT_UNIT_COUNTDOWN("PRODUCT_UNIT_COUNTDOWN", CountDownTimerDynamicViewItemVO::class.java),
    RDS_PRODUCT_UNIT_ENTITY("RDS_PRODUCT_UNIT_ENTITY", RdsProductUnitDynamicViewItemVO::class.java),
    DISCOUNT_BADGE_V2("DISCOUNT_BADGE_V2", DiscountBadgeDynamicViewItemVO::class.java),
    BUSINESS_SHORT_BACKGROUND_TEXT_VIEW("BUSINESS_SHORT_BACKGROUND_TEXT_VIEW", ShortBackgroundTextViewItemVO::class.java),
    BUSINESS_FLAG_BADGE("BUSINESS_FLAG_BADGE", BusinessFlagBadgeDynamicViewItemVO::class.java),
    SEARCH_CONTAINER_STYLE("SEARCH_CONTAINER_STYLE", StyleDynamicViewItemVO::class.java),
    PROMOTION_TIMER_INFO("PROMOTION_TIMER_INFO", PromotionTimerInfoDynamicViewItemVO::class.java),
    EXPANDABLE_CIRCULAR_BUTTON("EXPANDABLE_CIRCULAR_BUTTON", ExpandableCircularButtonDynamicViewItemVO::class.java),
    RDS_TOOLTIP("RDS_TOOLTIP", TooltipDynamicViewItemVO::class.java),
    BUSINESS_TOOLTIP("BUSINESS_TOOLTIP", BusinessTooltipDynamicViewItemVO::class.java),
    PRODUCT_UNIT_MULTI_IMAGES("PRODUCT_UNIT_MULTI_IMAGES", MultiImagesViewDynamicViewItemVO::class.java),
    BUSINESS_PAYMENT_DISCOUNT_NUDGE_RECTANGLE_BADGE("BUSINESS_PAYMENT_DISCOUNT_NUDGE_RECTANGLE_BADGE", PaymentDiscountNudgeRectangleBadgeDynamicViewItemVO::class.java),
    BUSINESS_EXPANDABLE_TOOLTIP_NUDGE("BUSINESS_EXPANDABLE_TOOLTIP_NUDGE", ExpandableTooltipDynamicViewItemVO::class.java),
    /**
     * Bound to HighlightBadgeDynamicViewItemVO, whose component type is ImageBackgroundTextVO.
     * BUSINESS_HIGHLIGHT_BADGE further down is a separate key with its own class.
     */
    HIGHLIGHT_BADGE("HIGHLIGHT_BADGE", HighlightBadgeDynamicViewItemVO::class.java),
    CONDITIONAL_DISPLAY_VIEW("CONDITIONAL_DISPLAY_VIEW", ConditionalDisplayDynamicViewItemVO::class.java),
    PRE_MEASURE_CONTAINER("PRE_MEASURE_CONTAINER", PreMeasureContainerDynamicViewItemVO::class.java),
    BUSINESS_COUNT_DOWN_TEXT("BUSINESS_COUNT_DOWN_TEXT", BusinessCountDownTimerDynamicViewItemVO::class.java),
    BUSINESS_PROMOTION_TIMER_INFO("BUSINESS_PROMOTION_TIMER_INFO", BusinessPromotionTimerDynamicViewItemVO::class.java),
    BUSINESS_SIMPLE_TIMER_INFO("BUSINESS_SIMPLE_TIMER_INFO", BusinessPromotionSimpleTimerDynamicViewItemVO::class.java),
    BUSINESS_COLOR_CHIP("BUSINESS_COLOR_CHIP", BusinessColorChipDynamicViewItemVO::class.java),
    BUSINESS_MULTIPLE_ITEM_IMAGES("BUSINESS_MULTIPLE_ITEM_IMAGES", BusinessMultipleItemImagesDynamicViewItemVO::class.java),
    STAGGERED_LIST("STAGGERED_LIST", StaggeredListViewItem::class.java),
    ANIM_TEXT_VIEW("ANIM_TEXT_VIEW", AnimatedTextViewDynamicViewItemVO::class.java),
    DYNAMIC_ASSORTED_COMPONENTS("DYNAMIC_ASSORTED_COMPONENTS", DynamicAssortedComponentsViewItemVO::class.java),
    MODULAR_WIDGET_DATA("MODULAR_WIDGET_DATA", LegoModularWidgetDynamicComponentItem::class.java),
    MULTI_UWIDGETS("MULTI_UWIDGETS", MultiUWidgetDynamicViewItemVO::class.java),
    MULTI_UDYNAMIC_VIEWS("MULTI_UDYNAMIC_VIEWS", MultiUDynamicViewsDynamicViewItemVO::class.java),
    LIST("LIST", ListDynamicViewItemVO::class.java),
    RDS_VIEW_PAGER("RDS_VIEW_PAGER", ViewPagerDynamicViewItemVO::class.java),
    RDS_DISCOUNT_RATE("RDS_DISCOUNT_RATE", DiscountRateDynamicViewItemVO::class.java),
    BUSINESS_HORIZONTAL_PROGRESS_BAR("BUSINESS_HORIZONTAL_PROGRESS_BAR", BusinessHorizontalProgressBarDynamicViewItemVO::class.java),
    CUSTOM_DIVIDER("CUSTOM_DIVIDER", CustomDividerDynamicViewItemVO::class.java),
    BUSINESS_DELIVERY_TIMER("BUSINESS_DELIVERY_TIMER", BusinessDeliveryTimerDynamicViewItemVO::class.java),
    BUSINESS_BORDER_TIMER_INFO("BUSINESS_BORDER_TIMER_INFO", BusinessBorderTimerInfoDynamicViewItemVO::class.java),
    BUSINESS_DOUBLE_FLAG_BADGE("BUSINESS_DOUBLE_FLAG_BADGE", BusinessDoubleFlagBadgeDynamicViewItemVO::class.java),
    /**
     * Bound to LottieAnimationDynamicViewItemVO, whose component type is LottieAnimationVO.
     * BUSINESS_LOTTIE_ANIMATION further down is a separate key with its own class.
     */
    LOTTIE_ANIMATION("LOTTIE_ANIMATION", LottieAnimationDynamicViewItemVO::class.java),
    CUSTOM_ANIMATION("CUSTOM_ANIMATION", CustomNativeAnimationDynamicViewItemVO::class.java),
    DYNAMIC_ADD_TO_CART_BUTTON("DYNAMIC_ADD_TO_CART_BUTTON", DynamicAddToCartButtonItemVO::class.java),
    BUSINESS_GRADIENT_CONTENT_LOADING("BUSINESS_GRADIENT_CONTENT_LOADING", GradientContentLoadingDynamicViewItemVO::class.java),
    ANIMATED_AI_SUMMARY("ANIMATED_AI_SUMMARY", AnimatedAISummaryDynamicViewItemVO::class.java),
    BUSINESS_HIGHLIGHT_BADGE("BUSINESS_HIGHLIGHT_BADGE", BusinessHighlightBadgeDynamicViewItemVO::class.java),
    BUSINESS_ANIM_TEXT_VIEW("BUSINESS_ANIM_TEXT_VIEW", BusinessAnimatedTextViewDynamicViewItemVO::class.java),
    BUSINESS_CUSTOM_DIVIDER("BUSINESS_CUSTOM_DIVIDER", BusinessCustomDividerDynamicViewItemVO::class.java),
    BUSINESS_LOTTIE_ANIMATION("BUSINESS_LOTTIE_ANIMATION", BusinessLottieAnimationDynamicViewItemVO::class.java),
    BUSINESS_CUSTOM_ANIMATION("BUSINESS_CUSTOM_ANIMATION", BusinessCustomNativeAnimationDynamicViewItemVO::class.java),
    BUSINESS_HEADER_COUPON_TIMER_V2("BUSINESS_HEADER_COUPON_TIMER_V2", BusinessHeaderCouponTimerV2DynamicViewItemVO::class.java),
    BUSINESS_ROLLING_FLEXBOX("BUSINESS_ROLLING_FLEXBOX", BusinessRollingFlexBoxViewItemVO::class.java),
    BUSINESS_ROLLING_CONTAINER("BUSINESS_ROLLING_CONTAINER", BusinessRollingContainerItemVO::class.java),
    BUSINESS_RDS_IMAGE("BUSINESS_RDS_IMAGE", BusinessImageDynamicViewItemVO::class.java),
    BUSINESS_INFINITE_GRAVITY("BUSINESS_INFINITE_GRAVITY", BusinessInfiniteGravityDynamicViewItemVO::class.java),
    PRODUCT_UNIT_WISH("PRODUCT_UNIT_WISH", WishDynamicViewItemVO::class.java),
    BUSINESS_BLUR_IMAGE_CONTAINER("BUSINESS_BLUR_IMAGE_CONTAINER", BusinessBlurImageContainerDynamicViewItemVO::class.java),
    CMG_VIDEO("CMG_VIDEO", CmgVideoDynamicViewItemVO::class.java),
    /**
     * The last entry has no trailing comma, and the semicolon on the next line ends the entry
     * list. Kotlin needs that semicolon because member declarations follow the entries, so a new
     * constant goes before it, with a comma added after this one.
     */
    QATC_QUANTITY_PICKER("QATC_QUANTITY_PICKER", QatcQuantityPickerItemVO::class.java)
    ;
    
    /**
     * Set from the constructor argument of the same name. In every entry it equals the constant's
     * own name, so for example RDS_IMAGE.typeName and RDS_IMAGE.name are both "RDS_IMAGE".
     */
    val typeName: String
    /**
     * The wildcard bound lets entries hold classes whose component types differ. For example,
     * HIGHLIGHT_BADGE holds a class typed on ImageBackgroundTextVO and LOTTIE_ANIMATION one typed
     * on LottieAnimationVO, yet both fit this one property type.
     */
    val dataModelClazz: Class<out DynamicComponentItemVO<*>>

    /**
     * Inside this block the bare names refer to the constructor parameters and the this-qualified
     * names to the properties, so each line copies a parameter into its property. Both vals lack
     * an initializer and must be definitely assigned here, so dropping either line stops the enum
     * from compiling. The block must also stay below the two declarations, because Kotlin rejects
     * assigning a property before it is declared.
     */
    init {
        this.typeName = typeName
        this.dataModelClazz = dataModelClazz
    }

    companion object {
        private val map: HashMap<String, DynamicViewItemType> = HashMap()
    }
}
