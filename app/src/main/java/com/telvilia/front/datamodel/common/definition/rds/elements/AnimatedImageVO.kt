/*
 * Extends ImageVO with an animated image address and a type string, while every other image
 * setting is accepted here and forwarded by name to the ImageVO constructor. The two new values
 * are stored as mutable properties on this class; the rest end up as ImageVO's own properties.
 */
package com.telvilia.front.datamodel.common.definition.rds.elements

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import java.io.Serializable

/**
 * Defaults are restated rather than inherited: this constructor always passes its own values, so
 * editing a default in ImageVO does not change it here. For example, AnimatedImageVO() still
 * yields scaleType FIT_CENTER, width 0f and maxHeight -1f from the values below.
 */
open class AnimatedImageVO(
    var animatedImageUrl: String? = null,
    var type: String? = null,
    url: String? = null,
    width: Float = 0f,
    height: Float = 0f,
    maxHeight: Float = -1f,
    minHeight: Float = -1f,
    tintColor: String? = null,
    alpha: Float = -1f,
    disableTint: Boolean = false,
    action: ActionVO<*>? = null,
    logging: Any? = null,
    scaleType: String? = "FIT_CENTER",
    widthHeightRatio: String? = null,
    backgroundColor: String? = null,
    borderColor: String? = null,
    borderWidth: Float = -1f,
    cornerRadius: Float = -1f,
    applySystemFontSize: String? = null,
    cornerRadii: CornerRadiiVO? = null,
    isGif: Boolean = false,
    enableTTITracking: Boolean = false,
    ttiTrackingKey: String? = null,
    placeholder: String? = null
) : ImageVO(
    url = url,
    width = width,
    height = height,
    maxHeight = maxHeight,
    minHeight = minHeight,
    tintColor = tintColor,
    alpha = alpha,
    disableTint = disableTint,
    action = action,
    logging = logging,
    scaleType = scaleType,
    widthHeightRatio = widthHeightRatio,
    backgroundColor = backgroundColor,
    borderColor = borderColor,
    borderWidth = borderWidth,
    cornerRadius = cornerRadius,
    applySystemFontSize = applySystemFontSize,
    cornerRadii = cornerRadii,
    isGif = isGif,
    enableTTITracking = enableTTITracking,
    ttiTrackingKey = ttiTrackingKey,
    placeholder = placeholder
), Serializable
