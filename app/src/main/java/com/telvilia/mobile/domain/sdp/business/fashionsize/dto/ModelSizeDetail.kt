/*
 * A titled list of model size details; both fields default to null.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.dto

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class ModelSizeDetail
    (
    val title: String? = null,
    val modelSizeDetailList: ArrayList<ModelSizeDetailItem>? = null
) : VO, Serializable
