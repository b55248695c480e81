/*
 * Turns a paragraph item into styled text and appends it to the caller's builder. The paragraph's
 * own rich text is built first and copied into a local builder. When a positive paragraph spacing
 * is set, a tiny spacer line carrying a VerticalSpacingSpan is inserted after every line break. An
 * optional background span is then set before the result is appended. If the item, its data or its
 * paragraph content is null, nothing is appended.
 */
package com.telvilia.mobile.rds.extension.richtext

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import com.telvilia.front.datamodel.common.definition.rds.misc.ParagraphStyleRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.TextBackgroundSpan
import com.telvilia.mobile.rds.extension.richtext.span.VerticalSpacingSpan
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.spToPx
import kotlin.math.roundToInt

class RdsParagraphStyleSpanProcessor :
    SpanProcessor<ParagraphStyleRichTextItemVO>(ParagraphStyleRichTextItemVO::class.java) {

    companion object {
        const val LINE_BREAK_CHARACTER = "\n"
    }

    override fun processItem(
        context: Context,
        builder: SpannableStringBuilder,
        vo: ParagraphStyleRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        richTextContainerAdapter: RichTextContainerAdapter?,
        richTextClickListener: RichTextItemClickListener?,
        customRichTextItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        trackingKey: String?
    ) {
        val paragraphVo = vo?.data
        // Null when the item has no data or no paragraph data; the later steps then do nothing.
        val paragraphString = paragraphVo?.paragraphData?.let { paragraphData ->
            paragraphData.buildRichTextWithProcessors(
                context = context,
                adapter = richTextContainerAdapter
            )
        }
        // A mutable copy, so that spacers and spans can be added without touching the built
        // paragraph text.
        val paragraphBuilder = SpannableStringBuilder(paragraphString ?: "")
        paragraphVo?.let { data ->
            paragraphString?.let {
                // Zero or negative spacing skips spacer insertion entirely, so line breaks stay as
                // they are.
                data.paragraphSpacing.takeIf { spacing -> spacing > 0 }?.let {
                    // The spacing is rounded to an Int before conversion, so a spacing of 7.6
                    // becomes 8 dp or sp before it is turned into pixels.
                    val verticalSpacing = if (paragraphVo.useDp) {
                        context.dpToPxRounded(paragraphVo.paragraphSpacing.roundToInt())
                    } else {
                        context.spToPx(paragraphVo.paragraphSpacing.roundToInt())
                    }

                    // Every spacer inserted so far shifts the following line breaks
                    var insertedLength = 0
                    // Matches are found in the unchanged paragraphString, so each index is a
                    // pre-insertion position and must be shifted by insertedLength.
                    LINE_BREAK_CHARACTER.toRegex().findAll(paragraphString).withIndex().forEach {
                        val index = it.value.range.first
                        // The +1 places the spacer just after the matched line break. For
                        // "ab\ncd\nef" the breaks are at 2 and 5: the first spacer goes in at 3,
                        // then insertedLength is 2, so the second goes in at 5+2+1=8.
                        val insertOffset = index.plus(insertedLength).plus(1)
                        // A 1px-sized "-\n" line whose first character carries the spacing
                        val dummy = SpannableString("-${LINE_BREAK_CHARACTER}")
                        val spacingSpan = VerticalSpacingSpan(verticalSpacing)
                        val length = dummy.length
                        // AbsoluteSizeSpan(1) without the dip flag is 1 pixel, so the spacer's
                        // glyphs take almost no height of their own.
                        dummy.setSpan(
                            AbsoluteSizeSpan(1),
                            0,
                            length,
                            (Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                        )
                        if (dummy.isNotEmpty()) {
                            // The spacing span covers only the "-" character, and the line ending
                            // comes after it.
                            dummy.setSpan(
                                spacingSpan,
                                0,
                                1,
                                (Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                            )
                        }

                        paragraphBuilder.insert(
                            insertOffset,
                            dummy
                        )
                        // This adds 2 per spacer, the length of "-\n", which keeps later insert
                        // offsets aligned.
                        insertedLength += length
                    }
                }

                // This is applied after the spacers are inserted; an empty builder gets no
                // background span.
                data.textBackground?.let {
                    if (paragraphBuilder.isNotEmpty()) {
                        paragraphBuilder.setSpan(
                            TextBackgroundSpan(
                                textBackground = it
                            ), 0, paragraphString.length, (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        )
                    }
                }

                // Appending happens only inside the null checks above, so a missing paragraph
                // leaves the caller's builder unchanged.
                builder.append(paragraphBuilder)
            }
        }
    }
}
