/*
 * Places a discount-rate view inline in the spannable text. It appends one placeholder character,
 * fills a view from the rich-text service with the rate data and wraps it in an RdsViewSpan over
 * that character. Unlike the badge and composite processors, it adds no clickable span and
 * registers no refresh callback.
 */
package com.telvilia.mobile.rds.extension.richtext

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import com.telvilia.front.datamodel.common.definition.rds.misc.DiscountRateRichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.RdsViewSpan
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.extension.service.RDS_SERVICE_RICH_TEXT
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.openplatform.adapter.applyDiscountRate
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class DiscountRateSpanProcessor : SpanProcessor<DiscountRateRichTextItemVO>(DiscountRateRichTextItemVO::class.java) {
    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        item: DiscountRateRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        logTag: String?
    ) {
        // A null item or null data appends nothing.
        val discountRate = item?.data ?: return
        val spanStartIndex = builder.length
        // The span covers only the single placeholder character appended next.
        val spanEndIndex = spanStartIndex + 1


        builder.append("-")
        val drView = extensionServiceProvider.get(RDS_SERVICE_RICH_TEXT).createDiscountRate(context)
        // baselineOffset is converted from dp to rounded pixels here, whereas BadgeSpanProcessor
        // passes the raw value to ViewWrapperSpan. For example, 2 at a density of 2.0 gives 4 px.
        val spacingSize = context.dpToPxRounded(item.baselineOffset)
        val span = RdsViewSpan(
            view = drView,
            alignment = SpanAlignment.fromText(item.alignment),
            offset = spacingSize
        )
        drView.applyDiscountRate(discountRate)

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from widening this one-character
        // span.
        builder.setSpan(span, spanStartIndex, spanEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    }
}
