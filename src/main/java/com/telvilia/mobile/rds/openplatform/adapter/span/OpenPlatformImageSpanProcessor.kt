/*
 * Turns an image rich-text item into one placeholder character in a SpannableStringBuilder, and
 * covers that character with a remote-image replacement span and a clickable span. processItem
 * appends the placeholder, picks the vertical alignment and builds the span. When the span hands
 * back its drawable, the callback runs prepareDrawable, which sizes, fades and tints it and then
 * notifies every TextWatcher already attached to the builder. The start and end offsets are
 * captured once in processItem and shared by both spans and by the watcher notification.
 */
package com.telvilia.mobile.rds.openplatform.adapter.span

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.DynamicDrawableSpan
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.RemoteImage
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.toReplacementSpan
import com.telvilia.mobile.rds.extension.RichTextItemClickListener
import com.telvilia.mobile.rds.extension.richtext.CustomRichTextItemProcessorManager
import com.telvilia.mobile.rds.extension.richtext.appendClickableSpan
import com.telvilia.mobile.rds.extension.richtext.SpanProcessor
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerAdapter
import com.telvilia.mobile.rds.extension.richtext.span.SpanAlignment
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.extension.util.getAlphaInt
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.tint
import kotlin.math.roundToInt

/**
 * Handles RdsImageRichTextItemVO items, whose class token is passed to the SpanProcessor base.
 */
class OpenPlatformImageSpanProcessor : SpanProcessor<RdsImageRichTextItemVO>(
    RdsImageRichTextItemVO::class.java
) {
    /**
     * Prepares a drawable handed back by the replacement span; startIndex and endIndex are the
     * placeholder offsets from processItem and are used only for the watcher notification.
     */
    private fun prepareDrawable(
        spannableStringBuilder: SpannableStringBuilder,
        imageDataModel: ImageVO,
        context: Context,
        startIndex: Int,
        endIndex: Int,
        drawable: Drawable
    ) {
        // Watchers are read across the whole builder, so any TextWatcher span attached anywhere in
        // the text is notified, not only ones on the image range.
        val watchers =
            spannableStringBuilder.getSpans(0, spannableStringBuilder.length, TextWatcher::class.java)

        // Constrain the size of the drawable in text
        val width = imageDataModel.width.toFloat().takeIf { it > 0 }
            ?.let { dpToPx(context, it).roundToInt() }
        // Sizes of zero or below count as unset, and each axis falls back on its own: width 24
        // becomes dpToPx(24), which is 48 px at density 2, while width 0 yields null and the
        // drawable's intrinsic width is used instead.
        val height = imageDataModel.height.toFloat().takeIf { it > 0 }
            ?.let { dpToPx(context, it).roundToInt() }
        drawable.setBounds(
            0,
            0,
            width ?: drawable.intrinsicWidth,
            height ?: drawable.intrinsicHeight
        )

        // Alpha is set only when the model yields a value; otherwise the drawable keeps the alpha
        // it already had.
        imageDataModel.getAlphaInt()?.let { drawable.alpha = it }
        // A tint string that cannot be parsed is ignored, and the drawable stays untinted.
        imageDataModel.tintColor?.let { color ->
            parseColorOrNull(color)?.let { tint(drawable, it) }
        }

        watchers.forEach {  // Notify textwatchers about text change
            // The count passed is endIndex - startIndex, which is 1 for the single placeholder
            // character.
            it.onTextChanged(
                spannableStringBuilder, startIndex, endIndex,
                endIndex - startIndex
            )
        }
    }

    /**
     * Text changes only once the item, its data and its url are all present, so a missing url adds
     * nothing, not even the placeholder or the click target.
     */
    override fun processItem(
        context: Context,
        spannableStringBuilder: SpannableStringBuilder,
        imageRichTextItem: RdsImageRichTextItemVO?,
        fullRichTextItemData: List<RichTextItemVO<*>>,
        adapter: RichTextContainerAdapter?,
        listener: RichTextItemClickListener?,
        customItemProcessorManager: CustomRichTextItemProcessorManager?,
        extensionServiceProvider: RdsExtensionServiceProvider,
        recommendationSourceKey: String?,
    ) {
        if (imageRichTextItem == null) return
        val imageDataModel = imageRichTextItem.data ?: return
        val url = imageDataModel.url ?: return

        val spanStart = spannableStringBuilder.length
        // One placeholder character gives both spans a non-empty range to attach to;
        // spanStart..spanEnd covers exactly that character.
        spannableStringBuilder.append("-")
        val spanEnd = spannableStringBuilder.length

        // Only an exact match on BASE_LINE's text selects baseline alignment; any other value,
        // including null, centers the image.
        val verticalAlign = if (imageRichTextItem.alignment == SpanAlignment.BASE_LINE.text) {
            DynamicDrawableSpan.ALIGN_BASELINE
        } else {
            DynamicDrawableSpan.ALIGN_CENTER
        }

        val rdsImage = RemoteImage(uri = url)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text that later processors append right after the
        // placeholder out of the image span.
        spannableStringBuilder.setSpan(
            rdsImage.toReplacementSpan(
                context = context,
                verticalAlignment = verticalAlign,
                width = Dp(imageDataModel.width.toFloat()),
                height = Dp(imageDataModel.height.toFloat())
            ) { drawable ->
                prepareDrawable(
                    spannableStringBuilder,
                    imageDataModel,
                    context,
                    spanStart,
                    spanEnd,
                    drawable
                )
            },
            spanStart,
            spanEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The click target covers the same placeholder range, so a tap on the image uses the
        // model's action and logging; recommendationSourceKey becomes the id prefix.
        run {
            spannableStringBuilder.appendClickableSpan(
                context = context,
                start = spanStart,
                end = spanEnd,
                richTextItemVO = imageRichTextItem,
                action = imageDataModel.action,
                logging = imageDataModel.logging,
                adapter = adapter,
                listener = listener,
                extensionServiceProvider = extensionServiceProvider,
                idPrefix = recommendationSourceKey,
            )
        }
    }
}
