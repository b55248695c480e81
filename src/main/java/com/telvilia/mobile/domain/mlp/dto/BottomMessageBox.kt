/*
 * Value object that combines a message box, its style and the text of its end button for a bottom
 * message box.
 */
package com.telvilia.mobile.domain.mlp.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.rds.units.MessageBox

data class BottomMessageBox(
    val rdsMessageBox: MessageBoxVO? = null,
    val style: StyleVO? = null,
    val endButtonText: List<TextAttributeVO>? = null,
    val endIconPosition : MessageBox.EndIconPosition = MessageBox.EndIconPosition.TOP
) : VO
