/*
 * Carries one price policy as nullable lists of text attributes, an optional type string and an
 * optional bottom flex box.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field defaults to null, so an instance can be built from any subset and callers must
 * handle each field being absent.
 */
data class PricePolicy(
        val price: List<TextAttributeVO>? = null,
        val discountInfoTitle: List<TextAttributeVO>? = null,
        val discountInfo: List<TextAttributeVO>? = null,
        val type: String? = null,
        val description: List<TextAttributeVO>? = null,
        val disclaimer: List<TextAttributeVO>? = null,
        val bottomFlexBox: FlexBoxVO? = null
) : DTO
