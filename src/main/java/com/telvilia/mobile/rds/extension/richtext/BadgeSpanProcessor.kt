/*
 * Renders one badge item as an inline view inside the spannable text. It reserves a single
 * placeholder character, builds a badge view through the rich-text service, binds the item's data
 * to it and wraps it in a ViewWrapperSpan over that character. The badge's start image and content
 * label are watched, so a change arriving after the text was set calls onSpannableRefreshed on the
 * container adapter with the same builder. A clickable span over the same one-character range
 * carries the item's action and logging.
 */
package com.telvilia.mobile.rds.extension.richtext

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.telvilia.front.datamodel.common.definition.rds.misc.BadgeRichTextItemVO
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.watch
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.extension.richtext.span.ViewWrapperSpan
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_RICH_TEXT
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.bindBadge

class BadgeSpanProcessor : SpanProcessor<BadgeRichTextItemVO>(BadgeRichTextItemVO::class.java) {

    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        item: BadgeRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        logTag: String?
    ) {
        // A null item appends nothing, so the items that follow keep the positions they would
        // otherwise have.
        item ?: return

        // The span covers exactly the one character appended below. For example, if the builder
        // holds "Sale " (length 5), the badge occupies index 5 to 6.
        val spanStart = builder.length
        val spanEnd = spanStart + 1

        // This character only gives the span a range to attach to. Its length must stay 1 to match
        // spanEnd.
        builder.append("-")

        val view = extensionServiceProvider.get(RDS_SERVICE_RICH_TEXT).createBadgeComponentView(context)
        val span = ViewWrapperSpan(
            view = view,
            alignment = SpanAlignment.fromText(item.alignment),
            offset = item.baselineOffset
        )

        // Binding runs before the state is read below, so the watchers attach to the state as it
        // is after binding.
        bindBadge(view, item.data,
            extensionServiceProvider = extensionServiceProvider)

        // The state is cast to a nullable type, so no image watcher is registered when it is
        // absent.
        val badgeState = view.component.state as BadgeState?
        badgeState?.startImage?.image?.watch {
            // The whole builder is handed back, not just this badge's range.
            notifyImageRefreshed(adapter, builder, it)
        }

        val contentLabel = (view.component.state as BadgeState?)
            ?.contentLabel
            ?.text
        // A change to the label text triggers the same refresh as an image update.
        contentLabel.watch {
            notifyLabelRefreshed(adapter, builder)
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE stops text that later processors append from extending this
        // span.
        builder.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.appendClickableSpan(
            context,
            spanStart,
            spanEnd,
            item,
            item.data?.action,
            item.data?.logging,
            adapter,
            listener,
            extensionServiceProvider,
            idPrefix = logTag
        )
    }

    /**
     * Both notify helpers do nothing when the adapter is null.
     */
    private fun notifyImageRefreshed(containerAdapter: RichTextContainerAdapter?, ssb: SpannableStringBuilder, drawable: Drawable){
        containerAdapter?.onSpannableRefreshed(ssb)
    }

    private fun notifyLabelRefreshed(containerAdapter: RichTextContainerAdapter?, ssb: SpannableStringBuilder){
        containerAdapter?.onSpannableRefreshed(ssb)
    }
}
