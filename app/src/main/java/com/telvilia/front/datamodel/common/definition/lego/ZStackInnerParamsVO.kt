/*
 * Inner parameters for a ZStack piece; style is typed as ZStackLegoStyleParamsVO, not plain
 * LegoStyleParamsVO, and renderWhenNoChild defaults to false.
 */
package com.telvilia.front.datamodel.common.definition.lego

import com.telvilia.front.datamodel.common.definition.rds.misc.PaddingVO
import java.io.Serializable

open class ZStackInnerParamsVO(
	style: ZStackLegoStyleParamsVO? = null,
	renderWhenNoChild: Boolean = false,
	padding: PaddingVO? = null

) : LegoInnerParamsVO(), Serializable {

	var style: ZStackLegoStyleParamsVO? = style
	var renderWhenNoChild: Boolean = renderWhenNoChild
	var padding: PaddingVO? = padding
}
