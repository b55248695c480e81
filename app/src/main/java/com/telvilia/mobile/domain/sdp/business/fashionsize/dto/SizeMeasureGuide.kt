/*
 * Pairs an optional title with an optional list of ImageVO images; both default to null, and the
 * class is Serializable.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.dto

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable
import java.util.ArrayList

data class SizeMeasureGuide (
        val title: String? = null,
        val imageList: ArrayList<ImageVO>? = null
) : VO, Serializable
