package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO

/**
 * The extension form that Kotlin callers use; ULegoPieceTemplateVOKt does the work.
 */
fun UTemplateVO?.extractLegoPieceVO(): LegoPieceVO<*>? = ULegoPieceTemplateVOKt.extractLegoPieceVO(this)
