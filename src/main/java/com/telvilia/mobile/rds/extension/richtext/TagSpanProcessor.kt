/*
 * Renders one tag item as a single placeholder character in the rich-text builder, covered by a
 * span that draws a tag view created through the rich-text extension service. The tag view is
 * bound to the item's data, and when an asynchronous binding step updates it, the adapter is asked
 * to refresh the same builder. A clickable span over the same one-character range then carries the
 * item's action and logging data.
 */
package com.telvilia.mobile.rds.extension.richtext

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.TagRichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.bindTagVO
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.RdsTagSpan
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_RICH_TEXT
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class TagSpanProcessor : SpanProcessor<TagRichTextItemVO>(TagRichTextItemVO::class.java) {
    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        vo: TagRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        manager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        idPrefix: String?
    ) {
        // A null item leaves the builder unchanged.
        if (vo == null) return
        val start = builder.length
        // The dash is a one-character anchor for the spans; with a builder of length 5, start is 5
        // and end is 6.
        builder.append("-")
        val end = builder.length
        val flagChip = extensionServiceProvider.get(RDS_SERVICE_RICH_TEXT).createTag(context)
        val textSpan = RdsTagSpan(flagChip, SpanAlignment.fromText(vo.alignment), vo.baselineOffset)

        // The callback captures this builder, so the adapter refreshes the same spannable after
        // the tag finishes binding later.
        bindTagVO(
            flagChip,
            vo.data, customRichTextItemProcessorManager = manager,
            onAsyncCallUpdated = {
                adapter?.onSpannableRefreshed(builder)
            },
            extensionServiceProvider = extensionServiceProvider
        )
        // Exclusive-exclusive flags keep text appended after this item from joining the tag's
        // range.
        builder.setSpan(
            textSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // This covers the same start and end as the tag span, so a tap on the tag uses its action
        // and logging.
        builder.appendClickableSpan(
            context, start, end, vo,
            action = vo.data?.action, vo.data?.logging,
            adapter = adapter, listener = listener, extensionServiceProvider, idPrefix = idPrefix
        )
    }
}
