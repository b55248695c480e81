/*
 * Inner carousel parameters: spacing, padding, alignment, scrolling, divider spacing and style,
 * each defaulted, so an empty construction is valid.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class CarouselInnerParamsVO(
    var itemSpacing: Float = 0.0f,
    var padding: LegoRectVO? = null,
    var childrenAlignment: LegoAlignmentVO? = null,
    var scrollEnabled: Boolean = true,
    var spaceExcludeDividerWidth: Boolean = false,
    var style: CarouselStyleParamsVO? = null
): LegoInnerParamsVO(), Serializable
