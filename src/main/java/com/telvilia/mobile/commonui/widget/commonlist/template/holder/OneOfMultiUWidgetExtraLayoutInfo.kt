/*
 * Carries one MultiUWidget item's loaded lego piece from template resolution to resolveLegoPiece.
 * The piece may be null.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.commonui.template.LazyTemplateNode

@JvmInline
value class OneOfMultiUWidgetExtraLayoutInfo(val legoPiece: LegoPieceVO<*>?) : LazyTemplateNode.ExtraLayoutInfo
