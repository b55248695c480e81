/*
 * Binds a FlagBadgeVO to either badge view in three steps: render the text expression as rich
 * text, tint the background from the color string, then wire click handling and logging through
 * bindClickAction. Both functions pass one service provider to the rich text and click steps.
 */
@file:JvmName("BusinessFlagBadgeUtil")

package com.telvilia.mobile.rds.extension.util

import com.telvilia.front.datamodel.common.definition.rds.parts.FlagBadgeVO
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.view.business.BusinessFlagBadge
import com.telvilia.mobile.rds.view.business.BusinessFlagBadgeSmall

fun BusinessFlagBadge.bindFlagBadge(
    dataModel: FlagBadgeVO,
    clickListener: OnClickListener? = null,
    textRichTextManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    renderRichTextWithFlag(dataModel.textExpression, customRichTextItemProcessorManager = textRichTextManager, extensionServiceProvider = extensionServiceProvider)
    // A null, empty or unparsable color string gives 0. "#FF0000" parses, but for "red!"
    // parseColorOrNull catches the parse exception and returns null, so the tint is 0.
    setBackgroundTintColor(dataModel.backgroundColor?.parseColorOrNull() ?: 0)
    // Leaves bindClickAction's tracking flags at their defaults, so exposure of a non-null logging
    // object is sent on every bind.
    bindClickAction(
        dataModel.action,
        dataModel.logging,
        clickListener,
        extensionServiceProvider = extensionServiceProvider,
    )
}

fun BusinessFlagBadgeSmall.bindFlagBadgeSmall(
    dataModel: FlagBadgeVO,
    clickListener: OnClickListener? = null,
    textRichTextManager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance(),
) {
    // Same sequence as bindFlagBadge, for the small badge.
    renderRichTextWithFlag(dataModel.textExpression, customRichTextItemProcessorManager = textRichTextManager, extensionServiceProvider = extensionServiceProvider)
    setBackgroundTintColor(dataModel.backgroundColor?.parseColorOrNull() ?: 0)
    bindClickAction(
        dataModel.action,
        dataModel.logging,
        clickListener,
        extensionServiceProvider = extensionServiceProvider,
    )
}
