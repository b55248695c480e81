/*
 * Bundles an optional gradient border, left icon and text for a highlight notice; every field
 * defaults to null.
 */
package com.telvilia.mobile.domain.plp.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO

data class HighlightNoticeVO(val gradientBorder: GradientBorderVO? = null, val leftIcon: ImageVO? = null, val text: RdsTextViewVO? = null) : VO
