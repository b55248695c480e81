/*
 * Draws the small business flag badge inline in rich text. When the item and its data are present,
 * one placeholder character is appended, and a badge view from the rich text service is bound to
 * the data and drawn over that character by an RdsViewSpan. The same range is then made clickable
 * with the data's action and logging.
 */
package com.telvilia.mobile.rds.extension.richtext.business

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.SpanProcessor
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.RdsViewSpan
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_RICH_TEXT
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.extension.richtext.appendClickableSpan
import com.telvilia.mobile.rds.extension.util.bindFlagBadgeSmall

class BusinessFlagBadgeSmallSpanProcessor : SpanProcessor<BusinessFlagBadgeSmallRichTextItemVO>(BusinessFlagBadgeSmallRichTextItemVO::class.java) {
    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        richTextItem: BusinessFlagBadgeSmallRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        richtextParserManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        moduleId: String?,
    ) {
        // A null item or null data leaves the builder unchanged, so no placeholder character or
        // span is added.
        richTextItem?.run {
            val data = data
            if (data != null) {
                // The span covers exactly the character appended next: if the builder already
                // holds 5 characters, the range is 5 until 6 and the dash lands at index 5.
                val startIndex = builder.length
                val endIndex = startIndex + 1
                builder.append("-")
                val view = extensionServiceProvider.get(RDS_SERVICE_RICH_TEXT).createBusinessFlagBadgeSmall(context)
                val span = RdsViewSpan(view, SpanAlignment.fromText(alignment), context.dpToPxRounded(baselineOffset))
                view.bindFlagBadgeSmall(data)

                // A minimum height of zero or less keeps the view's own minimum; otherwise the
                // value is converted to Int and then from dp to pixels.
                if (data.minHeight > 0) {
                    view.minimumHeight = context.dpToPxRounded(data.minHeight.toInt())
                }

                builder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The click target reuses the placeholder range, passing the item itself along
                // with the data's action and logging, and draws no underline.
                builder.appendClickableSpan(
                    context,
                    startIndex,
                    endIndex,
                    this,
                    data.action,
                    data.logging,
                    adapter,
                    listener,
                    extensionServiceProvider,
                    underlined = false,
                    moduleId,
                )
            }
        }
    }
}
