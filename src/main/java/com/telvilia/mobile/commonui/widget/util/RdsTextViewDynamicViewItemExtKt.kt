/*
 * Overwrites eight style fields of every item whose data is a TextVO with the values from a
 * TextStyleParamsVO. It changes the items in place, and null items or items holding other data are
 * skipped.
 */
package com.telvilia.mobile.commonui.widget.util

import com.telvilia.front.datamodel.common.definition.lego.TextStyleParamsVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

fun List<RichTextItemVO<*>?>.applyTextStyle(style: TextStyleParamsVO) {
	this.forEach {
		(it?.data as? TextVO)?.apply {
			size = style.size
			textColor = style.textColor
			fontWeight = style.fontWeight
			strikethrough = style.strikethrough
			underline = style.underline
			useDp = style.useDp
			applySystemFontSize = style.applySystemFontSize
			italic = style.italic
		}
	}
}
