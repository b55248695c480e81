/*
 * Holds the gift luxury packaging section's rich-text title and its layout, which can be given as
 * a FlexBoxVO and as a UDynamicLayoutVO.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.foundation.dto.VO

/**
 * All three fields default to null, so either layout form may be missing. Nothing in this class
 * picks one form over the other.
 */
@SubData(type = "CHECKOUT_GIFT_LUXURY_PACKAGING")
data class CheckoutGiftLuxuryPackagingVO(val title: List<RichTextItemVO<*>>? = null,
                                         val flexboxInfo: FlexBoxVO? = null,
                                         val sduiFlexboxInfo: UDynamicLayoutVO? = null): Data(), VO
