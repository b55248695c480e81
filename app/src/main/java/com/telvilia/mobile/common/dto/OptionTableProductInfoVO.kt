/*
 * Carries a product's rich-text title, main image and delivery icon, all nullable and null by
 * default, as a Serializable VO.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class OptionTableProductInfoVO(
    val title: List<RichTextItemVO<*>>? = null,
    val image: ImageVO? = null,
    val deliveryIcon: ImageVO? = null
) : VO, Serializable
