/*
 * Maps each RdsGroupType to the RdsGroupHolderFactory that builds its group holder, behind the
 * RDSGroupTypeManager interface. The map is created lazily and starts empty. The first
 * getGroupFactory call finds it empty and fills it by running registerDefaultGroupTypes, which
 * calls registerFactory for each type. Later calls skip registration and read the map directly,
 * returning null for any type with no registered factory. Two promotion types are added only
 * through a FeatureControl block, so whether they are present depends on that call running it.
 */
package com.telvilia.mobile.commonui.rds.productunit

import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.AdMarkGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BadgeOfFreeShippingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BadgesGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BadgesOfAdGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BadgesOfBestPriceGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BadgesOfCarrierGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BadgesOfServiceGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BadgesOfStockRemainingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BadgesOfWholeSaleGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BenefitBadgeGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BenefitsGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BigIconPricingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BigIconPricingGroupHolderV2
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BottomButtonGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BrandAuthenticityBadgeGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BrandLinkGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.BriefPricingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.CcidInfoGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.CenterPricingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.CenterTitleGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DeliveryBadgeGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DeliveryFeeInfoGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DeliveryInfoGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DeliveryTagGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DiscountBadgeGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DiscountBadgeGroupHolderV2
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DiscountLabelGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.DiscountRateGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.FindSimilarProductViewGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.FreeDeliveryHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.FreeShippingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.FreebiesInfoGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.HardCodingPddGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.InventoryOptionPickerGroupHolderV2
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.KeyAttributesViewHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.MemberBenefitsGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.OOSGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PddInfoGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PinnedAdMarkGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PlainInventoryOptionGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PricingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PricingUnitFlexboxHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PricingUnitInfoHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.ProductAttributeGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PromotionTimerGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.PromotionTimerOrderInfoGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.QuickAddToCartGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.ReviewRatingSummaryAnswerGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.ReviewRatingSummaryGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.RichTextAoosGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.RichTextFreeShippingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SNSGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SaleProgressBarGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SellerScoreViewHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.ShopLinkGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SingleStarRatingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.StarRatingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.StarRatingWithBrandGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SubPricingGroupV3Holder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.SubTitleGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.TitleViewGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.TopBadgesGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.UsedProductGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.VerticalTwoPricingGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.WowMemberBenefitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.WowPDDGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.footergroup.review.ProductSurveySummaryGroupViewHolder

/**
 * Callers reach factories only through getGroupFactory, and no public method adds or removes
 * entries. The supported types are therefore fixed by registerDefaultGroupTypes and its
 * feature-controlled block.
 */
class RDSGroupTypeManagerImpl : RDSGroupTypeManager {

    /**
     * Built on first access by createFactoryMap as an empty HashMap; an empty map is what tells
     * getGroupFactory that registration has not run yet.
     */
    private val factories: HashMap<RdsGroupType, RdsGroupHolderFactory> by lazy { createFactoryMap() }

    /**
     * Fills the map with the default type-to-factory pairs. It is called from getGroupFactory only
     * while the map is empty, so in normal use it runs once per instance. Supporting a new group
     * type means adding a registerFactory line here, and the type on the left decides which
     * factory getGroupFactory returns for it.
     */
    private fun registerDefaultGroupTypes() {
        // Order matters only if a type appears twice, because a later registerFactory replaces the
        // earlier entry for the same key.
        registerFactory(RdsGroupType.TOP_BADGE, TopBadgesGroupHolder)
        registerFactory(RdsGroupType.AD_MARK, AdMarkGroupHolder)
        registerFactory(RdsGroupType.DISCOUNT_LABEL, DiscountLabelGroupHolder)
        registerFactory(RdsGroupType.BRAND_LINK, BrandLinkGroupHolder)
        registerFactory(RdsGroupType.MY_SHOP_LINK, ShopLinkGroupHolder)
        registerFactory(RdsGroupType.TITLE, TitleViewGroupHolder)
        registerFactory(RdsGroupType.PRICING, PricingGroupHolder)
        registerFactory(RdsGroupType.PRICE_UNIT_INFO, PricingUnitInfoHolder)
        registerFactory(RdsGroupType.PRICING_UNIT_FLEXBOX, PricingUnitFlexboxHolder)
        registerFactory(RdsGroupType.DISCOUNT_BADGE, DiscountBadgeGroupHolder)
        registerFactory(RdsGroupType.DISCOUNT_BADGE_V2, DiscountBadgeGroupHolderV2)
        registerFactory(RdsGroupType.DELIVERY_BADGE, DeliveryBadgeGroupHolder)
        registerFactory(RdsGroupType.PRODUCT_ATTRIBUTE_FLEXBOX, ProductAttributeGroupHolder)
        registerFactory(RdsGroupType.DELIVERY_FEE_INFO, DeliveryFeeInfoGroupHolder)
        registerFactory(RdsGroupType.PDD, HardCodingPddGroupHolder)
        registerFactory(RdsGroupType.STAR_RATING, StarRatingGroupHolder)
        registerFactory(RdsGroupType.SINGLE_STAR_RATING, SingleStarRatingGroupHolder)
        registerFactory(RdsGroupType.SUB_TITLE, SubTitleGroupHolder)
        registerFactory(RdsGroupType.OOS, OOSGroupHolder)
        registerFactory(RdsGroupType.BENEFITS, BenefitsGroupHolder)
        registerFactory(RdsGroupType.SNS, SNSGroupHolder)
        registerFactory(RdsGroupType.USED_PRODUCT, UsedProductGroupHolder)
        registerFactory(RdsGroupType.FREE_SHIPPING_PRICE_INFO, FreeShippingGroupHolder)
        registerFactory(RdsGroupType.MEMBER_PDD, WowPDDGroupHolder)
        registerFactory(RdsGroupType.WOW_MEMBER_BENEFITS, WowMemberBenefitGroupHolder)
        registerFactory(RdsGroupType.MEMBER_BENEFITS, MemberBenefitsGroupHolder)
        registerFactory(RdsGroupType.KEY_ATTRIBUTE, KeyAttributesViewHolder)
        registerFactory(RdsGroupType.SELLER_SCORE, SellerScoreViewHolder)
        registerFactory(RdsGroupType.QUICK_ADD_TO_CART, QuickAddToCartGroupHolder)
        registerFactory(RdsGroupType.PINNED_AD_MARK, PinnedAdMarkGroupHolder)
        registerFactory(RdsGroupType.AD_BADGE, BadgesOfAdGroupHolder)
        registerFactory(RdsGroupType.SERVICE_BADGE, BadgesOfServiceGroupHolder)
        registerFactory(RdsGroupType.WHOLE_SALE_BADGE, BadgesOfWholeSaleGroupHolder)
        registerFactory(RdsGroupType.STOCK_REMAINING_BADGE, BadgesOfStockRemainingGroupHolder)
        registerFactory(RdsGroupType.FREE_SHIPPING_BADGE, BadgeOfFreeShippingGroupHolder)
        registerFactory(RdsGroupType.CARRIERS_BADGE, BadgesOfCarrierGroupHolder)
        registerFactory(RdsGroupType.CASH_BADGE, BadgesOfBestPriceGroupHolder)
        registerFactory(RdsGroupType.REVIEW_RATING_SUMMARY, ReviewRatingSummaryGroupHolder)
        registerFactory(
            RdsGroupType.REVIEW_RATING_SUMMARY_ANSWER,
            ReviewRatingSummaryAnswerGroupHolder
        )
        registerFactory(RdsGroupType.FREE_DELIVERY_DETAILS, FreeDeliveryHolder)
        registerFactory(RdsGroupType.REVIEW_SURVEY, ProductSurveySummaryGroupViewHolder)
        registerFactory(RdsGroupType.INVENTORY_OPTION_PICKER_V2, InventoryOptionPickerGroupHolderV2)
        registerFactory(RdsGroupType.PROMOTION_TIMER, PromotionTimerGroupHolder)
        registerFactory(RdsGroupType.BOTTOM_BUTTON, BottomButtonGroupHolder)
        registerFactory(RdsGroupType.SUB_PRICING, SubPricingGroupV3Holder)
        registerFactory(RdsGroupType.VIEW_SIMILAR_PRODUCTS, FindSimilarProductViewGroupHolder)
        registerFactory(RdsGroupType.BIG_DISCOUNT_ICON_PRICING, BigIconPricingGroupHolder)
        registerFactory(RdsGroupType.BIG_DISCOUNT_ICON_PRICING_V2, BigIconPricingGroupHolderV2)
        registerFactory(RdsGroupType.VERTICAL_TWO_PRICING, VerticalTwoPricingGroupHolder)
        registerFactory(RdsGroupType.BRIEF_PRICING, BriefPricingGroupHolder)
        registerFactory(RdsGroupType.CENTER_PRICING, CenterPricingGroupHolder)
        registerFactory(RdsGroupType.CENTER_TITLE, CenterTitleGroupHolder)
        registerFactory(RdsGroupType.PLAIN_INVENTORY_OPTION, PlainInventoryOptionGroupHolder)
        registerFactory(RdsGroupType.PDD_INFO, PddInfoGroupHolder)
        // SALE_PROGRESS_BAR and BENEFIT_BADGE are registered inside this lambda instead of
        // directly, so they are in the map only if createFeature invokes the block. If it does
        // not, getGroupFactory returns null for those two types. The block runs in the middle of
        // registration, so if it ever registered a type also listed below, the later line would
        // win.
        FeatureControl.createFeature("MLP-1906") { registerPromotionGroupTypes() }
        // Registered unconditionally, unlike the two promotion types in the block above.
        registerFactory(RdsGroupType.PROMOTION_TIMER_WITH_ORDER_INFO, PromotionTimerOrderInfoGroupHolder)
        registerFactory(RdsGroupType.BRAND_AUTHENTICITY_BADGE, BrandAuthenticityBadgeGroupHolder)
        registerFactory(RdsGroupType.DELIVERY_TAG_LIST, DeliveryTagGroupHolder)
        registerFactory(RdsGroupType.FREEBIES_INFO, FreebiesInfoGroupHolder)
        registerFactory(RdsGroupType.DISCOUNT_RATE, DiscountRateGroupHolder)
        registerFactory(RdsGroupType.STAR_RATING_WITH_BRAND, StarRatingWithBrandGroupHolder)
        registerFactory(RdsGroupType.CCID_INFO, CcidInfoGroupHolder)
        registerFactory(RdsGroupType.AOOS_INFO, RichTextAoosGroupHolder)
        registerFactory(RdsGroupType.FREE_SHIPPING_INFO, RichTextFreeShippingGroupHolder)
        registerFactory(RdsGroupType.DELIVERY_INFO, DeliveryInfoGroupHolder)
        registerFactory(RdsGroupType.BADGE_GROUP, BadgesGroupHolder)
    }

    /**
     * A plain put into the shared map: a duplicate group key silently replaces the previous
     * factory. Reading factories here also triggers its lazy creation if it does not exist yet.
     */
    private fun registerFactory(group: RdsGroupType, factory: RdsGroupHolderFactory) {
        factories[group] = factory
    }

    /**
     * Adds the two promotion entries through registerFactory; its receiver is this same class, so
     * it writes into the same factories map as the default registrations.
     */
    private fun RDSGroupTypeManagerImpl.registerPromotionGroupTypes() {
        registerFactory(RdsGroupType.SALE_PROGRESS_BAR, SaleProgressBarGroupHolder)
        registerFactory(RdsGroupType.BENEFIT_BADGE, BenefitBadgeGroupHolder)
    }

    /**
     * Returns a new empty map; the entries are filled in by registerDefaultGroupTypes when
     * getGroupFactory first runs, not here.
     */
    private fun createFactoryMap(): HashMap<RdsGroupType, RdsGroupHolderFactory> {
        return HashMap<RdsGroupType, RdsGroupHolderFactory>()
    }

    /**
     * Registers the defaults lazily, then looks up the factory. For example, the first call
     * getGroupFactory(TITLE) sees an empty map, registers everything and returns
     * TitleViewGroupHolder; a second call with TITLE goes straight to the lookup. A type that was
     * never registered, such as a promotion type whose feature block did not run, yields null,
     * which the caller must handle.
     */
    override fun getGroupFactory(groupType: RdsGroupType): RdsGroupHolderFactory? {
        // Emptiness is the only sign that registration has not happened yet. The defaults add many
        // entries, so the map is not empty afterwards and this branch does not run again.
        if (factories.isEmpty()) {
            registerDefaultGroupTypes()
        }
        // Null when groupType has no registered factory.
        return factories[groupType]
    }
}
