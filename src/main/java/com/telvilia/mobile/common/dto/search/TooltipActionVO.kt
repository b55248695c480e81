/*
 * Pairs a type string with a tooltip, and can be Java-serialized.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class TooltipActionVO(
    val type: String,
    val tooltip: TooltipVO,
): VO, Serializable
