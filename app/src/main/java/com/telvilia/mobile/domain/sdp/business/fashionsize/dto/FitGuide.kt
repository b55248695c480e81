/*
 * A titled list of fit guide entries; either field may be null.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FitGuide(
    val title: String? = null,
    val fitGuideList: ArrayList<FitGuideItem>? = null
) : VO, Serializable
