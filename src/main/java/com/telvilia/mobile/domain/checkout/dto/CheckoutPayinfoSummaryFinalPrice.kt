/*
 * Carries the final price for a checkout payment summary as rich-text pieces, a numeric value and
 * point amounts, typed as a VO and Serializable.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field has a default: the text lists and the animation flag are null, and the three Long
 * amounts are zero.
 */
data class CheckoutPayinfoSummaryFinalPrice(val applyRollingAnimation: Boolean? = null,
                                            val finalPriceText: List<RichTextItemVO<*>>? = null,
                                            val finalPriceSuffix: List<RichTextItemVO<*>>? = null,
                                            val finalPricePrefix: List<RichTextItemVO<*>>? = null,
                                            val finalPriceValue: Long = 0L,
                                            val usedPoints: Long = 0L,
                                            val availablePoints: Long = 0L) : VO, Serializable
