/*
 * Turns a spacing item into a horizontal gap in the built text. It appends one space character and
 * covers it with a SpacingSpan whose width is converted to pixels from the item's unit. A missing
 * or non-positive size appends nothing, so the text gets no placeholder character.
 */
package com.telvilia.mobile.rds.extension.richtext

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.SpacingRichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.SpacingSpan
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.spToPx

class SpacingSpanProcessor : SpanProcessor<SpacingRichTextItemVO>(SpacingRichTextItemVO::class.java) {
    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        vo: SpacingRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        manager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        idPrefix: String?
    ) {
        val spacingSize = vo?.data?.size ?: 0
        // 0 보다 클 때만 처리
        if (spacingSize > 0) {
            // PX is used as is, SP goes through spToPx, and any other unit, null included, is read
            // as dp.
            val spacing = when (vo?.data?.sizeUnit) {
                "PX" -> spacingSize
                "SP" -> spToPx(context, spacingSize)
                else -> dpToPxRounded(context, spacingSize)
            }

            // The space gives the span a range to cover; length - 1 to length selects exactly that
            // one character.
            builder.append(" ")
            builder.setSpan(
                SpacingSpan(spacing),
                builder.length - 1,
                builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}
