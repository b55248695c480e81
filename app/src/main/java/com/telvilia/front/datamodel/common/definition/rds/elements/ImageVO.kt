/*
 * Holds the settings for one image as mutable properties, each with a default, so an image can be
 * built empty and filled field by field.
 */
package com.telvilia.front.datamodel.common.definition.rds.elements

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import java.io.Serializable

/**
 * Java serialization writes every property, so action and logging must be null or hold
 * serializable objects, or writing fails. Width and height default to 0f; height limits, alpha,
 * border width and corner radius default to -1f.
 */
open class ImageVO(
    var url: String? = null,
    var width: Float = 0f,
    var height: Float = 0f,
    var maxHeight: Float = -1f,
    var minHeight: Float = -1f,
    var tintColor: String? = null,
    var alpha: Float = -1f,
    var disableTint: Boolean = false,
    var action: ActionVO<*>? = null,
    var logging: Any? = null,
    var scaleType: String? = "FIT_CENTER",
    var widthHeightRatio: String? = null,
    var backgroundColor: String? = null,
    var borderColor: String? = null,
    var borderWidth: Float = -1f,
    var cornerRadius: Float = -1f,
    var applySystemFontSize: String? = null,
    var cornerRadii: CornerRadiiVO? = null,
    var isGif: Boolean = false,
    var enableTTITracking: Boolean = false,
    var ttiTrackingKey: String? = null,
    var placeholder: String? = null
) : Serializable
