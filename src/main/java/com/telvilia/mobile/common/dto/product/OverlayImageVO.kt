/*
 * Optional image and icon with a style and tint color string, serializable.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * ImageVO here comes from the rds elements package, not the widget ImageVO used by OptionPickerVO.
 */
data class OverlayImageVO(
    val image: ImageVO? = null,
    val icon: ImageVO? = null,
    val style: StyleVO? = null,
    val tintColor: String? = null

) : Serializable, VO
