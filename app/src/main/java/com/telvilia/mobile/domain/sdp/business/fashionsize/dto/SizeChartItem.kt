/*
 * One chart row of string cells, with a nullable isTitle flag.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class SizeChartItem(
    val items: ArrayList<String>? = null,
    val isTitle: Boolean? = null
) : VO, Serializable
