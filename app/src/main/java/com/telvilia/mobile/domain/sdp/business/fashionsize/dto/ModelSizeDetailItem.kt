/*
 * One model size detail: an optional image with a name and description, each null when omitted.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ModelSizeDetailItem
    (
    val image: ImageVO? = null,
    val name: String? = null,
    val description: String? = null
) : VO, Serializable {
}
