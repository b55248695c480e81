/*
 * Describes a cart footer button as an optional style paired with optional flex-box content.
 */
package com.telvilia.mobile.domain.cart.dto.vo

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

data class CartFooterButtonVO(
        val style: StyleVO?,
        val content : FlexBoxVO?): VO
