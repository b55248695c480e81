/*
 * Holds a title and a description, each as a nullable list of text attributes.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * A null list and an empty list compare unequal here.
 */
data class TitleAndDescriptionVO(
    val title: List<TextAttributeVO>?,
    val description: List<TextAttributeVO>?
): DTO
