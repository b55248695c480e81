package com.telvilia.mobile.commonui.share

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Holds one custom share option: an image, a fallback image, a type string and a title, all
 * nullable and null by default.
 */
data class CustomShareItemVO(val image: ImageVO? = null, val fallbackImage: ImageVO? = null, val type: String? = null, val title: RdsTextViewVO? = null) : VO
