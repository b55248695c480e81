/*
 * Appends a text item's string to the shared builder and styles exactly the range it occupies. The
 * start and end offsets are captured before the append, and every later call (colour, size,
 * italic, strikethrough, underline, weight, click handling) reuses that range. A null item or a
 * null or empty text appends nothing. Whether the font size is in dp is decided through the
 * library's feature control.
 */
package com.telvilia.mobile.rds.extension.richtext

import android.content.Context
import android.text.SpannableStringBuilder
import com.telvilia.front.datamodel.common.definition.rds.elements.TextVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.foundation.RdsLibraryFeatureControlProvider

class RdsTextSpanProcessor : SpanProcessor<RdsTextRichTextItemVO>(RdsTextRichTextItemVO::class.java) {

    /**
     * "APPLY" means following the system font scale, so the result is false (sp). "NO_APPLY"
     * forces true (dp). Any other value falls back to the item's useDp flag.
     */
    private fun shouldUseDpForFontSize(vo: TextVO): Boolean {
        return when (vo.applySystemFontSize) {
            "APPLY" -> false
            "NO_APPLY" -> true
            else -> vo.useDp
        }
    }

    private fun usesDp(vo: TextVO): Boolean {
        return vo.useDp
    }

    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        vo: RdsTextRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        richTextContainerAdapter: RichTextContainerAdapter?,
        richTextClickListener: RichTextItemClickListener?,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        trackingKey: String?
    ) {
        val textVO = vo?.data ?: return
        val text = textVO.text.takeIf { !it.isNullOrEmpty() } ?: return
        // These offsets are taken before the append, so they mark the new text's range within the
        // whole builder.
        val start = builder.length
        val end = start + text.length
        builder.append(text)

        builder.setTextColor(textVO.textColor, start, end)
        // The feature control receives two lambdas, one for the applySystemFontSize rule and one
        // for the plain useDp flag. Its result is cast to Boolean.
        val useDp = RdsLibraryFeatureControlProvider.getFeatureControl().`get`(
            "CCO-5271",
            { shouldUseDpForFontSize(textVO) },
            { usesDp(textVO) },
        ) as Boolean
        builder.setAbsoluteSize(context, textVO.size, useDp, start, end)
        if (textVO.italic) {
            builder.setItalic(start, end)
        }
        if (textVO.strikethrough) {
            builder.setStrikethrough(start, end)
        }
        if (textVO.underline) {
            builder.setUnderline(start, end)
        }
        builder.setFontWeight(textVO.fontWeight, start, end)
        // The click span covers the same range. A null underline is treated as false, and
        // trackingKey becomes the id prefix.
        builder.appendClickableSpan(
            context = context,
            start = start,
            end = end,
            richTextItemVO = vo,
            action = vo.data?.action,
            logging = vo.data?.logging,
            underlined = vo.data?.underline ?: false,
            adapter = richTextContainerAdapter,
            listener = richTextClickListener,
            extensionServiceProvider = extensionServiceProvider,
            idPrefix = trackingKey
        )
    }
}
