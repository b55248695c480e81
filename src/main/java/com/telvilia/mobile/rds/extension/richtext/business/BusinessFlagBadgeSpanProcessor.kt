/*
 * Draws the business flag badge inline in rich text. When the item and its data are present, a
 * one-character placeholder is appended, and a badge view from the rich text service is bound to
 * the data and drawn over it by an RdsViewSpan. The same range then becomes clickable with the
 * data's action and logging.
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
import com.telvilia.mobile.rds.extension.util.bindFlagBadge

class BusinessFlagBadgeSpanProcessor : SpanProcessor<BusinessFlagBadgeRichTextItemVO>(BusinessFlagBadgeRichTextItemVO::class.java) {

    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        richTextItem: BusinessFlagBadgeRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        richTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        moduleId: String?,
    ) {
        // A null item or null data appends nothing, so the builder's length and spans stay as they
        // were.
        richTextItem?.run {
            val data = data
            if (data != null) {
                val startIndex = builder.length
                val endIndex = startIndex + 1
                builder.append("-")
                val view = extensionServiceProvider.get(RDS_SERVICE_RICH_TEXT).createBusinessFlagBadge(context)
                // Alignment is parsed from the item's text value, and the baseline offset, given
                // in dp, is converted to rounded pixels.
                val span = RdsViewSpan(view, SpanAlignment.fromText(alignment), context.dpToPxRounded(baselineOffset))
                view.bindFlagBadge(data)

                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the view span from growing over text that is
                // later inserted at either edge of the placeholder.
                builder.setSpan(span, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The click target reuses the same one-character range, passing the item itself
                // along with the data's action and logging, and draws no underline.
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
