/*
 * Popup with a title and a message, each given both as plain text and as a list of text
 * attributes. It also has optional positive and negative buttons, logging data, and a flag that
 * hides the close button.
 */
package com.telvilia.mobile.common.action.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class RdsTemplatePopupVO(
    val title: String? = null,
    val titleExpression: List<TextAttributeVO>? = null,
    val message: String? = null,
    val messageExpression: List<TextAttributeVO>? = null,
    val hideCloseButton: Boolean = false,
    val positiveButton: RdsPopupButtonVO? = null,
    val negativeButton: RdsPopupButtonVO? = null,
    val logging: LoggingVO? = null
) : VO
