/*
 * Describes a tooltip's title text, background color, timing, display count, closability, layout
 * options and logging, and can be written with Java serialization.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

/**
 * Every property has a default, so ToolTip() builds a closable tooltip with animationDuration 200,
 * hidingTime 2500 and displayCount 3; serializing fails unless non-null title elements and logging
 * are serializable too.
 */
data class ToolTip(
    val title: List<TextAttributeVO>? = null,
    val backgroundColor: String? = null,
    val animationDuration: Long? = 200L,
    val hidingTime: Int = 2500,
    val displayCount: Int? = 3,
    val closable: Boolean = true,
    val endIconPosition: String? = null,
    val style: String? = null,
    val widthMode: String? = null,
    val type: String? = null,
    val logging: LoggingVO? = null
) : DTO, Serializable
