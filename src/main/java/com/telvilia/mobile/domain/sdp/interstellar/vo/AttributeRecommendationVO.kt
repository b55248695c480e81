/*
 * Gathers a recommendation's data into one value: page title, type string, title text and image,
 * the popup template, descriptions, bottom buttons and a request context. It nests
 * AttributeRecommendationPopupVO and AttributeRecommendationDescriptionVO, and uses the same
 * AttributeRecommendationBottomButtonsVO type as the chart.
 */
package com.telvilia.mobile.domain.sdp.interstellar.vo

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.domain.sdp.common.model.dto.RequestContextVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * recoType is a plain String, so no set of allowed values is enforced here; every property
 * defaults to null, and the data-class copy can replace any single one.
 */
data class AttributeRecommendationVO(

    val pageTitle: List<TextAttributeVO>? = null,
    val recoType: String? = null,
    val title: List<TextAttributeVO>? = null,
    val titleImage: ImageVO? = null,
    val recoTemplate: AttributeRecommendationPopupVO? = null,
    val descriptions: List<AttributeRecommendationDescriptionVO>? = null,
    val bottomButtons: AttributeRecommendationBottomButtonsVO? = null,
    val requestContext : RequestContextVO? = null

): VO
