/*
 * Describes a checkout pay-info input box: title, input text, currency unit and remaining info as
 * TextAttributeVO lists, plus two rich-text messages.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * All seven parameters are nullable but have no defaults, so callers must pass each one.
 * inputBoxEnable is the only var, and changing it alters data-class equality and hashCode.
 */
@SubData(type = "CHECKOUT_PAYINFO_INPUT_BOX_V2")
data class CheckoutPayinfoInputBoxV2(val titleName: List<TextAttributeVO>?, val inputBoxV2: List<TextAttributeVO>?,
                                     val currencyUnit: List<TextAttributeVO>?,val remainInfo: List<TextAttributeVO>?,
                                     var inputBoxEnable: Boolean?,
                                     val maxAutoEnabled: List<RichTextItemVO<*>>?,
                            val disabledMessage: List<RichTextItemVO<*>>?) : CheckoutSubData(), VO
