/*
 * Groups an answer text, an icon, a rating text and a flex box layout for a review rating summary.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every property must be passed, though each may be null.
 */
data class ReviewRatingSummaryVO(
        val answer: TextAttributeVO?,
        val icon: ImageVO?,
        val rating: TextAttributeVO?,
        val flexbox: FlexBoxVO?
) : Serializable, VO
