/*
 * Immutable value type that bundles the optional display and action data for one benefit entry,
 * implementing the DTO interface. It can nest: subBenefitItems holds further entries of the same
 * type, so a tree of entries forms from one root value.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponTimerInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property has a default, so callers can pass any subset by name. Missing objects default to
 * null, style to an empty string, and both flags to false. The generated equals compares
 * subBenefitItems element by element, recursing through the nested entries.
 */
data class BenefitItemInfo(
    val description: EllipsizeTextInfo? = null,
    val descriptionTips: EllipsizeTextInfo? = null,
    val content: EllipsizeTextInfo? = null,
    val badge: ProductDetailImage? = null,
    val action: ActionInfo? = null,
    val infoButton: ImageButtonInfo? = null,
    val rightButton: ImageActionInfo? = null,
    val style: String = "",
    val messageBoxTimer: CouponTimerInfo? = null,
    val rightButtonRDS: ContainerButtonVO? = null,
    val isNewCouponStyle: Boolean = false,
    val subBenefitItems: List<BenefitItemInfo>? = null,
    val expandImageButton: ImageButtonInfo? = null,
    val collapseImageButton: ImageButtonInfo? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val descriptionRichText: List<RichTextItemVO<*>>? = null,
    val flexbox: FlexBoxVO? = null,
    val sduiFlexbox: UDynamicLayoutVO? = null,
    val type: String? = null,
    val defaultExpended: Boolean = false,
    val rdsDescription: FlexBoxVO? = null,
    val sduiRdsDescription: UDynamicLayoutVO? = null,
    val backgroundColor: String? = null,
) : DTO
