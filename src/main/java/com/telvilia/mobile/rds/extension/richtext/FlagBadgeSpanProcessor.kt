/*
 * Places a flag-badge view inline in the spannable text. It appends one placeholder character,
 * builds the view through the rich-text service, binds the flag-badge data to it and wraps it in
 * an RdsViewSpan. A clickable span over the same range carries the flag badge's action and
 * logging.
 */
package com.telvilia.mobile.rds.extension.richtext

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.telvilia.front.datamodel.common.definition.rds.misc.FlagBadgeRichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.bindFlagBadge
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.RdsViewSpan
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_RICH_TEXT
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class FlagBadgeSpanProcessor : SpanProcessor<FlagBadgeRichTextItemVO>(FlagBadgeRichTextItemVO::class.java) {
    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        item: FlagBadgeRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        logTag: String?
    ) {
        // A null item or null data appends nothing, so the click setup below never runs without
        // data.
        val flagBadge = item?.data ?: return
        val start = builder.length
        val end = start + 1

        builder.append("-")

        val view = extensionServiceProvider.get(RDS_SERVICE_RICH_TEXT).createFlagBadge(context)
        // The offset is converted from dp to rounded pixels before it is given to the span.
        val spacingSize = context.dpToPxRounded(item.baselineOffset)
        val span = RdsViewSpan(
            view = view,
            alignment = SpanAlignment.fromText(item.alignment),
            offset = spacingSize
        )
        // The view is bound after the span is created, and the span keeps a reference to this same
        // view.
        view.bindFlagBadge(flagBadge)

        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // item.data here is the non-null flagBadge checked above, so its action and logging are
        // read directly.
        builder.appendClickableSpan(context, start, end, item, item.data?.action, item.data?.logging, adapter, listener, extensionServiceProvider, idPrefix = logTag)
    }
}
