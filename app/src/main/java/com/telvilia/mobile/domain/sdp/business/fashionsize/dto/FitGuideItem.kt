/*
 * One titled entry of strings; idx defaults to -1, though null is still allowed.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class FitGuideItem(
    val title: String? = null,
    val items: ArrayList<String>? = null,
    val idx: Int? = -1
) : VO, Serializable
