/*
 * Template value object that pairs an optional lego piece with an optional content key, both null
 * by default, and is both a UTemplateVO and a VO.
 */
package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.protocol.UTemplateVO
import com.telvilia.mobile.foundation.dto.VO

data class ULegoPieceTemplateVO(
        val legoPieceVO: LegoPieceVO<*>? = null,
        val contentKey: String? = null
) : UTemplateVO(), VO
