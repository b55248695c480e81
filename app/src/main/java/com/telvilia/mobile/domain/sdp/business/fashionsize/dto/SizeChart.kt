/*
 * A size chart with a title, unit text and a list of rows, each nullable.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class SizeChart(
    val title: String? = null,
    val unit: String? = null,
    val sizeList: ArrayList<SizeChartItem>? = null
) : VO, Serializable
