/*
 * Embeds a nested rich-text list as a single inline element. A TextView from the rich-text service
 * is filled by recursively building item.data with the same processors, then wrapped in a
 * CompositeSpan over one placeholder character. A child adapter bound to that TextView forwards
 * each nested refresh to the outer adapter, so late updates inside the nested text reach the host.
 * The whole element gets one clickable span built from the composite item's own action and
 * logging.
 */
package com.telvilia.mobile.rds.extension.richtext

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.telvilia.front.datamodel.common.definition.rds.misc.CompositeRichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.container.RichTextTextViewAdapter
import com.telvilia.mobile.rds.extension.richtext.span.CompositeSpan
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_RICH_TEXT
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.disableFontPadding

class CompositeSpanProcessor : SpanProcessor<CompositeRichTextItemVO>(CompositeRichTextItemVO::class.java) {
    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        item: CompositeRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        logTag: String?
    ) {
        // A null item or null data appends nothing and leaves the builder's length unchanged.
        if(item == null) return

        val data = item.data ?: return

        val start = builder.length
        // The span covers only the single placeholder character appended next.
        val end = start + 1

        builder.append("-")
        val textView = extensionServiceProvider.get(RDS_SERVICE_RICH_TEXT).createTextView(context)
        if(item.isRemoveFontPadding) {
            textView.disableFontPadding()
        }

        // The base text size is fixed at 4, whatever the item carries.
        val textSizeDp = 4f
        textView.setTextSize(textSizeDp)

        val span = CompositeSpan(
            textView = textView,
            alignment = SpanAlignment.fromText(item.alignment),
            offset = item.baselineOffset
        )

        val childAdapter = object : RichTextTextViewAdapter(textView) {
            override fun onSpannableRefreshed(refreshed: CharSequence?) {
                // The inner TextView is updated first, then the outer adapter is told so it can
                // redraw the span that contains that view.
                super.onSpannableRefreshed(refreshed)
                adapter?.onSpannableRefreshed(refreshed)
            }
        }

        // Nested items receive childAdapter rather than adapter, so their refreshes pass through
        // the override above. fullRichTextItemData and logTag are not passed down.
        textView.text = data.buildRichTextWithProcessors(
            context,
            childAdapter,
            listener,
            customRichTextItemProcessorManager,
            extensionServiceProvider
        )

        builder.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The click target is the composite item's own action and logging, not those of its nested
        // items.
        builder.appendClickableSpan(context, start, end, item, item.action, item.logging, adapter, listener, extensionServiceProvider, idPrefix = logTag)
    }
}
