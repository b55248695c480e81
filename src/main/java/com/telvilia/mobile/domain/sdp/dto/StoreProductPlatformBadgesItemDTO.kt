/*
 * Groups optional values for one item (badges, review, carrier and telco data, store links and
 * social-proof text) into a single data class that has no behaviour of its own. Callers fill in
 * only the parts they have and leave the rest at their defaults.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxLayoutParamsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.parts.BadgeVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TelcoInfoVO

/**
 * Each of the 27 constructor properties defaults to null except shouldTopBadgeToBottom, which
 * defaults to false but can still be set to null, so a reader of that flag sees three possible
 * states. Only wholeSaleBadge, rdsWholeSaleBadge and review are var, so they alone can be
 * reassigned after construction. The generated equals, hashCode, toString and copy use just these
 * constructor properties and ignore any state held in BaseItemDTO. For example, item.copy(style =
 * newStyle) returns a new instance whose other 26 values are the same references as in item.
 */
data class StoreProductPlatformBadgesItemDTO(val topBadges: List<TopBadge>? = null,
                                             val topBadgesLayoutParams: FlexBoxLayoutParamsVO? = null,
                                             val topLogging: LoggingVO? = null,
                                             var wholeSaleBadge : WholeSaleBadge? = null,
                                             var rdsWholeSaleBadge : BadgeVO? = null,
                                             var review: ReviewInfo? = null,
                                             val reviewOnBadge: ReviewInfo? = null,
                                             val reviewImages: FlexBoxVO? = null,
                                             val useSingleStarRating: Boolean? = null,
                                             val telcoInfo: TelcoInfoVO? = null,
                                             val carrierBadges: List<ImageVO>? = null,
                                             val storeInfo: TextButtonInfo? = null,
                                             val storeDescription: List<TextAttributeVO>? = null,
                                             val storeLogo: ImageButtonInfo? = null,
                                             val socialTextProofOnRating: RdsTextViewVO? = null,
                                             val socialTextProofOnTopBadge: RdsTextViewVO? = null,
                                             val socialTextProofOnWholesSalesBadge: RdsTextViewVO? = null,
                                             val socialTextProofOnCarrierBadge: RdsTextViewVO? = null,
                                             val socialTextProofOnTop: RdsTextViewVO? = null,
                                             val socialProofWithAnimation: SocialTextProofAnimation? = null,
                                             val socialProofData: SocialProofDTO? = null,
                                             val socialProofBackground: String? = null,
                                             val floatingNudgeContentType: FloatingNudgeContentType? = null,
                                             val blackBrandShopInfo: BlackBrandShopInfo? = null,
                                             val shouldTopBadgeToBottom: Boolean? = false,
                                             val shopPlusIconBrandInfo: FashionBrandShopInfo? = null,
                                             val style: StyleVO? = null) : BaseItemDTO()
