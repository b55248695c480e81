/*
 * Turns a dynamic-view type string into a renderer, and a dynamic-view data model into a default
 * configuration. fetchDynamicViewHolder tries three sources in turn: the holder cache, the lazily
 * built factoryMap, then fallbackRenderer. A new renderer is therefore built only when no cached
 * one is returned. getDefaultSpecialConfiguration is a separate path that uses the data model's
 * runtime class, not the type string, and returns null for classes it does not list. The
 * cache-adapter interface is delegated to an adapter object made with each processor, and
 * subclasses extend the lookup by overriding createFactories or fallbackRenderer.
 */
package com.telvilia.mobile.commonui.rds.dynamicview

import android.content.Context
import android.view.View

import com.telvilia.front.datamodel.common.definition.business.DynamicAssortedComponentsViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.ContainerButtonDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DiscountRateDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.FlexBoxDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsImageDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.TextButtonDynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.dynamicview.BusinessDeliveryTimerDynamicViewItemVO
import com.telvilia.mobile.common.dto.widget.dynamicview.DynamicViewItemType
import com.telvilia.mobile.commonui.business.BusinessCountDownTimerViewHolder
import com.telvilia.mobile.commonui.business.BusinessDeliveryTimerViewHolder
import com.telvilia.mobile.commonui.business.BusinessHorizontalProgressBarViewHolder
import com.telvilia.mobile.commonui.business.BusinessMultipleItemImageViewHolder
import com.telvilia.mobile.commonui.business.BusinessPromotionSimpleTimerViewHolder
import com.telvilia.mobile.commonui.business.BusinessPromotionTimerViewHolder
import com.telvilia.mobile.commonui.business.DiscountBadgeItemViewHolderV2
import com.telvilia.mobile.commonui.business.DynamicCustomDividerViewHolder
import com.telvilia.mobile.commonui.business.EllipsizeTextViewItemHolder
import com.telvilia.mobile.commonui.business.ExpandableCircularButtonViewHolder
import com.telvilia.mobile.commonui.business.ExpandableTooltipViewHolder
import com.telvilia.mobile.commonui.business.HighlightBadgeViewHolder
import com.telvilia.mobile.commonui.business.PaymentDiscountNudgeRectangleBadgeViewHolder
import com.telvilia.mobile.commonui.business.ShortBackgroundTextViewHolder
import com.telvilia.mobile.commonui.rds.bussiness.RdsCouponGraphicItemViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.DefaultContainerButtonViewItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.AnimatedTextViewItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.BusinessColorChipViewItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.DynamicAssortedComponentsViewItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.widget.RdsChipViewItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessDoubleFlagBadgeViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessFlagBadgeViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessImageViewItemHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.BusinessRollingFlexBoxViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.CustomNativeAnimationViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.LottieAnimationViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.template.holder.RdsToolTipViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewHolderCache
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemCacheAdapter
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemCacheAdapterImpl
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemConfiguration
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemProcessor
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemRenderer
import com.telvilia.mobile.rds.extension.dynamicviewitem.DynamicViewItemViewHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultBadgeViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultButtonViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultDiscountRateViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultDividerViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultFlagBadgeViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultFlexboxItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultHeaderViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultMessageBoxViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultResponsiveImageViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultStarRatingViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultTagViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultTextBadgeViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultTextButtonViewItemHolder
import com.telvilia.mobile.rds.extension.dynamicviewitem.defaultviewitemholder.DefaultTextViewItemHolder

/**
 * The expression DynamicViewItemCacheAdapterImpl() is evaluated when each processor is
 * constructed, so every processor instance delegates to its own adapter object. The class is open
 * so a subclass can add or replace factories and supply a fallback.
 */
open class DynamicViewItemProcessorImpl : DynamicViewItemProcessor, DynamicViewItemCacheAdapter by DynamicViewItemCacheAdapterImpl() {

    /**
     * lazy delays createFactories until the first lookup, so an override in a subclass runs on a
     * fully constructed object rather than inside this class's constructor. Kotlin's default lazy
     * mode is synchronized, so the map is built once even if first read from several threads. The
     * values are constructors, not instances, so each cache miss creates a fresh renderer.
     */
    protected val factoryMap: Map<String, (Context) -> DynamicViewItemRenderer<*>> by lazy { createFactories() }

    // Cached holder first, then the registered factory, then the subclass fallback.
    override fun fetchDynamicViewHolder(context: Context, viewType: String): DynamicViewItemRenderer<*>? =
        getCachedHolder(viewType) ?: factoryMap[viewType]?.invoke(context) ?: fallbackRenderer(context, viewType)

    /**
     * A new resolver lambda is built on every call and applied at once. The result depends only on
     * the model's class, never on its type string. For example, a FlexBoxDynamicViewItemVO yields
     * DefaultFlexboxItemHolder.createConfiguration(), and a model of an unlisted class yields
     * null.
     */
    override fun getDefaultSpecialConfiguration(dataModel: DynamicViewItemVO<*>): DynamicViewItemConfiguration? =
        defaultConfigurationResolver()(dataModel)

    /**
     * This is the last step of the lookup chain. The default null means a type string with no
     * cache entry and no factory makes fetchDynamicViewHolder return null, so callers must handle
     * a missing renderer.
     */
    open fun fallbackRenderer(context: Context, viewType: String): DynamicViewItemRenderer<*>? = null

    /**
     * The keys are the typeName strings of DynamicViewItemType, and lookups must use exactly those
     * strings. An override replaces this whole map, so a subclass that only wants to add types
     * must merge super.createFactories() with its own entries. The create helpers are private, so
     * a subclass cannot reuse them by reference. Several type names map to the same holder class,
     * for example ANIM_TEXT_VIEW and BUSINESS_ANIM_TEXT_VIEW, which both give
     * AnimatedTextViewItemHolder.
     */
    open fun createFactories(): Map<String, (Context) -> DynamicViewItemRenderer<*>> = mapOf(
        DynamicViewItemType.RDS_TEXT_BUTTON.typeName to ::createRdsTextButton,
        DynamicViewItemType.RDS_CONTAINER_BUTTON.typeName to ::createRdsContainerButton,
        DynamicViewItemType.RDS_IMAGE.typeName to ::createRdsImage,
        DynamicViewItemType.RDS_TEXT_VIEW.typeName to ::createRdsTextView,
        DynamicViewItemType.ELLIPSIZE_TEXT_VIEW.typeName to ::createEllipsizeTextView,
        DynamicViewItemType.ANIM_TEXT_VIEW.typeName to ::createAnimTextView,
        DynamicViewItemType.RDS_FLEXBOX.typeName to ::createRdsFlexbox,
        DynamicViewItemType.RDS_TAG.typeName to ::createRdsTag,
        DynamicViewItemType.RDS_STAR_RATING.typeName to ::createRdsStarRating,
        DynamicViewItemType.BUSINESS_STAR_RATING.typeName to ::createBusinessStarRating,
        DynamicViewItemType.RDS_FLAG_BADGE.typeName to ::createRdsFlagBadge,
        DynamicViewItemType.RDS_TEXT_BADGE.typeName to ::createRdsTextBadge,
        DynamicViewItemType.RDS_MESSAGE_BOX.typeName to ::createRdsMessageBox,
        DynamicViewItemType.RDS_BADGE.typeName to ::createRdsBadge,
        DynamicViewItemType.DISCOUNT_BADGE_V2.typeName to ::createDiscountBadgeV2,
        DynamicViewItemType.RDS_BUSINESS_COUPON.typeName to ::createRdsBusinessCoupon,
        DynamicViewItemType.BUSINESS_SHORT_BACKGROUND_TEXT_VIEW.typeName to ::createBusinessShortBackgroundTextView,
        DynamicViewItemType.BUSINESS_PAYMENT_DISCOUNT_NUDGE_RECTANGLE_BADGE.typeName to ::createBusinessPaymentDiscountNudgeRectangleBadge,
        DynamicViewItemType.BUSINESS_EXPANDABLE_TOOLTIP_NUDGE.typeName to ::createBusinessExpandableTooltipNudge,
        DynamicViewItemType.EXPANDABLE_CIRCULAR_BUTTON.typeName to ::createExpandableCircularButton,
        DynamicViewItemType.HIGHLIGHT_BADGE.typeName to ::createHighlightBadge,
        DynamicViewItemType.RDS_BUTTON.typeName to ::createRdsButton,
        DynamicViewItemType.BUSINESS_PROMOTION_TIMER_INFO.typeName to ::createBusinessPromotionTimerInfo,
        DynamicViewItemType.BUSINESS_SIMPLE_TIMER_INFO.typeName to ::createBusinessSimpleTimerInfo,
        DynamicViewItemType.BUSINESS_MULTIPLE_ITEM_IMAGES.typeName to ::createBusinessMultipleItemImages,
        DynamicViewItemType.BUSINESS_COUNT_DOWN_TEXT.typeName to ::createBusinessCountDownText,
        DynamicViewItemType.BUSINESS_COLOR_CHIP.typeName to ::createBusinessColorChip,
        DynamicViewItemType.RDS_DIVIDER.typeName to ::createRdsDivider,
        DynamicViewItemType.RDS_CHIP.typeName to ::createRdsChip,
        DynamicViewItemType.RDS_HEADER.typeName to ::createRdsHeader,
        DynamicViewItemType.DYNAMIC_ASSORTED_COMPONENTS.typeName to ::createDynamicAssortedComponents,
        DynamicViewItemType.BUSINESS_FLAG_BADGE.typeName to ::createBusinessFlagBadge,
        DynamicViewItemType.RDS_DISCOUNT_RATE.typeName to ::createRdsDiscountRate,
        DynamicViewItemType.BUSINESS_HORIZONTAL_PROGRESS_BAR.typeName to ::createBusinessHorizontalProgressBar,
        DynamicViewItemType.BUSINESS_DOUBLE_FLAG_BADGE.typeName to ::createBusinessDoubleFlagBadge,
        DynamicViewItemType.CUSTOM_DIVIDER.typeName to ::createCustomDivider,
        DynamicViewItemType.RDS_TOOLTIP.typeName to ::createRdsTooltip,
        DynamicViewItemType.BUSINESS_DELIVERY_TIMER.typeName to ::createBusinessDeliveryTimer,
        DynamicViewItemType.LOTTIE_ANIMATION.typeName to ::createLottieAnimation,
        DynamicViewItemType.CUSTOM_ANIMATION.typeName to ::createCustomAnimation,
        DynamicViewItemType.BUSINESS_HIGHLIGHT_BADGE.typeName to ::createBusinessHighlightBadge,
        DynamicViewItemType.BUSINESS_ANIM_TEXT_VIEW.typeName to ::createBusinessAnimTextView,
        DynamicViewItemType.BUSINESS_CUSTOM_DIVIDER.typeName to ::createBusinessCustomDivider,
        DynamicViewItemType.BUSINESS_LOTTIE_ANIMATION.typeName to ::createBusinessLottieAnimation,
        DynamicViewItemType.BUSINESS_CUSTOM_ANIMATION.typeName to ::createBusinessCustomAnimation,
        DynamicViewItemType.BUSINESS_ROLLING_FLEXBOX.typeName to ::createBusinessRollingFlexbox,
        DynamicViewItemType.BUSINESS_RDS_IMAGE.typeName to ::createBusinessRdsImage
    )

    /**
     * BUSINESS_FLAG_BADGE gets its own holder class, separate from the
     * DefaultFlagBadgeViewItemHolder used for RDS_FLAG_BADGE.
     */
    private fun createBusinessFlagBadge(context: Context): DynamicViewItemRenderer<*> =
        BusinessFlagBadgeViewHolder(context)

    /**
     * This holder pairs with the DiscountRateDynamicViewItemVO branch of the resolver, which takes
     * its default configuration from DefaultDiscountRateViewItemHolder.create().
     */
    private fun createRdsDiscountRate(context: Context): DynamicViewItemRenderer<*> =
        DefaultDiscountRateViewItemHolder(context)

    /**
     * The resolver has no branch for this holder, so its default configuration is non-null only if
     * its model is one of the classes the resolver lists.
     */
    private fun createBusinessHorizontalProgressBar(context: Context): DynamicViewItemRenderer<*> =
        BusinessHorizontalProgressBarViewHolder(context)

    private fun createBusinessDoubleFlagBadge(context: Context): DynamicViewItemRenderer<*> =
        BusinessDoubleFlagBadgeViewHolder(context)

    /**
     * CUSTOM_DIVIDER and BUSINESS_CUSTOM_DIVIDER both build this same class. It is distinct from
     * DefaultDividerViewItemHolder, which RDS_DIVIDER uses.
     */
    private fun createCustomDivider(context: Context): DynamicViewItemRenderer<*> =
        DynamicCustomDividerViewHolder(context)

    private fun createRdsTooltip(context: Context): DynamicViewItemRenderer<*> =
        RdsToolTipViewHolder(context)

    /**
     * This is the only business holder with a resolver branch: a
     * BusinessDeliveryTimerDynamicViewItemVO gets
     * BusinessDeliveryTimerViewHolder.createDefaultConfiguration().
     */
    private fun createBusinessDeliveryTimer(context: Context): DynamicViewItemRenderer<*> =
        BusinessDeliveryTimerViewHolder(context)

    /**
     * LOTTIE_ANIMATION and BUSINESS_LOTTIE_ANIMATION both reach this holder class through separate
     * helpers.
     */
    private fun createLottieAnimation(context: Context): DynamicViewItemRenderer<*> =
        LottieAnimationViewHolder(context)

    /**
     * The same class is also built by createBusinessCustomAnimation, so CUSTOM_ANIMATION and
     * BUSINESS_CUSTOM_ANIMATION render through one implementation.
     */
    private fun createCustomAnimation(context: Context): DynamicViewItemRenderer<*> =
        CustomNativeAnimationViewHolder(context)

    private fun createEllipsizeTextView(context: Context): DynamicViewItemRenderer<*> =
        EllipsizeTextViewItemHolder(context)

    /**
     * BUSINESS_HIGHLIGHT_BADGE shares HighlightBadgeViewHolder with HIGHLIGHT_BADGE, which is
     * created in createHighlightBadge.
     */
    private fun createBusinessHighlightBadge(context: Context): DynamicViewItemRenderer<*> =
        HighlightBadgeViewHolder(context)

    /**
     * The holder class is the same one createAnimTextView returns; only the registered type name
     * differs.
     */
    private fun createBusinessAnimTextView(context: Context): DynamicViewItemRenderer<*> =
        AnimatedTextViewItemHolder(context)

    /**
     * This duplicates createCustomDivider. Changing one helper leaves the other type name on the
     * old holder.
     */
    private fun createBusinessCustomDivider(context: Context): DynamicViewItemRenderer<*> =
        DynamicCustomDividerViewHolder(context)

    private fun createBusinessLottieAnimation(context: Context): DynamicViewItemRenderer<*> =
        LottieAnimationViewHolder(context)

    private fun createBusinessCustomAnimation(context: Context): DynamicViewItemRenderer<*> =
        CustomNativeAnimationViewHolder(context)

    /**
     * The resolver has no branch for this holder class, so default configuration depends only on
     * what class its model turns out to be.
     */
    private fun createBusinessRollingFlexbox(context: Context): DynamicViewItemRenderer<*> =
        BusinessRollingFlexBoxViewHolder(context)

    private fun createBusinessRdsImage(context: Context): DynamicViewItemRenderer<*> =
        BusinessImageViewItemHolder(context)

    private fun createAnimTextView(context: Context): DynamicViewItemRenderer<*> =
        AnimatedTextViewItemHolder(context)

    /**
     * Registered under RDS_FLEXBOX. The matching default configuration comes from the same class's
     * createConfiguration, selected by the FlexBoxDynamicViewItemVO branch.
     */
    private fun createRdsFlexbox(context: Context): DynamicViewItemRenderer<*> =
        DefaultFlexboxItemHolder(context)

    private fun createRdsTag(context: Context): DynamicViewItemRenderer<*> =
        DefaultTagViewItemHolder(context)

    /**
     * Built with only the context. createBusinessStarRating below builds the same class with an
     * extra true argument, and that argument is the only difference between the two type names.
     */
    private fun createRdsStarRating(context: Context): DynamicViewItemRenderer<*> =
        DefaultStarRatingViewItemHolder(context)

    /**
     * BUSINESS_STAR_RATING differs from RDS_STAR_RATING only by the true passed to the same holder
     * constructor.
     */
    private fun createBusinessStarRating(context: Context): DynamicViewItemRenderer<*> =
        DefaultStarRatingViewItemHolder(context, true)

    /**
     * The when checks run top to bottom and the first matching class wins; anything unmatched
     * returns null. For example, given a ButtonDynamicViewItemVO, the first three checks fail, the
     * fourth matches, and DefaultButtonViewItemHolder.create() is returned. The branch order only
     * matters if one of these classes extends another.
     */
    private fun defaultConfigurationResolver(): (DynamicViewItemVO<*>) -> DynamicViewItemConfiguration? = { dynamicViewItemVO ->
        when (dynamicViewItemVO) {
            is FlexBoxDynamicViewItemVO -> DefaultFlexboxItemHolder.createConfiguration()
            is RdsImageDynamicViewItemVO -> DefaultResponsiveImageViewItemHolder.defaultConfig()
            is RdsTextViewDynamicViewItemVO -> DefaultTextViewItemHolder.create()
            is ButtonDynamicViewItemVO -> DefaultButtonViewItemHolder.create()
            is ContainerButtonDynamicViewItemVO -> DefaultContainerButtonViewItemHolder.createConfiguration()
            is TextButtonDynamicViewItemVO -> DefaultTextButtonViewItemHolder.createDefaultConfiguration()
            is DiscountRateDynamicViewItemVO -> DefaultDiscountRateViewItemHolder.create()
            is DynamicAssortedComponentsViewItemVO -> DynamicAssortedComponentsViewItemHolder.createConfiguration()
            is BusinessDeliveryTimerDynamicViewItemVO -> BusinessDeliveryTimerViewHolder.createDefaultConfiguration()
            else -> null
        }
    }

    /**
     * This explicitly picks the default body from DynamicViewItemProcessor, rather than anything
     * the delegated cache adapter might provide for the same signature.
     */
    override fun isExpectedType(
        view: View,
        vo: DynamicViewItemVO<*>?
    ): Boolean = super<DynamicViewItemProcessor>.isExpectedType(view, vo)

    /**
     * The declared return type is DynamicViewItemViewHolder rather than DynamicViewItemRenderer.
     * The reference still fits the map's function type, because the map entry only needs a result
     * assignable to DynamicViewItemRenderer.
     */
    private fun createRdsTextButton(context: Context): DynamicViewItemViewHolder<*, *, *> = DefaultTextButtonViewItemHolder(context)

    /**
     * TextButtonDynamicViewItemVO and ContainerButtonDynamicViewItemVO have separate resolver
     * branches. Each takes its configuration from the holder class created here and in
     * createRdsTextButton.
     */
    private fun createRdsContainerButton(context: Context): DynamicViewItemRenderer<*> = DefaultContainerButtonViewItemHolder(context)

    /**
     * The matching default configuration comes from
     * DefaultResponsiveImageViewItemHolder.defaultConfig() in the resolver.
     * BUSINESS_RDS_IMAGE uses a different holder class and has no resolver branch of its own
     * beyond its VO type.
     */
    private fun createRdsImage(context: Context): DynamicViewItemRenderer<*> =
        DefaultResponsiveImageViewItemHolder(context)

    /**
     * A RdsTextViewDynamicViewItemVO gets its default configuration from
     * DefaultTextViewItemHolder.create(), the same class this helper instantiates.
     */
    private fun createRdsTextView(context: Context): DynamicViewItemRenderer<*> =
        DefaultTextViewItemHolder(context)

    /**
     * This default flag badge is separate from the business flag badges.
     * BUSINESS_DOUBLE_FLAG_BADGE uses yet another class.
     */
    private fun createRdsFlagBadge(context: Context): DynamicViewItemRenderer<*> =
        DefaultFlagBadgeViewItemHolder(context)

    /**
     * No resolver branch matches a text badge model class, so getDefaultSpecialConfiguration
     * returns null for it unless the model is one of the listed classes.
     */
    private fun createRdsTextBadge(context: Context): DynamicViewItemRenderer<*> =
        DefaultTextBadgeViewItemHolder(context)

    private fun createRdsMessageBox(context: Context): DynamicViewItemRenderer<*> =
        DefaultMessageBoxViewItemHolder(context)

    private fun createRdsBadge(context: Context): DynamicViewItemRenderer<*> =
        DefaultBadgeViewItemHolder(context)

    /**
     * DISCOUNT_BADGE_V2 uses a business holder, while RDS_DISCOUNT_RATE uses
     * DefaultDiscountRateViewItemHolder; the two are separate type names with separate classes.
     */
    private fun createDiscountBadgeV2(context: Context): DynamicViewItemRenderer<*> =
        DiscountBadgeItemViewHolderV2(context)

    /**
     * RDS_BUSINESS_COUPON maps to the coupon graphic holder from the rds business package.
     */
    private fun createRdsBusinessCoupon(context: Context): DynamicViewItemRenderer<*> =
        RdsCouponGraphicItemViewHolder(context)

    private fun createBusinessShortBackgroundTextView(context: Context): DynamicViewItemRenderer<*> =
        ShortBackgroundTextViewHolder(context)

    private fun createBusinessPaymentDiscountNudgeRectangleBadge(context: Context): DynamicViewItemRenderer<*> =
        PaymentDiscountNudgeRectangleBadgeViewHolder(context)

    /**
     * The tooltip nudge holder is separate from RdsToolTipViewHolder, which is registered under
     * RDS_TOOLTIP.
     */
    private fun createBusinessExpandableTooltipNudge(context: Context): DynamicViewItemRenderer<*> =
        ExpandableTooltipViewHolder(context)

    private fun createExpandableCircularButton(context: Context): DynamicViewItemRenderer<*> =
        ExpandableCircularButtonViewHolder(context)

    /**
     * This is the same class as createBusinessHighlightBadge returns.
     */
    private fun createHighlightBadge(context: Context): DynamicViewItemRenderer<*> =
        HighlightBadgeViewHolder(context)

    /**
     * The ButtonDynamicViewItemVO branch of the resolver supplies this holder's default
     * configuration through DefaultButtonViewItemHolder.create().
     */
    private fun createRdsButton(context: Context): DynamicViewItemRenderer<*> =
        DefaultButtonViewItemHolder(context)

    /**
     * The promotion timer and the simple timer type names build two different holder classes.
     * BUSINESS_COUNT_DOWN_TEXT uses a third one.
     */
    private fun createBusinessPromotionTimerInfo(context: Context): DynamicViewItemRenderer<*> =
        BusinessPromotionTimerViewHolder(context)

    private fun createBusinessSimpleTimerInfo(context: Context): DynamicViewItemRenderer<*> =
        BusinessPromotionSimpleTimerViewHolder(context)

    private fun createBusinessMultipleItemImages(context: Context): DynamicViewItemRenderer<*> =
        BusinessMultipleItemImageViewHolder(context)

    /**
     * The count-down text type uses a holder class distinct from both promotion timers and from
     * the delivery timer.
     */
    private fun createBusinessCountDownText(context: Context): DynamicViewItemRenderer<*> =
        BusinessCountDownTimerViewHolder(context)

    private fun createBusinessColorChip(context: Context): DynamicViewItemRenderer<*> =
        BusinessColorChipViewItemHolder(context)

    /**
     * RDS_DIVIDER uses the default divider holder, unlike the two custom divider type names, which
     * share DynamicCustomDividerViewHolder.
     */
    private fun createRdsDivider(context: Context): DynamicViewItemRenderer<*> =
        DefaultDividerViewItemHolder(context)

    /**
     * RDS_CHIP and BUSINESS_COLOR_CHIP build different holder classes, and neither has a resolver
     * branch.
     */
    private fun createRdsChip(context: Context): DynamicViewItemRenderer<*> =
        RdsChipViewItemHolder(context)

    private fun createRdsHeader(context: Context): DynamicViewItemRenderer<*> =
        DefaultHeaderViewItemHolder(context)

    /**
     * A DynamicAssortedComponentsViewItemVO gets its default configuration from
     * DynamicAssortedComponentsViewItemHolder.createConfiguration(), the same class this helper
     * builds.
     */
    private fun createDynamicAssortedComponents(context: Context): DynamicViewItemRenderer<*> =
        DynamicAssortedComponentsViewItemHolder(context)
}
