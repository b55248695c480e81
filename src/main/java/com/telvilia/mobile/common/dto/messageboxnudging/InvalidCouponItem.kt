/*
 * Describes one row of the bottom sheet: a list of rich-text items with an optional image.
 */
package com.telvilia.mobile.common.dto.messageboxnudging

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Both fields default to null, so an empty row still constructs.
 */
data class InvalidCouponItem(val textExpression: List<RichTextItemVO<*>>? = null,
                             val startImage: ImageVO? = null) : VO,Serializable
