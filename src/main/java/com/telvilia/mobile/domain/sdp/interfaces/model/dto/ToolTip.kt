/*
 * Holds a tooltip's display settings as an immutable value: title text runs, colors, timing, how
 * often it may show, alignment, arrow, border and width limits, plus optional strategy and logging
 * data. Implementing Serializable lets the whole object, nested values included, go through Java
 * serialization.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import androidx.annotation.Dimension
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO
import java.io.Serializable

data class ToolTip(
    val title: List<TextAttributeVO>? = null,
    val backgroundColor: String? = null,
    val animationDuration: Long? = 200,
    val hidingTime: Long = 0,
    val displayCount: Int? = 3,
    val closable: Boolean = true,

    val endIconPosition: String? = null,
    val style: String? = null,
    val widthMode: String? = null,
    val type: String? = null,
    @Dimension(unit = Dimension.DP)
    val offsetX: Float = 0.0f,
    @Dimension(unit = Dimension.DP)
    val offsetY: Float = 0.0f,
    val strategyInfo: StrategyInfoVO? = null,

    val verticalAlignment: String? = null,
    val horizontalAlignment: String? = null,
    val arrowPosition: String? = null,
    val occupySpace: Boolean = false,

    val borderWidth: Int? = null,
    val borderColor: String? = null,
    val cornerRadius: Int? = null,
    val maxWidth: Int? = null,

    val logging: LoggingVO? = null
): DTO, Serializable
