/*
 * Holds a tooltip: its id, two timing values in whole seconds, and a list of text attribute
 * entries. It can be Java-serialized.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class TooltipVO(
    val id: String,
    val exposureDurationSecs: Int,
    val exposureIntervalSecs: Int,
    val text: List<TextAttributeVO>,
): VO, Serializable
