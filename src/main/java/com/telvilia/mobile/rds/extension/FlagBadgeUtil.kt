/*
 * Binds a FlagBadgeVO onto a FlagBadge: it renders the rich text expression, tints the background,
 * wires the click action with its logging data, then applies optional padding. Padding is only
 * touched when the model supplies it, so an absent padding keeps the view's current values.
 */
@file:JvmName("FlagBadgeUtil")

package com.telvilia.mobile.rds.extension

import com.telvilia.front.datamodel.common.definition.rds.parts.FlagBadgeVO
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.bindClickAction
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.FlagBadge
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

fun FlagBadge.bindFlagBadge(
    dataModel: FlagBadgeVO,
    listener: OnClickListener? = null,
    manager: CustomRichTextItemProcessorManager? = null,
    extensionServiceProvider: RdsExtensionServiceProvider = RdsExtensionServiceProvider.getInstance()
) {
    renderRichTextWithFlag(
        dataModel.textExpression,
        customRichTextItemProcessorManager = manager,
        extensionServiceProvider = extensionServiceProvider
    )

    // A missing or unparseable color becomes 0, which as an ARGB int is fully transparent.
    setBackgroundTintColor(dataModel.backgroundColor?.parseColorOrNull() ?: 0)
    bindClickAction(
        vo = dataModel.action,
        trackingData = dataModel.logging,
        listener = listener,
        extensionServiceProvider = extensionServiceProvider
    )
    // Extra end padding added on top of the configured end padding
    val textPadding = context.dpToPxRounded(10)

    // Dp values are truncated by toInt before conversion: at density 2, an end of 4.7dp becomes
    // 4dp, giving 8 + 20 = 28px of end padding.
    dataModel.padding?.let {
        setPadding(
            context.dpToPxRounded(it.start.toInt()),
            context.dpToPxRounded(it.top.toInt()),
            context.dpToPxRounded(it.end.toInt()) + textPadding,
            context.dpToPxRounded(it.bottom.toInt())
        )
    }
}
