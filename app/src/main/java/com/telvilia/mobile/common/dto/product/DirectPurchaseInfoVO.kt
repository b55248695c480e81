/*
 * Pairs an optional container button with an optional style, both defaulting to null, in a
 * Serializable VO.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class DirectPurchaseInfoVO(
        val containerButton: ContainerButtonVO? = null,
        val style: StyleVO? = null) : Serializable, VO
