package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.DividerVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextBadgeVO
import com.telvilia.mobile.common.dto.badge.MainImageBadgeVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.product.displayitem.AdultProductThumbnailVO
import com.telvilia.mobile.common.dto.product.displayitem.BadgeInfoVO
import com.telvilia.mobile.common.dto.product.displayitem.BadgeVO
import com.telvilia.mobile.common.dto.product.displayitem.BrandAuthenticityVO
import com.telvilia.mobile.common.dto.product.displayitem.BrandInfoVO
import com.telvilia.mobile.common.dto.product.displayitem.CartReminderInfoVO
import com.telvilia.mobile.common.dto.product.displayitem.CashBackInfoVO
import com.telvilia.mobile.common.dto.product.displayitem.ColorOptionListVO
import com.telvilia.mobile.common.dto.product.displayitem.EligibleFalconVO
import com.telvilia.mobile.common.dto.product.displayitem.FlexboxBelowImageGroupVO
import com.telvilia.mobile.common.dto.product.displayitem.PastPurchasedInfoVO
import com.telvilia.mobile.common.dto.product.displayitem.PromotionBadgeVO
import com.telvilia.mobile.common.dto.product.displayitem.RdsBenefitAreaInfoVO
import com.telvilia.mobile.common.dto.product.displayitem.RegionInfoVO
import com.telvilia.mobile.common.dto.product.displayitem.StockRemainingInfoVO
import com.telvilia.mobile.common.dto.rds.productunit.PddFlexBoxWithConditionVO
import com.telvilia.mobile.common.dto.rds.productunit.PricingFlexBoxWithConditionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.PbiVO
import com.telvilia.mobile.common.dto.widget.ReviewRatingSummaryVO
import com.telvilia.mobile.common.dto.widget.WowMemberBenefitVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable
import com.telvilia.mobile.common.dto.widget.BadgeVO as TagBadgeVO

/**
 * The "displayItem" object of a product, read by Gson. Every field has a default, so a missing
 * key reads as null (or false). The thumbnail setters return a changed copy.
 */
data class DisplayItemVO(
    val title: String? = null,
    val titleMaxLines: Int? = null,
    val thumbnailSquare: String? = null,
    val thumbnailBackup: String? = null,
    val adultProduct: Boolean = false,
    val adultProductThumbnail: AdultProductThumbnailVO? = null,
    val salesPrice: List<String>? = null,
    val originalPrice: List<String>? = null,
    val salesPricePrefixRichText: List<RichTextItemVO<*>>? = null,
    val discountRateRichText: List<RichTextItemVO<*>>? = null,
    val discountAndPromotionList: List<TextAttributeVO>? = null,
    val discountNudge: String? = null,
    val soldOut: Boolean = false,
    val soldOutText: String? = null,
    val hideDeliveryBadge: Boolean = false,
    val badges: List<BadgeVO>? = null,
    val asHandymanBadge: TagVO? = null,
    val freebiesTag: TagVO? = null,
    val agingBadge: TagVO? = null,
    val profileBadges: List<TextBadgeVO>? = null,
    val profileTags: List<TagVO>? = null,
    val latestModelBadge: TagBadgeVO? = null,
    val vodTagBadge: TagBadgeVO? = null,
    val wholesaleBadge: TagBadgeVO? = null,
    val newArrivalBadge: TagBadgeVO? = null,
    val newSeasonInfo: NewSeasonInfoVO? = null,
    val bizBadge: ImageVO? = null,
    val premiumBadgeIcon: ImageVO? = null,
    val carrierBadges: List<ImageVO>? = null,
    val bestPriceIconUrl: String? = null,
    val pickIconUrl: String? = null,
    val sellerPromotionPickIconUrl: String? = null,
    val topBrand: BadgeInfoVO? = null,
    val preOrderInfo: BadgeInfoVO? = null,
    val freshnessGuarantee: BadgeInfoVO? = null,
    val ccidInfo: BadgeInfoVO? = null,
    val couponInfo: BadgeInfoVO? = null,
    val cashBackInfo: CashBackInfoVO? = null,
    val pbiInfo: PbiVO? = null,
    val wowMemberBenefit: WowMemberBenefitVO? = null,
    val brandInfo: BrandInfoVO? = null,
    val brandInfoFlexBox: FlexBoxVO? = null,
    val brandAuthenticityDetailInfo: BrandAuthenticityVO? = null,
    val cartReminderInfo: CartReminderInfoVO? = null,
    val topPastPurchasedInfo: PastPurchasedInfoVO? = null,
    val promotionBadges: PromotionBadgeVO? = null,
    val rdsBenefitAreaInfo: RdsBenefitAreaInfoVO? = null,
    val regionInfo: RegionInfoVO? = null,
    val stockRemainingInfo: StockRemainingInfoVO? = null,
    val reviewRatingSummary: ReviewRatingSummaryVO? = null,
    val eligibleFalcon: EligibleFalconVO? = null,
    val promiseDeliveryDate: List<TextAttributeVO>? = null,
    val promiseDeliveryDateNextLine: List<TextAttributeVO>? = null,
    val promiseDeliveryDateImage: ImageVO? = null,
    val promiseDeliveryDateRichText: List<RichTextItemVO<*>>? = null,
    val cutoffDateInfo: List<TextAttributeVO>? = null,
    val pddFlexBoxWithCondition: PddFlexBoxWithConditionVO? = null,
    val pricingUnitFlexboxWithCondition: PricingFlexBoxWithConditionVO? = null,
    val logging: LoggingVO? = null,
    val oosThumbnailText: String? = null,
    val colorOptionChipList: ColorOptionListVO? = null,
    val flexboxBelowImageGroup: FlexboxBelowImageGroupVO? = null,
    val overlayImage: OverlayImageVO? = null,
    val mainImageBadge: MainImageBadgeVO? = null,
    val flexboxAboveThumbnail: FlexBoxVO? = null,
    val flexboxBelowThumbnail: FlexBoxVO? = null,
    val thumbnailSquareInfo: ImageVO? = null,
    val itemPurchasedTag: FlexBoxVO? = null,
    val directPurchaseInfo: DirectPurchaseInfoVO? = null,
    val fullBottomDivider: DividerVO? = null,
    val unitPriceMultiLine: Boolean? = null
) : Serializable, VO {

    fun findBadgeByType(type: BadgeBackgroundType): BadgeVO? = badges?.firstOrNull { it.backgroundType == type.name }

    fun findBadgeById(id: BadgeId): BadgeVO? = badges?.firstOrNull { it.id == id.name }

    fun setThumbnail(thumbnail: String?): DisplayItemVO = copy(thumbnailSquare = thumbnail)

    fun setThumbnailBackup(thumbnail: String?): DisplayItemVO = copy(thumbnailBackup = thumbnail)
}
