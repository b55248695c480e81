/*
 * Holds padding, background and stroke settings for a view as immutable data.
 */
package com.telvilia.mobile.domain.order.dto

import com.telvilia.mobile.foundation.dto.VO

/**
 * Every numeric field defaults to -1 and the stroke color defaults to null, so backgroundColor is
 * the only argument a caller must pass.
 */
data class ViewStyle(
        val topPadding: Int = -1,
        val bottomPadding: Int = -1,
        val leftPadding: Int = -1,
        val rightPadding: Int = -1,
        val backgroundColor: String?,
        val backgroundCornerRadius: Float = -1f,
        val backgroundStrokeColor: String? = null,
        val backgroundStrokeWidth: Int = -1) : VO
