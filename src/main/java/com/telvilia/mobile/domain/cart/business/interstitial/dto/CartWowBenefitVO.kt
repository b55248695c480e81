/*
 * Groups many optional display, bottom sheet, logging and exposure settings into one value object.
 * Every property is a read-only val, and all but one are nullable with a null default. A nested
 * enum lists two bottom sheet kinds.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every parameter has a default, so an instance can be built from any subset of properties. The
 * data class equals, copy and toString cover all of them, including the checked and unchecked
 * exposure strategies and the optional web view URL. keepFooterButton is the only non-nullable
 * property, so leaving it out gives false rather than null.
 */
data class CartWowBenefitVO(
    val subTitle: List<TextAttributeVO>? = null,
    val benefits: List<HandlebarBenefitItem>? = null,
    val footer: RdsButtonWrapper? = null,
    val bottomSheet: BottomSheetContainerVO? = null,
    val withoutReminder: Boolean? = null,
    val logging: LoggingVO? = null,
    val wowDiscountBottomSheet: CartWowDiscountBottomSheetVO? = null,
    val loyaltyShownOverrideIndex: Int? = null,
    val needToShow: Boolean? = null,
    val bottomSheetLiveLog: LoggingVO? = null,
    val footerFlexBox: FlexBoxVO? = null,
    val sduiFooterFlexBox: UDynamicLayoutVO? = null,
    val keepFooterButton: Boolean = false,
    val contentFlexBox: FlexBoxVO? = null,
    val gradientBackground: LinearGradientBackgroundVO? = null,
    val topRightText: RdsTextViewVO? = null,
    val bottomSheetType: CartWowBenefitBottomSheetType? = null,
    val positiveButtonTooltip: TooltipNudgeDataVO? = null,
    val cashFlexbox: FlexBoxVO? = null,
    val backgroundImage: ImageVO? = null,
    val jsonAnimations: Map<String, Boolean>? = null,
    val checkedExposureStrategy: CartWowBenefitExposureStrategyVO? = null,
    val uncheckedExposureStrategy: CartWowBenefitExposureStrategyVO? = null,
    val closeLogging: LoggingVO? = null,
    val webViewTarget: Boolean? = null,
    val popupWebViewUrl: String? = null
) : VO {
    /**
     * bottomSheetType holds one of these constants and stays null when no kind is set. The
     * constant names are lower camel case, and Enum.valueOf is case-sensitive, so any lookup by
     * name must match them exactly.
     */
    enum class CartWowBenefitBottomSheetType {
        promotionCoupangCashImage, promotionCoupangCashRadio
    }
}
