/*
 * Describes how a bottom sheet is shown, in one open, serializable, mutable holder: a title as
 * plain text or rich text items with optional images, two buttons with their layout, and display
 * flags.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import java.io.Serializable

/**
 * The Booleans default to false and collapsedHeight to 0, while every reference property defaults
 * to null, so readers must null-check those.
 */
open class  BottomSheetContainerVO(
    var style: String? = null,
    var title: String? = null,
    var titleExpression: List<RichTextItemVO<*>>? = null,
    var titleStartImage: ImageVO? = null,
    var titleEndImage: ImageVO? = null,
    var showDivider: Boolean = false,
    var closeType: String? = null,
    var positiveButton: PopupButtonVO? = null,
    var negativeButton: PopupButtonVO? = null,
    var buttonLayoutOrientation: String? = null,
    var hideBlanket: Boolean = false,
    var collapsedHeight: Int = 0,
    var logging: Any? = null,
    var theme: String? = null
): Serializable
