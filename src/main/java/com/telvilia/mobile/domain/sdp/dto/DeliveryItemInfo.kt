/*
 * Bundles a product's delivery details into one value: badges, dates, fees, cutoff and countdown
 * data, benefits, policy, tags and logging. Each part is optional. It has no behavior of its own.
 * Callers build it and read its properties, and only messageBox can be reassigned after
 * construction.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TagVO
import com.telvilia.mobile.common.dto.HeaderEntryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpResourceVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpWowBenefit
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.enums.DisplayCutoffType
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property defaults to null, so a caller can pass any subset by name and the parts it leaves
 * out stay null. Because this is a data class, equals, hashCode and copy cover all properties,
 * including the mutable messageBox, so reassigning that field changes equality. The wowMessageBox
 * type is fully qualified because the simple name MessageBoxVO already refers to the imported
 * widget class.
 */
data class DeliveryItemInfo(
    val deliveryBadge: ProductDetailImage? = null,
    val deliveryBadgePlus: ProductDetailImage? = null,
    val deliveryBadgeLabel: List<TextAttributeVO>? = null,
    val deliveryDate: List<TextAttributeVO>? = null,
    val pddInfoIcon: ImageVO? = null,
    val deliveryComments: List<TextAttributeVO>? = null,
    val shippingFee: List<TextAttributeVO>? = null,
    val infoIcon: ImageButtonInfo? = null,
    val secondInfoIcon: ImageButtonInfo? = null,
    val clickLink: TextButtonInfo? = null,
    val cutoffTime: List<TextAttributeVO>? = null,
    val domesticDeliveryCompany: List<TextAttributeVO>? = null,
    val deliveryCompany: List<TextAttributeVO>? = null,
    val productBenefit: SdpWowBenefit? = null,
    val deliveryDateTagImage: SdpResourceVO? = null,
    val deliveryBenefitList: List<HeaderEntryVO>? = null,
    val cutoffDateInfo: List<TextAttributeVO>? = null,
    val preOrder: DeliveryPreOrder? = null,
    val returnFee: DeliveryReturnFee? = null,
    var messageBox: MessageBoxVO? = null,
    val displayCutoffType: DisplayCutoffType? = null,
    val countDown: CountDownInfo? = null,
    val rocketInstallDateSelection: RocketInstallDateInfo? = null,
    val logging: LoggingVO? = null,
    val shippingFeeTag: TagVO? = null,
    val promotionTagList: List<TagVO>? = null,
    val deliveryBenefits: List<ImageActionInfo>? = null,
    val deliveryPolicyInfo: DeliveryPolicyInfo? = null,
    val shippingCompany: ShippingCompany? = null,
    val wowMessageBox: com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO? = null,
    val wowCTAButton: ContainerButtonVO? = null,
    val pddMessageAfterWowBadge: Boolean? = null
) : DTO {
}
