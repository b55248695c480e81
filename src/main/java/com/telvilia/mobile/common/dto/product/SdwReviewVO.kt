/*
 * Groups a required list of review items with an optional display style.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class SdwReviewVO(
        val style: StyleVO? = null,
        val items: List<SdwReviewItemVO>)  : Serializable, VO
