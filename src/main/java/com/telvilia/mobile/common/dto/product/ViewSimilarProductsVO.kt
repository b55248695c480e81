/*
 * A value holder whose five fields all default to null, so callers set only the parts they have;
 * being Serializable, it can go through Java serialization, which succeeds only if its non-null
 * fields are serializable too.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ViewSimilarProductsVO(
    val icon: ImageVO? = null,
    val text: List<TextAttributeVO>? = null,
    val tooltip: TooltipVO? = null,
    val action: ActionVO<*>? = null,
    val logging: LoggingVO? = null
) : Serializable, VO
