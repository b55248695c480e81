/*
 * Wraps a single nullable margin rectangle as layout parameters.
 */
package com.telvilia.mobile.common.dto.modularwidget

import com.telvilia.front.datamodel.common.definition.lego.LegoRectVO
import com.telvilia.mobile.foundation.dto.VO

data class LayoutParamsVO(
    val margin: LegoRectVO?
) : VO
