/*
 * Binds a product unit's service badges into one BadgesOfServiceView: pre-order text, pick icon,
 * seller promotion pick icon, freshness guarantee text, top brand icon, fresh premium image and
 * biz badge. isDataValid passes when any of the seven checks on the display item holds.
 * bindGroupData runs one binder per badge in a fixed order. Each binder sets its badge with the
 * isImprovedSoldOut dim flag or hides it, which resets state left by a previous item. The fresh
 * premium path also logs a view event through the scoped module helper when one with a store is
 * present.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.displayitem.BadgeVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.getFreshPremiumBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasBizBadgeUrl
import com.telvilia.mobile.commonui.rds.productunit.extension.hasFreshPremiumBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasFreshnessGuarantee
import com.telvilia.mobile.commonui.rds.productunit.extension.hasPickIcon
import com.telvilia.mobile.commonui.rds.productunit.extension.hasPreOrderBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.hasSellerPromotionPickIcon
import com.telvilia.mobile.commonui.rds.productunit.extension.hasTopBrandBadge
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper

class BadgesOfServiceGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<BadgesOfServiceView>(context, productUnitStyle, groupType) {
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A null display item gives false; the checks short-circuit at the first one that passes.
        return data.displayItem?.let { item ->
            item.hasPreOrderBadge() ||
                    item.hasPickIcon() ||
                    item.hasSellerPromotionPickIcon() ||
                    item.hasFreshnessGuarantee() ||
                    item.hasTopBrandBadge() ||
                    item.hasFreshPremiumBadge() ||
                    item.hasBizBadgeUrl()
        } ?: false
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // Returning here skips every binder, so no badge is hidden for an item without display
        // data.
        val vo = data.displayItem ?: return
        bindPreOrderBadge(vo)
        bindPickBadge(vo)
        bindSellerPromotionBadge(vo)
        bindFreshnessBadge(vo)
        bindTopBrandBadge(vo)
        bindFineTableBadge(vo)
        bindBizBadge(vo)
    }

    override fun createGroupView(): BadgesOfServiceView = BadgesOfServiceView(context)
    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_12_MEDIUM_8_SMALL_6

    private fun bindSellerPromotionBadge(vo: DisplayItemVO) = with(getView()) {
        if (vo.hasSellerPromotionPickIcon()) {
            // orEmpty gives the setter a non-null string even when the URL field is null.
            setSellerPromotionPickBadge(vo.sellerPromotionPickIconUrl.orEmpty(), vo.isImprovedSoldOut())
        } else {
            hideSellerPromotionPickBadge()
        }
    }

    private fun bindPickBadge(vo: DisplayItemVO) = with(getView()) {
        if (vo.hasPickIcon()) {
            setPickBadge(vo.pickIconUrl.orEmpty(), vo.isImprovedSoldOut())
        } else {
            hidePickBadge()
        }
    }

    private fun bindBizBadge(vo: DisplayItemVO) = with(getView()) {
        if (vo.hasBizBadgeUrl()) {
            setBizBadge(vo.bizBadge, vo.isImprovedSoldOut())
        } else {
            hideBizBadge()
        }
    }

    private fun bindPreOrderBadge(vo: DisplayItemVO) = with(getView()) {
        if (vo.hasPreOrderBadge()) {
            // When the check passes but badgeText is null, this returns without hiding, so the
            // badge keeps its earlier state.
            val badgeText = vo.preOrderInfo?.badgeText ?: return@with
            setPreOrderBadgeText(badgeText, vo.isImprovedSoldOut())
        } else {
            hidePreOrderBadge()
        }
    }

    private fun bindFreshnessBadge(vo: DisplayItemVO) = with(getView()) {
        if (vo.hasFreshnessGuarantee()) {
            // Unlike the pre-order binder, a missing text here falls through to the hide call. The
            // return@with after a successful set is what skips that hide.
            val badgeText = vo.freshnessGuarantee?.badgeText
            if (badgeText != null) {
                setFreshnessGuaranteeText(badgeText, vo.isImprovedSoldOut())
                return@with
            }
        }
        hideFreshnessGuaranteeBadge()
    }

    private fun bindTopBrandBadge(vo: DisplayItemVO) = with(getView()) {
        if (vo.hasTopBrandBadge()) {
            // A null topBrand or icon URL still reaches the setter as a non-null string through
            // orEmpty.
            setTopBrandBadge(
                vo.topBrand?.badgeIconUrl.orEmpty(), vo.isImprovedSoldOut()
            )
        } else {
            hideTopBrandBadge()
        }
    }

    private fun bindFineTableBadge(vo: DisplayItemVO) = with(getView()) {
        // The image is set, and the event logged, in bindBadgeImage; only the hide happens here.
        if (vo.hasFreshPremiumBadge()) {
            bindBadgeImage(vo)
        } else {
            hideFineTableImg()
        }
    }

    private fun bindBadgeImage(displayItem: DisplayItemVO) = with(getView()) {
        // The image is set only when both the badge and its image are non-null, but the logging
        // below runs regardless.
        val freshPremiumBadge: BadgeVO? = displayItem.getFreshPremiumBadge()
        freshPremiumBadge?.image?.let { imageVO ->
            setFineTableImg(imageVO, displayItem.isImprovedSoldOut())
        }
        // Logging needs both a helper and a store; if either is null, the event is skipped
        // silently.
        getScopedModuleHelper()?.let { scopedModuleHelper ->
            scopedModuleHelper.store?.let { modules ->
                scopedModuleHelper.entity
                // The logger value, the image view and the badge logging data may each be null
                // when passed on.
                ViewEventLogHelper.logViewEvent(
                    modules.getTrackingLogger()?.value,
                    getFineTableImg(),
                    freshPremiumBadge?.logging
                )
            }
        }
    }

    /**
     * The companion object acts as the factory, building a holder from the given context, style
     * and group type.
     */
    companion object : RdsGroupHolderFactory<BadgesOfServiceGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): BadgesOfServiceGroupHolder {
            return BadgesOfServiceGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
