/*
 * Mutable, serializable settings for drawing one divider, each with a default.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

/**
 * Width starts at 1, gap and both spacings at 0, and color at null.
 */
open class SimpleDividerConfigVO(
    var dividerWidth: Float = 1f,
    var usePxInDividerWidth: Boolean = false,
    var dividerMiddleGap: Float = 0f,
    var firstDividerStartingSpacing: Float = 0f,
    var lastDividerEndingSpacing: Float = 0f,
    var dividerColor: String? = null
): Serializable
