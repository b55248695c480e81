/*
 * Holds a bottom-sheet header: a start icon, a title built from text attributes, and an end icon.
 * Each of these may be null.
 */
package com.telvilia.mobile.common.dto.search.bottomsheet

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

data class CommonBottomSheetHeaderVO(
    val startIcon: ImageVO?,
    val title: List<TextAttributeVO>?,
    val endIcon: ImageVO?
) : VO
