/*
 * Builds the row of top badges for one product unit. It decides whether the row is shown at all,
 * then fills a HardCodingTopBadgesView by calling one bind or update helper per badge kind. Two
 * flags, set in onDataListBound from the list of group types and from the product list style
 * config, suppress the cash benefit badge and the stock remaining badge. isDataValid and
 * bindBadges read the same flags, so the check for whether the row is shown and the badges it
 * draws agree. Theme handling, divider spacing and a companion factory fit the holder into the
 * shared group-holder framework.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.rds.chronometer.ChronometerGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductListStyleConfigAware
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitThemeChangeableGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.AgingBadgeContainer
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.AgingBadgeHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.PickBadgeHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.PickBadgeViewContainer
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.SellerPromotionPickBadgeHolder
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.SellerPromotionPickBadgeViewContainer
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.TopBrandBadgeContainer
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.TopBrandBadgeHolder
import com.telvilia.mobile.commonui.rds.productunit.extension.bindAuthenticityBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindAuxiliaryBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBestPriceIcon
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBizBadgeIfEnabled
import com.telvilia.mobile.commonui.rds.productunit.extension.bindBrandInfoFlexBox
import com.telvilia.mobile.commonui.rds.productunit.extension.bindCarrierBadges
import com.telvilia.mobile.commonui.rds.productunit.extension.bindCartReminderBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindColdStartBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindColoredTextBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindDualBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindFineTableBadgeIfEnabled
import com.telvilia.mobile.commonui.rds.productunit.extension.bindFreebiesBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindFreshnessBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindHandymanBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindLatestModelBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindOrientationBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindPastPurchasedText
import com.telvilia.mobile.commonui.rds.productunit.extension.bindPbiBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindPremiumBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindPreOrderBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindProfileTagBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindProfileTextBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindPromotionBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindTextSequenceBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindVodTagBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindWholesaleBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.bindWowBenefit
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBenefitBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBestPriceIcon
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBizBadgeUrl
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBrandAuthenticityBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBrandInfoFlexBox
import com.telvilia.mobile.commonui.rds.productunit.extension.hasCartReminder
import com.telvilia.mobile.commonui.rds.productunit.extension.hasCarrierBadges
import com.telvilia.mobile.commonui.rds.productunit.extension.hasColdStartBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasFreebiesTag
import com.telvilia.mobile.commonui.rds.productunit.extension.hasFreshPremiumBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasFreshnessGuarantee
import com.telvilia.mobile.commonui.rds.productunit.extension.hasHandymanBadgeText
import com.telvilia.mobile.commonui.rds.productunit.extension.hasLatestModelBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasOverflowBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasPreOrderBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasPremiumBadgeIcon
import com.telvilia.mobile.commonui.rds.productunit.extension.hasProfileBadgeEntries
import com.telvilia.mobile.commonui.rds.productunit.extension.hasProfileBadges
import com.telvilia.mobile.commonui.rds.productunit.extension.hasPromotionBadgeTexts
import com.telvilia.mobile.commonui.rds.productunit.extension.hasShippingSpeedBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasStockRemainingTop
import com.telvilia.mobile.commonui.rds.productunit.extension.hasTopBrandBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasTopPastPurchase
import com.telvilia.mobile.commonui.rds.productunit.extension.hasTopRegionInfo
import com.telvilia.mobile.commonui.rds.productunit.extension.hasVodTagBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasWholesaleBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasWowMemberTopLabel
import com.telvilia.mobile.commonui.rds.productunit.extension.shouldShowShippingBadge
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

/**
 * 상품 유닛 상단의 배지 라인을 구성하는 그룹 홀더.
 */
class TopBadgesGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<HardCodingTopBadgesView>(context, productUnitStyle, groupType),
    PickBadgeHolder, SellerPromotionPickBadgeHolder, TopBrandBadgeHolder, ChronometerGroupHolder, AgingBadgeHolder, ProductUnitThemeChangeableGroupHolder, ProductListStyleConfigAware {

    private var chronometer: Chronometer? = null
    /**
     * 레이아웃에 CashBadge 또는 BadgeGroup RdsGroupType이 포함되었거나 세로 리스트 스타일인 경우 true.
     * 이 경우 상품의 배지 중 CashBadge를 숨긴다.
     */
    private var cashBadgeEnabled: Boolean = false

    /**
     * 레이아웃에 BadgeGroup RdsGroupType이 포함되었거나 세로 리스트 스타일인 경우 true.
     * 이 경우 StockRemainingTop 배지를 숨긴다.
     */
    private var badgeGroupEnabled: Boolean = false

    /**
     * Null until setProductListStyleConfig is called. While it is null, isVerticalListStyle is
     * false and list style alone never turns on either flag.
     */
    private var productListStyleConfig: ProductListStyleConfig? = null

    /**
     * True only when the config asks for the fashion grid style and the unit orientation is
     * VERTICAL; a null config or any other orientation gives false. onDataListBound reads it, so
     * the config must be set before that call to affect the flags, and a later config change does
     * not recompute them.
     */
    private val isVerticalListStyle: Boolean
        get() {
            val isOrientationHorizontal = productUnitStyle?.orientation == ProductUnitOrientation.VERTICAL
            return this.productListStyleConfig?.isUseFashionPLPGridStyle == true && isOrientationHorizontal
        }

    override fun setProductListStyleConfig(productListStyleConfig: ProductListStyleConfig?) {
        this.productListStyleConfig = productListStyleConfig
    }

    /**
     * Only the RLUX theme changes the view: it sets a horizontal divider of 4dp by 4dp, rounded to
     * pixels, and clears the stock remaining icon. Other themes do nothing here, so a divider or
     * cleared icon left by an earlier RLUX call stays in place.
     */
    override fun applyTheme(theme: Theme) {
        when (theme) {
            Theme.RLUX -> {
                view.setDividerDrawableHorizontal(DividerDrawable(dpToPxRounded(context, 4), dpToPxRounded(context, 4)))
                view.clearStockRemainingIcon()
            }
            else -> {
            }
        }
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        bindBadges(data, productUnitStyle = this.productUnitStyle)
    }

    /**
     * onDataListBound 단계에서 CashBadge, BadgeGroup 포함 여부를 미리 확인해서 플래그 값 설정
     */
    override fun onDataListBound(list: List<RdsGroupType>?) {
        // The parent's handling runs first, then both flags are rebuilt on each call.
        // badgeGroupEnabled forces cashBadgeEnabled, so only three states occur. Example outside
        // the vertical style: [CASH_BADGE] gives cash true and badge group false, [BADGE_GROUP]
        // gives both true, and a null list gives both false.
        super.onDataListBound(list)
        this.badgeGroupEnabled = list?.contains(RdsGroupType.BADGE_GROUP) == true || isVerticalListStyle
        // Reads badgeGroupEnabled, so it must be assigned after that flag.
        this.cashBadgeEnabled =
            (list?.contains(RdsGroupType.CASH_BADGE) == true) || this.badgeGroupEnabled || isVerticalListStyle
    }

    /**
     * 바로 위 그룹이 AD_MARK인 경우 4dp 간격을 사용
     */
    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder<*>?, vo: ProductUnitDataVO?): Int? {
        // A null holder or any group type other than AD_MARK returns null, so no special value is
        // supplied.
        return if (holder?.groupType == RdsGroupType.AD_MARK) {
            dpToPxRounded(context, 4)
        } else {
            null
        }
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_10_MEDIUM_8_SMALL_8
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // The row is valid when at least one check passes. Because && binds tighter than ||, the
        // benefit badge counts only while cashBadgeEnabled is false and the stock remaining top
        // badge only while badgeGroupEnabled is false, which matches the hides in bindBadges. A
        // null displayItem makes let return null, and == true turns that into false. Both flags
        // are false until the first onDataListBound call.
        return data.displayItem?.let { displayItem ->
            hasColdStartBadge(displayItem) ||
            hasFreebiesTag(displayItem) ||
            hasPreOrderBadge(displayItem) ||
            hasPickBadge(displayItem) ||
            hasHandymanBadgeText(displayItem) ||
            hasSellerPromotionPickBadge(displayItem) ||
            hasFreshnessGuarantee(displayItem) ||
            hasTopBrandBadge(displayItem) ||
            hasFreshPremiumBadge(displayItem) ||
            hasBestPriceIcon(displayItem) ||
            hasCarrierBadges(displayItem) ||
            hasBenefitBadgeText(displayItem) && !cashBadgeEnabled ||
            hasStockRemainingTop(displayItem) && !badgeGroupEnabled ||
            hasPremiumBadgeIcon(displayItem) ||
            hasShippingSpeedBadge(displayItem) ||
            shouldShowShippingBadge(displayItem, productUnitStyle.orientation) ||
            hasTopRegionInfo(displayItem) ||
            hasWholesaleBadge(displayItem) ||
            hasBizBadgeUrl(displayItem) ||
            hasVodTagBadge(displayItem) ||
            hasLatestModelBadge(displayItem) ||
            hasProfileBadgeEntries(displayItem) ||
            hasProfileBadges(displayItem) ||
            hasBrandAuthenticityBadge(displayItem) ||
            hasPromotionBadgeTexts(displayItem) ||
            hasAgingBadge(displayItem) ||
            hasTopPastPurchase(displayItem) ||
            hasWowMemberTopLabel(displayItem) ||
            hasCartReminder(displayItem) ||
            hasBrandInfoFlexBox(displayItem, data)
        } == true
    }

    /**
     * 배지 등록하는 초입부
     */
    fun bindBadges(productUnitDataVO: ProductUnitDataVO, productUnitStyle: ProductUnitStyle) {
        // Everything inside runs only when displayItem is non-null. The month is looked up under
        // the key pastPurchasedMonth in the impression logging map. It is null when
        // productBaseEntity is not a ProductVitaminEntity or when any link in the chain is null.
        productUnitDataVO.displayItem?.also { displayItem ->
            val productVitaminEntity =
                productUnitDataVO.productBaseEntity as? ProductVitaminEntity
            val pastPurchasedMonth =
                productVitaminEntity?.resource?.logging?.unitImpression?.get("pastPurchasedMonth")
            bindPastPurchasedText(displayItem, view, pastPurchasedMonth)

            // The sponsored badge is hidden on every bind that has a display item, before the
            // other badges are bound.
            view.hideSponsoredBadge()
            bindCartReminderBadge(displayItem, view)
            bindWowBenefit(displayItem, view)
            bindFreebiesBadge(displayItem, view)
            bindPbiBadge(displayItem, view, productUnitStyle)
            bindPreOrderBadge(displayItem, view)
            // The pick, seller promotion pick, top brand and aging updates come from the shared
            // holder interfaces. Each takes the view cast to its container type, so
            // HardCodingTopBadgesView must implement each of those containers or the cast throws.
            updatePickBadge(displayItem, view as PickBadgeViewContainer)
            bindHandymanBadge(displayItem, view)
            updateSellerPromotionPickBadge(displayItem, view as SellerPromotionPickBadgeViewContainer)

            bindFreshnessBadge(displayItem, view)
            updateTopBrand(displayItem, view as TopBrandBadgeContainer)
            bindFineTableBadgeIfEnabled(displayItem, view, scopedModuleHelper)
            bindWholesaleBadge(displayItem, view)
            bindBizBadgeIfEnabled(displayItem, view)
            bindVodTagBadge(displayItem, view)
            bindPromotionBadge(displayItem, view)
            updateAgingBadge(displayItem, view as AgingBadgeContainer)
            bindColdStartBadge(displayItem, view)
            bindLatestModelBadge(displayItem, view)
            bindProfileTagBadge(displayItem, view)
            bindProfileTextBadge(displayItem, view)
            // BadgeGroup RdsGroupType이 레이아웃에 존재할 경우 StockRemainingBadge를 보여주지 않는다.
            if (badgeGroupEnabled) {
                // With the flag set, the stock remaining badge is hidden and bindTextSequenceBadge
                // is skipped entirely. isDataValid likewise ignores hasStockRemainingTop under the
                // same flag.
                view.hideStockRemainingBadge()
            } else {
                bindTextSequenceBadge(displayItem, view)
            }
            bindPremiumBadge(displayItem, view)
            bindBestPriceIcon(displayItem, view)
            // CashBadge RdsGroupType이 레이아웃에 존재할 경우 BenefitBadge를 보여주지 않는다.
            if (cashBadgeEnabled) {
                // Same pattern for the cash benefit badge: bindAuxiliaryBadge is skipped, and
                // isDataValid ignores hasBenefitBadgeText. Because badgeGroupEnabled forces
                // cashBadgeEnabled, a BADGE_GROUP layout hides both badges.
                view.hideCashBenefitBadge()
            } else {
                bindAuxiliaryBadge(displayItem, view)
            }
            bindColoredTextBadge(displayItem, view)
            bindDualBadge(displayItem, view)
            bindOrientationBadge(displayItem, view, this.productUnitStyle.orientation)
            bindCarrierBadges(displayItem, view)

            // 핸디맨 배지 또는 오버플로 배지가 있으면 그룹 1의 오버플로를 숨긴다
            if (hasHandymanBadgeText(displayItem) || hasOverflowBadge(displayItem)) {
                // Runs after all the binds above, so it takes effect whatever they set for group
                // one's overflow.
                view.hideOverflowInGroupOne()
            }

            bindAuthenticityBadge(displayItem, view)

            // This is the only bind given the whole data object, as is hasBrandInfoFlexBox in
            // isDataValid.
            bindBrandInfoFlexBox(displayItem, view, productUnitDataVO)
        }

        // Called outside the displayItem block, so it runs on every bind, even with a null
        // displayItem, and after every badge change above.
        view.updateWrapBefore()
    }

    override fun createGroupView(): HardCodingTopBadgesView {
        return HardCodingTopBadgesView(context)
    }

    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
    }

    /**
     * Factory for this group type; each call returns a new holder with the given context, style
     * and group type.
     */
    companion object: RdsGroupHolderFactory<TopBadgesGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): TopBadgesGroupHolder {
            return TopBadgesGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
