/*
 * Creates new RdsTextViewVO and RdsTextRichTextItemVO objects whose fields default to the
 * receiver's values, so a caller names only the fields it wants to change. Every other field keeps
 * whatever the no-argument constructor sets.
 */
package com.telvilia.mobile.commonui.widget.util

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.CornerRadiiVO
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

/**
 * Only the fifteen listed fields are carried over from the receiver. Any other property of
 * RdsTextViewVO starts at the constructor's value in the result, so a new field must be added both
 * here and in the apply block to survive a copy.
 */
fun RdsTextViewVO.copyTextView(
    textExpression: List<RichTextItemVO?>? = this.textExpression,
    maxLines: Int = this.maxLines,
    showEllipsis: Boolean = this.showEllipsis,
    action: ActionVO? = this.action,
    textAlignment: String? = this.textAlignment,
    lineSpacing: Float = this.lineSpacing,
    logging: Any? = this.logging,
    backgroundColor: String? = this.backgroundColor,
    borderColor: String? = this.borderColor,
    borderWidth: Float = this.borderWidth,
    cornerRadius: Float = this.cornerRadius,
    cornerRadii: CornerRadiiVO? = this.cornerRadii,
    text: String? = this.text,
    linearGradientTextColor: LinearGradientBackgroundVO? = this.linearGradientTextColor,
    removeFontPadding: Boolean = this.isRemoveFontPadding
) = RdsTextViewVO().apply {
    this.textExpression = textExpression
    this.maxLines = maxLines
    this.showEllipsis = showEllipsis
    this.action = action
    this.textAlignment = textAlignment
    this.lineSpacing = lineSpacing
    this.logging = logging
    this.backgroundColor = backgroundColor
    this.borderColor = borderColor
    this.borderWidth = borderWidth
    this.cornerRadius = cornerRadius
    this.cornerRadii = cornerRadii
    this.text = text
    this.linearGradientTextColor = linearGradientTextColor
    // The parameter name removeFontPadding maps onto the isRemoveFontPadding property.
    this.isRemoveFontPadding = removeFontPadding
}

/**
 * Copies type, data and id into a fresh item; with no arguments the result matches the receiver in
 * these three fields.
 */
fun RdsTextRichTextItemVO.copyRichTextItem(
    type: String? = this.type,
    data: TextVO? = this.data,
    id: String? = this.id
) = RdsTextRichTextItemVO().apply {
    this.type = type
    this.data = data
    this.id = id
}
