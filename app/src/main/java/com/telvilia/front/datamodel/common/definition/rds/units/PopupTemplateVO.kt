/*
 * Describes a popup: a title and a message, each as plain text or a rich-text list, close and
 * dismiss flags, a divider flag, the button layout, a positive and a negative button, logging and
 * a theme.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

import java.io.Serializable

/**
 * Touching outside dismisses by default, and minHeight defaults to -1.
 */
open class PopupTemplateVO(
    var title: String? = null,
    var titleExpression: List<RichTextItemVO<*>>? = null,
    var message: String? = null,
    var messageExpression: List<RichTextItemVO<*>>? = null,
    var hideCloseButton: Boolean = false,
    var dismissOnTouchOutside: Boolean = true,
    var showTitleDivider: Boolean = false,
    var buttonLayoutOrientation: String? = null,
    var logging: Any? = null,
    var positiveButton: PopupButtonVO? = null,
    var negativeButton: PopupButtonVO? = null,
    var minHeight: Int = -1,
    var closeButtonLogging: Any? = null,
    var theme: String? = null
) : Serializable
