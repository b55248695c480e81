/*
 * A rich-text item carrying a DiscountRateVO, with alignment and baseline offset; type, data and
 * id are handed to RichTextItemVO unchanged.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import com.telvilia.front.datamodel.common.definition.rds.parts.DiscountRateVO

import java.io.Serializable

open class DiscountRateRichTextItemVO(
    var alignment: String? = null,
    var baselineOffset: Int = 0,
    type: String? = null,
    data: DiscountRateVO? = null,
    id: String? = null
) : RichTextItemVO<DiscountRateVO>(type, data, id), Serializable
