/*
 * Holds the data for a product's badge section in one value: top badges with their flex layout and
 * logging, a wholesale badge in two forms, review and star-rating data, brand shop and telco info,
 * carrier badge images, store actions, social-proof texts, and styling. It has no logic of its
 * own, and the generated data class members (equals, hashCode, copy, componentN) cover every
 * constructor property.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TelcoInfoVO

/**
 * Every property defaults to null except shouldTopBadgeToBottom, which defaults to false but is
 * still nullable, so readers must handle null, true and false. Only wholeSaleBadge,
 * rdsWholeSaleBadge and review are var and can be replaced after construction. Because they are
 * constructor properties, reassigning one also changes the instance's equals and hashCode.
 */
data class ProductBadgesItemDTO(
    val topBadges: List<TopBadge>? = null,
    val topBadgesLayoutParams: FlexBoxLayoutParamsVO? = null,
    val topLogging: LoggingVO? = null,
    var wholeSaleBadge: WholeSaleBadge? = null,
    var rdsWholeSaleBadge: BadgeVO? = null,
    var review: ReviewInfo? = null,
    val reviewOnBadge: ReviewInfo? = null,
    val reviewImages: FlexBoxVO? = null,
    val useSingleStarRating: Boolean? = null,
    val brandShopInfo: TextButtonInfo? = null,
    val telcoInfo: TelcoInfoVO? = null,
    val fashionBrandShopInfo: FashionBrandShopInfo? = null,
    val carrierBadges: List<ImageVO>? = null,
    val actionForStore: ActionInfo? = null,
    val actionForStoreWithShopUnAvailable: ActionInfo? = null,
    val style: StyleVO? = null,
    val socialTextProofOnRating: RdsTextViewVO? = null,
    val socialTextProofOnTopBadge: RdsTextViewVO? = null,
    val socialTextProofOnWholesSalesBadge: RdsTextViewVO? = null,
    val socialTextProofOnCarrierBadge: RdsTextViewVO? = null,
    val socialTextProofOnTop: RdsTextViewVO? = null,
    val socialProofWithAnimation: SocialTextProofAnimation? = null,
    val socialProofBackground: String? = null,
    val socialProofData: SocialProofDTO? = null,

    val defaultPadding: StyleVO? = null,
    val floatingNudgeContentType: FloatingNudgeContentType? = null,
    val blackBrandShopInfo: BlackBrandShopInfo? = null,
    val shouldTopBadgeToBottom: Boolean? = false
) : BaseItemDTO()
