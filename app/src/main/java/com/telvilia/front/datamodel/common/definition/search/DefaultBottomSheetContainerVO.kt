/*
 * Extends BottomSheetContainerVO with a maximum-height offset and a collapsible flag, and forwards
 * every other setting unchanged to that superclass.
 */
package com.telvilia.front.datamodel.common.definition.search

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupButtonVO
import java.io.Serializable

/**
 * Only maxHeightOffset and collapsible are properties declared here; the rest are plain parameters
 * passed by name, so reordering them in either class cannot misroute values. Every argument is
 * passed explicitly, so the superclass's own defaults never apply through this constructor. For
 * example, omitting showDivider here still sends false, even if the superclass default differs.
 */
open class DefaultBottomSheetContainerVO(
    var maxHeightOffset: Int = 0,
    var collapsible: Boolean = false,
    style: String? = null,
    title: String? = null,
    titleExpression: List<RichTextItemVO<*>>? = null,
    titleStartImage: ImageVO? = null,
    titleEndImage: ImageVO? = null,
    showDivider: Boolean = false,
    closeType: String? = null,
    positiveButton: PopupButtonVO? = null,
    negativeButton: PopupButtonVO? = null,
    buttonLayoutOrientation: String? = null,
    hideBlanket: Boolean = false,
    collapsedHeight: Int = 0,
    logging: Any? = null,
    theme: String? = null
) : BottomSheetContainerVO(
    style = style,
    title = title,
    titleExpression = titleExpression,
    titleStartImage = titleStartImage,
    titleEndImage = titleEndImage,
    showDivider = showDivider,
    closeType = closeType,
    positiveButton = positiveButton,
    negativeButton = negativeButton,
    buttonLayoutOrientation = buttonLayoutOrientation,
    hideBlanket = hideBlanket,
    collapsedHeight = collapsedHeight,
    logging = logging,
    theme = theme
), Serializable {

}
