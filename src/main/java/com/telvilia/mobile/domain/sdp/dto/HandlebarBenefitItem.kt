/*
 * Holds one benefit entry as a data record whose fields all default to null, so a caller supplies
 * only the parts it has. Only the two selection flags can be reassigned after construction.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpHandleBarNudgeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Both selected and forceSelected are var and take part in the generated equals and hashCode.
 * Changing either flag after construction changes those results, so a stored hash no longer
 * matches the instance.
 */
data class HandlebarBenefitItem(
        val type: String? = null,
        val title: List<TextAttributeVO>? = null,
        val rdsTitle: List<RichTextItemVO<*>>?= null,
        val rdsSubTitle: List<RichTextItemVO<*>>? = null,
        val infoIcon: WowDiscountInfoIcon? = null,
        val action: ActionInfo? = null,
        val appliedCouponDescription: PriceBenefitInfo? = null,
        var selected: Boolean? = null,
        var forceSelected: Boolean? = null,
        val benefitNudge: SdpHandleBarNudgeVO? = null,
        val rightImage: ProductDetailImage? = null
) : DTO {
}
