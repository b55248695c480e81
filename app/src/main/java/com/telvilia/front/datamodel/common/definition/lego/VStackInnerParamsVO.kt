/*
 * Inner parameters for a VStack piece; spacing, style and padding are copied into mutable
 * properties, defaulting to 0F, null and null.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import java.io.Serializable

open class VStackInnerParamsVO(
	horizontalSpacing: Float = 0F,
	style: LegoStyleParamsVO? = null,
	padding: PaddingVO? = null
) : LegoInnerParamsVO(), Serializable {

	var horizontalSpacing: Float = horizontalSpacing
	var style: LegoStyleParamsVO? = style
	var padding: PaddingVO? = padding
}
